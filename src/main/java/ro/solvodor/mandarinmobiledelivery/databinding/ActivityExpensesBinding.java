/*
 * Gives an expenses screen typed access to its inflated views and to its view model. Callers get
 * an instance from an inflate overload, which builds the view tree from the layout, or from bind,
 * which wraps a tree that is already inflated. Both paths end in the data binding library, which
 * supplies the concrete subclass for this layout. The caller then passes the model to
 * setViewModel, whose concrete body starts observing it and queues a rebind.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.expenses.ExpensesViewModel;

/**
 * Binding for R.layout.activity_expenses. It exposes the add and calendar buttons and the expenses
 * list and one ExpensesViewModel variable.
 */
public abstract class ActivityExpensesBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton expensesAdd;

  @NonNull
  public final FloatingActionButton expensesCalendar;

  @NonNull
  public final RecyclerView expensesList;

  @Bindable
  protected ExpensesViewModel mViewModel;

  /**
   * Receives views that the subclass has already located, so each public view field is set once
   * here and never changes. The local field count tells the base class how many observed values to
   * track.
   */
  protected ActivityExpensesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton expensesAdd, FloatingActionButton expensesCalendar,
      RecyclerView expensesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expensesAdd = expensesAdd;
    this.expensesCalendar = expensesCalendar;
    this.expensesList = expensesList;
  }

  /**
   * The subclass implements this and observes the model, so the model's property changes redraw
   * the views. Null is accepted.
   */
  public abstract void setViewModel(@Nullable ExpensesViewModel viewModel);

  @Nullable
  public ExpensesViewModel getViewModel() {
    // Null until setViewModel has been called, and null again after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ActivityExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component. When attachToRoot is true, the inflated
    // tree is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExpensesBinding>inflateInternal(inflater, R.layout.activity_expenses, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached anywhere and the caller must
    // place it.
    return ViewDataBinding.<ActivityExpensesBinding>inflateInternal(inflater, R.layout.activity_expenses, null, false, component);
  }

  public static ActivityExpensesBinding bind(@NonNull View view) {
    // Wraps an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpensesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_expenses, because the cast relies on the
    // library returning this layout's binding.
    return (ActivityExpensesBinding)bind(component, view, R.layout.activity_expenses);
  }
}
