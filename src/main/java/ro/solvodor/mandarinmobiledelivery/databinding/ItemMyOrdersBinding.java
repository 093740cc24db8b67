/*
 * Gives typed access to the item_my_orders row layout and holds its MyOrderItemViewModel. Every
 * inflate and bind overload resolves to ViewDataBinding with this layout id, using the default
 * component when none is given. A subclass supplies setViewModel and updates the row's views.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.myorders.MyOrderItemViewModel;

/**
 * Binding for the item_my_orders layout, carrying one MyOrderItemViewModel.
 */
public abstract class ItemMyOrdersBinding extends ViewDataBinding {
  /**
   * Stays null until setViewModel is called. Every value shown in the row is read from it.
   */
  @Bindable
  protected MyOrderItemViewModel mViewModel;

  /**
   * Has no view fields, so the subclass keeps references to the row's views itself.
   * _localFieldCount is the number of observed objects.
   */
  protected ItemMyOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the model in mViewModel, since getViewModel reads only that field.
   */
  public abstract void setViewModel(@Nullable MyOrderItemViewModel viewModel);

  @Nullable
  public MyOrderItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects this row's binding class, so the cast result always matches.
    return ViewDataBinding.<ItemMyOrdersBinding>inflateInternal(inflater, R.layout.item_my_orders, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the inflated row unattached, so the caller, typically a list adapter, decides where
    // to add it.
    return ViewDataBinding.<ItemMyOrdersBinding>inflateInternal(inflater, R.layout.item_my_orders, null, false, component);
  }

  public static ItemMyOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding stored on the view if there is one, otherwise it binds the row root of
    // this layout.
    return (ItemMyOrdersBinding)bind(component, view, R.layout.item_my_orders);
  }
}
