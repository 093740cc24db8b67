/*
 * Drives the new-expense screen's progress bar from the view model's showProgress, while the form
 * views are only handed to the base class. The constructor maps ten views, keeps the root and the
 * progress bar in private fields, clears their tags and calls invalidateAll. setViewModel observes
 * the model as local field 0 and marks bit 0x1, and onFieldChange maps property changes to bit 0x1
 * or 0x2. executeBindings swaps the flags out under the binding's monitor and updates the bar when
 * any of the three bits is set.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ro.solvodor.mandarinmobiledelivery.BR;
import ro.solvodor.mandarinmobiledelivery.R;

/**
 * The only expression here is the progress bar's visibility, taken from
 * viewModel.isShowProgress(). The activity reads the fields and handles the clicks itself.
 */
public class ActivityNewExpenseBindingImpl extends ActivityNewExpenseBinding  {

    // Slots: 0 root ConstraintLayout, 1 progress bar, ids: 2 title, 3 description, 4 price, 5 date, 6 date edit, 7 time, 8 time edit, 9 submit.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.new_expense_title, 2);
        sViewsWithIds.put(R.id.new_expense_description, 3);
        sViewsWithIds.put(R.id.new_expense_price, 4);
        sViewsWithIds.put(R.id.new_expense_date, 5);
        sViewsWithIds.put(R.id.new_expense_date_edit, 6);
        sViewsWithIds.put(R.id.new_expense_time, 7);
        sViewsWithIds.put(R.id.new_expense_time_edit, 8);
        sViewsWithIds.put(R.id.new_expense_submit, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public ActivityNewExpenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 sizes the array for slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type its field expects, so a layout whose view at that slot
     * has another type fails here with a ClassCastException.
     */
    private ActivityNewExpenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model, observed at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x4 and queues the first pass, which shows or
        // hides the bar from the model and hides it when there is no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the binding unchanged and returns false, so the caller can
        // tell it was not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((ro.solvodor.mandarinmobiledelivery.newexpense.NewExpensesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ro.solvodor.mandarinmobiledelivery.newexpense.NewExpensesViewModel ViewModel) {
        // Moves observation to the new model before storing it, so changes to the old model no
        // longer set flags here.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Bit 0x1 makes the next executeBindings reread showProgress from the new model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ro.solvodor.mandarinmobiledelivery.newexpense.NewExpensesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ro.solvodor.mandarinmobiledelivery.newexpense.NewExpensesViewModel ViewModel, int fieldId) {
        // BR._all signals that every property may have changed, so it is treated like a new model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to other properties return false and trigger no pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked section means a flag set during this pass
            // starts another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ro.solvodor.mandarinmobiledelivery.newexpense.NewExpensesViewModel viewModel = mViewModel;
        boolean viewModelShowProgress = false;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;

        // Mask 0x7 holds all three bits; for example a showProgress change gives 0x2 & 0x7 = 0x2,
        // and the bar is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null viewModel leaves showProgress false, so the progress bar becomes GONE.
                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.isShowProgress();
                }
                // read viewModel.showProgress ? View.VISIBLE : View.GONE
                viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgress) ? (View.VISIBLE) : (View.GONE));
        }
        // Tests the same mask again, so the bar is written only in a pass that computed its value
        // above; with no bits set the view keeps its state.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.showProgress
        flag 2 (0x4L): null
    flag mapping end*/
}
