/*
 * Holds typed references to the position screen's three floating buttons and its pin image, and
 * creates them from the activity_position layout. Every inflate and bind overload ends in
 * inflateInternal or ViewDataBinding.bind with that layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). No layout variables are declared, so the
 * binding only exposes views.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ro.solvodor.mandarinmobiledelivery.R;

public abstract class ActivityPositionBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton positionCancel;

  @NonNull
  public final FloatingActionButton positionMyLocation;

  @NonNull
  public final ImageView positionPin;

  @NonNull
  public final FloatingActionButton positionSend;

  /**
   * The subclass passes in each view it found in the inflated layout; _localFieldCount is the
   * number of observable slots that subclass tracks.
   */
  protected ActivityPositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton positionCancel, FloatingActionButton positionMyLocation,
      ImageView positionPin, FloatingActionButton positionSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positionCancel = positionCancel;
    this.positionMyLocation = positionMyLocation;
    this.positionPin = positionPin;
    this.positionSend = positionSend;
  }

  @NonNull
  public static ActivityPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used as the parent for layout parameters; the new view is attached to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPositionBinding>inflateInternal(inflater, R.layout.activity_position, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityPositionBinding>inflateInternal(inflater, R.layout.activity_position, null, false, component);
  }

  public static ActivityPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPositionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from activity_position.
    return (ActivityPositionBinding)bind(component, view, R.layout.activity_position);
  }
}
