/*
 * Declares the typed binding for the fragment_prepared_orders layout: a floating action menu, its
 * delete-all and read-all buttons, and the orders list, all set once by the constructor. The
 * static methods either inflate the layout or attach to an already inflated view, and return the
 * concrete binding. The layout declares no variables, so there is no view-model accessor.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import ro.solvodor.mandarinmobiledelivery.R;

public abstract class FragmentPreparedOrdersBinding extends ViewDataBinding {

  /**
   * Public and final, so callers reach the views directly without findViewById.
   */
  public final FloatingActionMenu preparedOrdersActions;
  public final FloatingActionButton preparedOrdersDeleteAll;
  public final RecyclerView preparedOrdersList;
  public final FloatingActionButton preparedOrdersReadAll;

  /**
   * _localFieldCount is the number of observed slots the subclass needs. The concrete binding
   * passes 0.
   */
  protected FragmentPreparedOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionMenu preparedOrdersActions, FloatingActionButton preparedOrdersDeleteAll,
      RecyclerView preparedOrdersList, FloatingActionButton preparedOrdersReadAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preparedOrdersActions = preparedOrdersActions;
    this.preparedOrdersDeleteAll = preparedOrdersDeleteAll;
    this.preparedOrdersList = preparedOrdersList;
    this.preparedOrdersReadAll = preparedOrdersReadAll;
  }

  @NonNull
  public static FragmentPreparedOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the global default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreparedOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding the library builds. attachToRoot follows the
    // usual LayoutInflater meaning.
    return ViewDataBinding.<FragmentPreparedOrdersBinding>inflateInternal(inflater, R.layout.fragment_prepared_orders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreparedOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreparedOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the new view detached; the caller adds it to a parent.
    return ViewDataBinding.<FragmentPreparedOrdersBinding>inflateInternal(inflater, R.layout.fragment_prepared_orders, null, false, component);
  }

  public static FragmentPreparedOrdersBinding bind(@NonNull View view) {
    // For a view that has already been inflated from fragment_prepared_orders.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreparedOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view.
    return (FragmentPreparedOrdersBinding)bind(component, view, R.layout.fragment_prepared_orders);
  }
}
