/*
 * Gives the finished-order list screen typed access to its views and its view model. An inflate
 * overload builds the tree from activity_finished_order_list, or bind wraps a tree already
 * inflated, and the data binding library supplies the concrete subclass. Afterwards the caller
 * passes the model to setViewModel. Its concrete body observes the model and queues a rebind that
 * drives the swipe layout's refreshing state.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.finishedorderlist.FinishedOrderListViewModel;

/**
 * Binding for the activity_finished_order_list layout: the list, its swipe layout and the calendar
 * button, and one FinishedOrderListViewModel variable.
 */
public abstract class ActivityFinishedOrderListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView finishedOrderList;

  @NonNull
  public final FloatingActionButton finishedOrderListCalendar;

  @NonNull
  public final SwipeRefreshLayout finishedOrderListSwipe;

  @Bindable
  protected FinishedOrderListViewModel mViewModel;

  /**
   * Takes views that the subclass has already located; each public field is assigned once here.
   * The local field count tells the base class how many observed values to track.
   */
  protected ActivityFinishedOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView finishedOrderList,
      FloatingActionButton finishedOrderListCalendar, SwipeRefreshLayout finishedOrderListSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finishedOrderList = finishedOrderList;
    this.finishedOrderListCalendar = finishedOrderListCalendar;
    this.finishedOrderListSwipe = finishedOrderListSwipe;
  }

  /**
   * The subclass observes the model passed here, so later showProgress notifications reach the
   * swipe layout. Null is accepted and stops the refreshing spinner at the next rebind.
   */
  public abstract void setViewModel(@Nullable FinishedOrderListViewModel viewModel);

  @Nullable
  public FinishedOrderListViewModel getViewModel() {
    // Null until setViewModel is first called.
    return mViewModel;
  }

  @NonNull
  public static ActivityFinishedOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the new tree is added under
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinishedOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated root view.
    return ViewDataBinding.<ActivityFinishedOrderListBinding>inflateInternal(inflater, R.layout.activity_finished_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFinishedOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinishedOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityFinishedOrderListBinding>inflateInternal(inflater, R.layout.activity_finished_order_list, null, false, component);
  }

  public static ActivityFinishedOrderListBinding bind(@NonNull View view) {
    // Wraps an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFinishedOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_finished_order_list.
    return (ActivityFinishedOrderListBinding)bind(component, view, R.layout.activity_finished_order_list);
  }
}
