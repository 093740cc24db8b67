/*
 * Declares the typed binding for the order-details screen. The actions menu and its five action
 * buttons, of the com.github.clans.fab menu and button types, are final public fields, plus an
 * OrderDetailViewModel variable whose setter a subclass supplies. The constructor stores the views
 * in the order the subclass passes them. Every static inflate and bind method resolves
 * R.layout.activity_order_details and returns the concrete binding, and overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent().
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

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailViewModel;

/**
 * Binding for activity_order_details. It exposes the actions menu and its buttons, and holds the
 * view model of the shown order.
 */
public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
  /**
   * The subclass passes this menu to every view-model action except the location one.
   */
  @NonNull
  public final FloatingActionMenu orderActions;

  @NonNull
  public final FloatingActionButton orderDetailsCall;

  @NonNull
  public final FloatingActionButton orderDetailsDelete;

  @NonNull
  public final FloatingActionButton orderDetailsFinish;

  @NonNull
  public final FloatingActionButton orderDetailsMaps;

  @NonNull
  public final FloatingActionButton orderDetailsTakeOver;

  /**
   * Null until setViewModel runs; the subclass reads it at click time and ignores clicks while it
   * is null.
   */
  @Bindable
  protected OrderDetailViewModel mViewModel;

  protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionMenu orderActions, FloatingActionButton orderDetailsCall,
      FloatingActionButton orderDetailsDelete, FloatingActionButton orderDetailsFinish,
      FloatingActionButton orderDetailsMaps, FloatingActionButton orderDetailsTakeOver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderActions = orderActions;
    this.orderDetailsCall = orderDetailsCall;
    this.orderDetailsDelete = orderDetailsDelete;
    this.orderDetailsFinish = orderDetailsFinish;
    this.orderDetailsMaps = orderDetailsMaps;
    this.orderDetailsTakeOver = orderDetailsTakeOver;
  }

  /**
   * The implementation observes the model as field 0, so its property changes schedule a rebind.
   */
  public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

  @Nullable
  public OrderDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root serves as the parent, and with attachToRoot true the inflated layout is added to it.
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the layout without a parent; the caller places the root view.
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, null, false, component);
  }

  public static ActivityOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout; the layout id picks the binding class, so the cast
    // matches.
    return (ActivityOrderDetailsBinding)bind(component, view, R.layout.activity_order_details);
  }
}
