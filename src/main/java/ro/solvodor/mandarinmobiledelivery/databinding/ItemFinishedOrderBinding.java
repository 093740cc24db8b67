/*
 * Gives typed access to the item_finished_order row layout and holds its
 * FinishedOrderItemViewModel. Every inflate and bind overload resolves to ViewDataBinding with
 * this layout id, using DataBindingUtil's default component unless one is passed. A concrete
 * subclass implements setViewModel and moves values into the row.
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
import ro.solvodor.mandarinmobiledelivery.finishedorderlist.FinishedOrderItemViewModel;

/**
 * Binding for the item_finished_order layout, carrying one FinishedOrderItemViewModel.
 */
public abstract class ItemFinishedOrderBinding extends ViewDataBinding {
  /**
   * Stays null until setViewModel is called. Every value shown in the row is read from it.
   */
  @Bindable
  protected FinishedOrderItemViewModel mViewModel;

  /**
   * Holds no view fields, so the subclass keeps its own references to the row's views.
   * _localFieldCount is the number of objects it observes.
   */
  protected ItemFinishedOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the model in mViewModel, because getViewModel returns only that
   * field.
   */
  public abstract void setViewModel(@Nullable FinishedOrderItemViewModel viewModel);

  @Nullable
  public FinishedOrderItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemFinishedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFinishedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes inflateInternal build the binding class for this row, so the cast result
    // is always of this type.
    return ViewDataBinding.<ItemFinishedOrderBinding>inflateInternal(inflater, R.layout.item_finished_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFinishedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFinishedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the row is detached, as a list adapter needs before it adds
    // the row.
    return ViewDataBinding.<ItemFinishedOrderBinding>inflateInternal(inflater, R.layout.item_finished_order, null, false, component);
  }

  public static ItemFinishedOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFinishedOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the binding already stored on a view, or creates one for a row root of this layout.
    return (ItemFinishedOrderBinding)bind(component, view, R.layout.item_finished_order);
  }
}
