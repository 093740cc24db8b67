/*
 * Keeps the expenses screen's progress bar in step with its view model. setViewModel and the
 * model's change callbacks only raise bits in mDirtyFlags and queue a rebind. executeBindings
 * later takes and clears those bits under the lock and writes the view. Every bit falls under mask
 * 0x7, so a new model, a showProgress notification or invalidateAll all reread isShowProgress. The
 * list and the two buttons are only located and handed to the base class, and no expression
 * touches them.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ro.solvodor.mandarinmobiledelivery.BR;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.expenses.ExpensesViewModel;

/**
 * The only expression here is the progress bar's visibility, taken from
 * viewModel.isShowProgress().
 * Slots: 0 root RelativeLayout, 1 ProgressBar, 2 expenses_list, 3 expenses_calendar,
 * 4 expenses_add (2-4 by id).
 */
public class ActivityExpensesBindingImpl extends ActivityExpensesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1 have no entry
        // here and are located by mapBindings without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expenses_list, 2);
        sViewsWithIds.put(R.id.expenses_calendar, 3);
        sViewsWithIds.put(R.id.expenses_add, 4);
    }

    /**
     * Bit layout: 0x1 view model, 0x2 showProgress, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;

    public ActivityExpensesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array, one slot for each index from 0 to 4. A slot index
        // at or above this count would not be filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityExpensesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the view model, registered as field 0.
        super(bindingComponent, root, 1
                , (FloatingActionButton) bindings[4]
                , (FloatingActionButton) bindings[3]
                , (RecyclerView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view, which leaves
        // the tag free for the app.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes the progress bar even when no view
        // model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which drops the other bits. No work is lost, because
            // 0x4 alone already passes every mask in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do. The initial -1 keeps this
            // true until the first rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, which tells generic callers that the variable does
        // not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((ExpensesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExpensesViewModel ViewModel) {
        // Stops observing the previous model and starts observing this one as local field 0, so
        // its notifications arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself, because mViewModel is a bindable property.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field; any other id reports no change.
                return onChangeViewModel((ExpensesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ExpensesViewModel ViewModel, int fieldId) {
        // BR._all comes from a notifyChange on the model and is handled like a new model.
        // Returning true makes the base class queue a rebind. Other property ids return false and
        // cause no work.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step matters: a change that arrives while the
            // view is being written sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpensesViewModel ViewModel = mViewModel;
        boolean viewModelIsShowProgress = false;
        int viewModelIsShowProgressViewVISIBLEViewGONE = 0;

        // Example: a showProgress notification sets 0x2. Since 0x2 & 0x7 is nonzero,
        // isShowProgress is read, and a value of true yields VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null viewModel leaves showProgress false, so the progress bar becomes GONE.
                if (ViewModel != null) {
                    // read viewModel.isShowProgress()
                    viewModelIsShowProgress = ViewModel.isShowProgress();
                }

            // read viewModel.isShowProgress() ? View.VISIBLE : View.GONE
            viewModelIsShowProgressViewVISIBLEViewGONE = ((viewModelIsShowProgress) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // GONE rather than INVISIBLE, so a hidden progress bar takes no space in the
            // RelativeLayout.
            this.mboundView1.setVisibility(viewModelIsShowProgressViewVISIBLEViewGONE);
        }
    }
}
