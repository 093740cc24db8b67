/*
 * Holds typed references to the total sales screen's views together with the bound
 * TotalSalesViewModel. These views are the date and hour range labels and values, the total label
 * and value, the report button, two dividers, textNoRestul and the sales RecyclerView. A subclass
 * supplies the views to the constructor and implements setViewModel. The static inflate and bind
 * overloads all create the binding from activity_total_sales, using
 * DataBindingUtil.getDefaultComponent() where no component is passed. The view fields are final
 * and stay fixed for the binding's lifetime, while the view model can be swapped.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.totalsales.TotalSalesViewModel;

public abstract class ActivityTotalSalesBinding extends ViewDataBinding {
  @NonNull
  public final Button butonRaport;

  @NonNull
  public final TextView dateFromLabel;

  @NonNull
  public final TextView dateFromValue;

  @NonNull
  public final TextView dateToLabel;

  @NonNull
  public final TextView dateToValue;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView hourFromLabel;

  @NonNull
  public final TextView hourFromValue;

  @NonNull
  public final TextView hourToLabel;

  @NonNull
  public final TextView hourToValue;

  @NonNull
  public final TextView textNoRestul;

  @NonNull
  public final TextView textTotalLabel;

  @NonNull
  public final TextView textTotalValue;

  @NonNull
  public final RecyclerView totalSalesList;

  /**
   * Marked bindable so changes of the viewModel variable can be signalled to observers; it is read
   * back by getViewModel.
   */
  @Bindable
  protected TotalSalesViewModel mViewModel;

  /**
   * Arguments follow the field order and each reference is stored as given; _localFieldCount is
   * passed on as the number of observable slots the subclass tracks.
   */
  protected ActivityTotalSalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button butonRaport, TextView dateFromLabel, TextView dateFromValue, TextView dateToLabel,
      TextView dateToValue, View divider, View dividerBottom, TextView hourFromLabel,
      TextView hourFromValue, TextView hourToLabel, TextView hourToValue, TextView textNoRestul,
      TextView textTotalLabel, TextView textTotalValue, RecyclerView totalSalesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.butonRaport = butonRaport;
    this.dateFromLabel = dateFromLabel;
    this.dateFromValue = dateFromValue;
    this.dateToLabel = dateToLabel;
    this.dateToValue = dateToValue;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.hourFromLabel = hourFromLabel;
    this.hourFromValue = hourFromValue;
    this.hourToLabel = hourToLabel;
    this.hourToValue = hourToValue;
    this.textNoRestul = textNoRestul;
    this.textTotalLabel = textTotalLabel;
    this.textTotalValue = textTotalValue;
    this.totalSalesList = totalSalesList;
  }

  /**
   * Implemented by the subclass; null is allowed.
   */
  public abstract void setViewModel(@Nullable TotalSalesViewModel viewModel);

  /**
   * Returns null until a view model has been stored.
   */
  @Nullable
  public TotalSalesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTotalSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root serves as the parent for layout parameters; the view is attached to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTotalSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTotalSalesBinding>inflateInternal(inflater, R.layout.activity_total_sales, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTotalSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTotalSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityTotalSalesBinding>inflateInternal(inflater, R.layout.activity_total_sales, null, false, component);
  }

  public static ActivityTotalSalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTotalSalesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for an existing view; the view must come from activity_total_sales.
    return (ActivityTotalSalesBinding)bind(component, view, R.layout.activity_total_sales);
  }
}
