/*
 * Declares the typed binding for the new-expense form. The title, description and price inputs,
 * the date and time labels with their edit icons, and the submit button are final public fields
 * set once by the constructor, plus a NewExpensesViewModel variable. A subclass supplies
 * setViewModel and the binding logic. Every static inflate and bind method resolves
 * R.layout.activity_new_expense through ViewDataBinding and returns the concrete binding, and
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.newexpense.NewExpensesViewModel;

/**
 * Binding for the activity_new_expense layout: the expense form's fields, its date and time pickers
 * and the submit button, and one NewExpensesViewModel variable.
 */
public abstract class ActivityNewExpenseBinding extends ViewDataBinding {
  @NonNull
  public final TextView newExpenseDate;

  @NonNull
  public final ImageView newExpenseDateEdit;

  @NonNull
  public final TextInputEditText newExpenseDescription;

  @NonNull
  public final TextInputEditText newExpensePrice;

  @NonNull
  public final Button newExpenseSubmit;

  @NonNull
  public final TextView newExpenseTime;

  @NonNull
  public final ImageView newExpenseTimeEdit;

  @NonNull
  public final TextInputEditText newExpenseTitle;

  /**
   * Set only through the subclass's setViewModel; it is null until then.
   */
  @Bindable
  protected NewExpensesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks; the view arguments
   * come from its slot array in this order.
   */
  protected ActivityNewExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView newExpenseDate, ImageView newExpenseDateEdit,
      TextInputEditText newExpenseDescription, TextInputEditText newExpensePrice,
      Button newExpenseSubmit, TextView newExpenseTime, ImageView newExpenseTimeEdit,
      TextInputEditText newExpenseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newExpenseDate = newExpenseDate;
    this.newExpenseDateEdit = newExpenseDateEdit;
    this.newExpenseDescription = newExpenseDescription;
    this.newExpensePrice = newExpensePrice;
    this.newExpenseSubmit = newExpenseSubmit;
    this.newExpenseTime = newExpenseTime;
    this.newExpenseTimeEdit = newExpenseTimeEdit;
    this.newExpenseTitle = newExpenseTitle;
  }

  /**
   * The implementation observes the model, stores it here and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable NewExpensesViewModel viewModel);

  @Nullable
  public NewExpensesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNewExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the result is not added to root, which then only supplies layout
    // parameters to the inflater.
    return ViewDataBinding.<ActivityNewExpenseBinding>inflateInternal(inflater, R.layout.activity_new_expense, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller adds the returned root view to a container.
    return ViewDataBinding.<ActivityNewExpenseBinding>inflateInternal(inflater, R.layout.activity_new_expense, null, false, component);
  }

  public static ActivityNewExpenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewExpenseBinding bind(@NonNull View view, @Nullable Object component) {
    // view must already be the root of this layout; the layout id chooses the binding class, so
    // the cast matches.
    return (ActivityNewExpenseBinding)bind(component, view, R.layout.activity_new_expense);
  }
}
