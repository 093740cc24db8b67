/*
 * Declares the typed binding for the item_prepared_order layout, exposing its orderContent view
 * and the current PreparedOrderItemViewModel. The inflate and bind overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent(). They then call inflateInternal or bind
 * keyed on R.layout.item_prepared_order. The subclass supplies setViewModel and the view updates.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.preparedorders.PreparedOrderItemViewModel;

public abstract class ItemPreparedOrderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout orderContent;

  /**
   * Only setViewModel in the subclass writes this field; the subclass reads it again during
   * rebinding and on click.
   */
  @Bindable
  protected PreparedOrderItemViewModel mViewModel;

  /**
   * orderContent arrives already located, so the field can be final. _localFieldCount sets how
   * many observable slots the binding may register.
   */
  protected ItemPreparedOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout orderContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderContent = orderContent;
  }

  public abstract void setViewModel(@Nullable PreparedOrderItemViewModel viewModel);

  @Nullable
  public PreparedOrderItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPreparedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ItemPreparedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root at once; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ItemPreparedOrderBinding>inflateInternal(inflater, R.layout.item_prepared_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPreparedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ItemPreparedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ItemPreparedOrderBinding>inflateInternal(inflater, R.layout.item_prepared_order, null, false, component);
  }

  public static ItemPreparedOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, DataBindingComponent)
   */
  @Deprecated
  public static ItemPreparedOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_prepared_order layout.
    return (ItemPreparedOrderBinding)bind(component, view, R.layout.item_prepared_order);
  }
}
