/*
 * Typed binding for activity_bonus. It exposes the bonusOrders RecyclerView and the bonusValue
 * TextView, and it stores the bound BonusViewModel in mViewModel. setViewModel is abstract, so the
 * concrete binding decides how a new model triggers re-rendering. getViewModel returns the stored
 * model, which may be null. The short inflate and bind forms use DataBindingUtil's default
 * component and delegate to the deprecated forms, which inflate activity_bonus or bind an existing
 * view.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.bonus.BonusViewModel;

public abstract class ActivityBonusBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bonusOrders;

  @NonNull
  public final TextView bonusValue;

  @Bindable
  protected BonusViewModel mViewModel;

  protected ActivityBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bonusOrders, TextView bonusValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusOrders = bonusOrders;
    this.bonusValue = bonusValue;
  }

  public abstract void setViewModel(@Nullable BonusViewModel viewModel);

  @Nullable
  public BonusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and a root is given, the root only supplies layout parameters.
    return ViewDataBinding.<ActivityBonusBinding>inflateInternal(inflater, R.layout.activity_bonus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBonusBinding>inflateInternal(inflater, R.layout.activity_bonus, null, false, component);
  }

  public static ActivityBonusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBonusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBonusBinding)bind(component, view, R.layout.activity_bonus);
  }
}
