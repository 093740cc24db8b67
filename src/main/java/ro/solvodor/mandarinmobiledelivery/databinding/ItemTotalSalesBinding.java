/*
 * Abstract binding for the item_total_sales row. It holds the row's view model and offers
 * factories that either inflate the layout or attach to a view that already exists. Each overload
 * without a component passes DataBindingUtil's default component to the deprecated overload that
 * takes one. That overload calls ViewDataBinding with R.layout.item_total_sales. A subclass
 * supplies setViewModel.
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
import ro.solvodor.mandarinmobiledelivery.totalsales.TotalSalesItemViewModel;

/**
 * Binding for one item_total_sales row. No view has an id, so it exposes only the viewModel variable.
 */
public abstract class ItemTotalSalesBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, so it is null until a
   * model is set.
   */
  @Bindable
  protected TotalSalesItemViewModel mViewModel;

  protected ItemTotalSalesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TotalSalesItemViewModel viewModel);

  @Nullable
  public TotalSalesItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTotalSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTotalSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; when root is null, no parent
    // layout params are applied to it.
    return ViewDataBinding.<ItemTotalSalesBinding>inflateInternal(inflater, R.layout.item_total_sales, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTotalSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTotalSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the row comes back detached and without layout params from a
    // parent.
    return ViewDataBinding.<ItemTotalSalesBinding>inflateInternal(inflater, R.layout.item_total_sales, null, false, component);
  }

  public static ItemTotalSalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTotalSalesBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by layout id, so the cast holds only for a view inflated from
    // item_total_sales.
    return (ItemTotalSalesBinding)bind(component, view, R.layout.item_total_sales);
  }
}
