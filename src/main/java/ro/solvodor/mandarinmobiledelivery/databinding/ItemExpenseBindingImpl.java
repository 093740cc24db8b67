/*
 * Keeps one expense row in step with its ExpenseItemViewModel. setViewModel and change notices
 * from the view model set bits in mDirtyFlags and schedule a rebind. executeBindings then takes
 * and clears those bits under the lock, reads the item's texts, the grey flag and the long-click
 * listener, and writes them into the five views. The constructor maps the views, clears their tags
 * and calls invalidateAll, so the first pass binds everything.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ro.solvodor.mandarinmobiledelivery.BR;
import ro.solvodor.mandarinmobiledelivery.R;

/**
 * Binds an ExpenseItemViewModel to one expense row: title, description and price, the alternating
 * background and the long-click menu on the inner layout.
 */
public class ItemExpenseBindingImpl extends ItemExpenseBinding  {

    // Slots: 0 root CardView, 1 content LinearLayout, 2 title, 3 description, 4 price; no id-only views.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings walks the root and fills a 5-slot array in the slot order above, so the count
     * must match the number of bound views.
     */
    public ItemExpenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Views are taken out of the mapped array by slot index, and each cast must match the view
     * type at that slot in the layout.
     */
    private ItemExpenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the view model, registered as field 0 in setViewModel.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the binding tag that mapBindings used to find the view, so it does not linger on
        // the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root so that a later lookup of the binding for this view
        // finds the same instance.
        setRootTag(root);
        // Runs last, once all view fields are set, because it schedules a pass that reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which can drop a pending 0x1. For example, flags 0x1
                // from setViewModel become 0x2, but 0x2 & 0x3 is still non-zero, so the full
                // update still runs.
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings for a later pass and does not bind right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value that invalidateAll replaces
            // in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is recognised. Any other id returns false so the caller
        // can tell the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            // A value of the wrong type fails here with a ClassCastException.
            setViewModel((ro.solvodor.mandarinmobiledelivery.expenses.ExpenseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ro.solvodor.mandarinmobiledelivery.expenses.ExpenseItemViewModel ViewModel) {
        // Stops observing the previous view model and observes the new one as local field 0, so
        // its change notices reach onFieldChange. With null, nothing is observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its viewModel property changed, then schedules
        // the rebind that applies the new values.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ro.solvodor.mandarinmobiledelivery.expenses.ExpenseItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ro.solvodor.mandarinmobiledelivery.expenses.ExpenseItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed and marks the row for rebinding. Any other
            // property id returns false and leaves the row as it is.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during binding sets
        // fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ro.solvodor.mandarinmobiledelivery.expenses.ExpenseItemViewModel viewModel = mViewModel;
        ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Expense viewModelItem = null;
        java.lang.String viewModelItemTitle = null;
        java.lang.String viewModelItemDescription = null;
        java.lang.String viewModelItemPrice = null;
        android.view.View.OnLongClickListener viewModelOnLongClickListener = null;
        boolean viewModelGrey = false;
        int viewModelGreyColorLightGreyColorWhite = 0;

        // Both bits lead to the same full update, so the mask 0x3 covers either one.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model the texts stay null, the row is white and has no
                // long-click listener.
                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.getItem();
                    // read viewModel.onLongClickListener
                    viewModelOnLongClickListener = viewModel.getOnLongClickListener();
                    // read viewModel.grey
                    viewModelGrey = viewModel.isGrey();
                }
                // A view model with a null item still sets the colour and the listener, but all
                // three texts stay null.
                if (viewModelItem != null) {
                    // read viewModel.item.title
                    viewModelItemTitle = viewModelItem.getTitle();
                    // read viewModel.item.description
                    viewModelItemDescription = viewModelItem.getDescription();
                    // read viewModel.item.price
                    viewModelItemPrice = viewModelItem.getPrice();
                }
                // read viewModel.grey ? @color/lightGrey : @color/white
                viewModelGreyColorLightGreyColorWhite = getColorFromResource(mboundView0, viewModelGrey ? R.color.lightGrey : R.color.white);
        }
        // Tested again with the same mask because the values above were only computed when that
        // block ran.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setCardBackgroundColor(viewModelGreyColorLightGreyColorWhite);
            // Replaces any listener from an earlier view model, so a reused row does not keep an
            // old menu. Null removes it.
            this.mboundView1.setOnLongClickListener(viewModelOnLongClickListener);
            // A null text shows as empty, and the adapter skips the call when the text is
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelItemPrice);
        }
    }
    // dirty flag: bit 0x1 marks a view model change, bit 0x2 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
