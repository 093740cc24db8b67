/*
 * Declares the typed binding for the item_order layout. It exposes the three views that carry ids
 * and holds the current OrderItemViewModel. The inflate overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and end in inflateInternal keyed on R.layout.item_order.
 * The bind overloads do the same for a view that is already inflated. The subclass supplies
 * setViewModel and the view updates, so callers get instances only through these static factories.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.orderlist.OrderItemViewModel;

public abstract class ItemOrderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout orderContent;

  @NonNull
  public final ImageView orderIsOnline;

  @NonNull
  public final ImageView orderMyOrder;

  /**
   * Only setViewModel in the subclass writes this field; getViewModel returns it, and the subclass
   * reads it during rebinding and on click.
   */
  @Bindable
  protected OrderItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the binding may register. The views arrive
   * already located, which lets the public fields be final.
   */
  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout orderContent, ImageView orderIsOnline, ImageView orderMyOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderContent = orderContent;
    this.orderIsOnline = orderIsOnline;
    this.orderMyOrder = orderMyOrder;
  }

  public abstract void setViewModel(@Nullable OrderItemViewModel viewModel);

  @Nullable
  public OrderItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root at once; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, DataBindingComponent)
   */
  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_order layout, since the lookup is keyed on
    // R.layout.item_order.
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}
