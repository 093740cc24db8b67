/*
 * Typed binding for the activity_background_access layout. It exposes three text views and two
 * image views as final fields and offers static factories. The inflate overloads either inflate
 * the layout into an optional parent or leave it detached, and bind attaches to a view that is
 * already inflated. Each overload without a component passes DataBindingUtil's default component
 * to the deprecated overload, which does the work. Being abstract and declaring no variables, it
 * leaves executing bindings to a concrete subclass.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ro.solvodor.mandarinmobiledelivery.R;

public abstract class ActivityBackgroundAccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView backgroundAccessNo;

  @NonNull
  public final ImageView backgroundAccessPin;

  @NonNull
  public final ImageView backgroundAccessPoints;

  @NonNull
  public final TextView backgroundAccessTitle;

  @NonNull
  public final TextView backgroundAccessYes;

  /**
   * The views arrive already located in the inflated layout, in parameter order. _localFieldCount
   * is passed straight through to ViewDataBinding.
   */
  protected ActivityBackgroundAccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView backgroundAccessNo, ImageView backgroundAccessPin,
      ImageView backgroundAccessPoints, TextView backgroundAccessTitle,
      TextView backgroundAccessYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundAccessNo = backgroundAccessNo;
    this.backgroundAccessPin = backgroundAccessPin;
    this.backgroundAccessPoints = backgroundAccessPoints;
    this.backgroundAccessTitle = backgroundAccessTitle;
    this.backgroundAccessYes = backgroundAccessYes;
  }

  @NonNull
  public static ActivityBackgroundAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackgroundAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_background_access and returns the matching binding. With
    // attachToRoot true, the new view is added to root.
    return ViewDataBinding.<ActivityBackgroundAccessBinding>inflateInternal(inflater, R.layout.activity_background_access, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackgroundAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackgroundAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBackgroundAccessBinding>inflateInternal(inflater, R.layout.activity_background_access, null, false, component);
  }

  public static ActivityBackgroundAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackgroundAccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view. The cast expects the view to
    // come from activity_background_access.
    return (ActivityBackgroundAccessBinding)bind(component, view, R.layout.activity_background_access);
  }
}
