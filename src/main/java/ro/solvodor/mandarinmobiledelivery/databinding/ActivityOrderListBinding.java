/*
 * Gives typed access to the list, swipe layout and action buttons of the activity_order_list
 * layout, and holds the OrderListViewModel they show. An instance comes from inflate or bind, and
 * all of these overloads end in ViewDataBinding with this layout id. Overloads without a component
 * pass DataBindingUtil's default one. The concrete subclass supplies setViewModel, so the static
 * factories are the way to obtain a working binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.orderlist.OrderListViewModel;

/**
 * Binding for the activity_order_list layout: the order list, its swipe layout and the action menu
 * with its two buttons, and one OrderListViewModel variable.
 */
public abstract class ActivityOrderListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mainOrderList;

  @NonNull
  public final SwipeRefreshLayout mainSwipe;

  @NonNull
  public final FloatingActionMenu orderListActions;

  @NonNull
  public final FloatingActionButton orderListDeleteAll;

  @NonNull
  public final FloatingActionButton orderListReadAll;

  /**
   * Stays null until a setViewModel implementation stores a value, and getViewModel returns it as
   * it stands.
   */
  @Bindable
  protected OrderListViewModel mViewModel;

  /**
   * The subclass passes the views it has already located in the inflated layout, and these fields
   * keep them for the binding's whole life. _localFieldCount is the number of observable objects
   * the subclass watches.
   */
  protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mainOrderList, SwipeRefreshLayout mainSwipe,
      FloatingActionMenu orderListActions, FloatingActionButton orderListDeleteAll,
      FloatingActionButton orderListReadAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainOrderList = mainOrderList;
    this.mainSwipe = mainSwipe;
    this.orderListActions = orderListActions;
    this.orderListDeleteAll = orderListDeleteAll;
    this.orderListReadAll = orderListReadAll;
  }

  /**
   * Implementations store the model, observe it and schedule a rebind, and null is accepted.
   */
  public abstract void setViewModel(@Nullable OrderListViewModel viewModel);

  @Nullable
  public OrderListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class inflateInternal builds, so the generic result is
    // always of this type.
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent LayoutParams until
    // the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree whose binding the caller
    // must place.
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, null, false, component);
  }

  public static ActivityOrderListBinding bind(@NonNull View view) {
    // Binds an already inflated view, such as one set by setContentView, instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding type for the given view.
    return (ActivityOrderListBinding)bind(component, view, R.layout.activity_order_list);
  }
}
