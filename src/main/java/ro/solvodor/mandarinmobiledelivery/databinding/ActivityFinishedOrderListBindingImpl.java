/*
 * Drives the finished-order list's pull-to-refresh spinner from the view model. setViewModel and
 * the model's change callbacks only raise bits in mDirtyFlags and queue a rebind. executeBindings
 * later takes and clears those bits under the lock and calls setRefreshing. Every bit sits under
 * mask 0x7, so a new model, a showProgress notification or invalidateAll all reread
 * isShowProgress. The list and the calendar button are only located and handed to the base class.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ro.solvodor.mandarinmobiledelivery.BR;
import ro.solvodor.mandarinmobiledelivery.R;

/**
 * Binds activity_finished_order_list: the swipe layout's refreshing state follows
 * viewModel.showProgress.
 */
public class ActivityFinishedOrderListBindingImpl extends ActivityFinishedOrderListBinding  {

    // Slots: 0 root ConstraintLayout, 1 swipe (finished_order_list_swipe), 2 list (id), 3 calendar (id).
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the list and the calendar button are matched by id. Slots 0 and 1 are located by
        // mapBindings without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.finished_order_list, 2);
        sViewsWithIds.put(R.id.finished_order_list_calendar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFinishedOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 4 covers slots 0 to 3. A slot index at or above this size would not be
        // filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFinishedOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model, observed at slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // The swipe layout arrives through the super call, so its marker tag is cleared through
        // the inherited field.
        this.finishedOrderListSwipe.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so it can later be found from that view.
        setRootTag(root);
        // The full-rebind bit makes the first pass set the refreshing state even when there is no
        // view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the other bits loses no work, because 0x4 alone already passes every
                // mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, because mDirtyFlags
            // starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells generic callers that the variable is not part of
        // this layout.
        if (BR.viewModel == variableId) {
            setViewModel((ro.solvodor.mandarinmobiledelivery.finishedorderlist.FinishedOrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ro.solvodor.mandarinmobiledelivery.finishedorderlist.FinishedOrderListViewModel ViewModel) {
        // Drops the listener on the previous model and observes this one as local field 0, which
        // routes its notifications to onFieldChange.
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
                return onChangeViewModel((ro.solvodor.mandarinmobiledelivery.finishedorderlist.FinishedOrderListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ro.solvodor.mandarinmobiledelivery.finishedorderlist.FinishedOrderListViewModel ViewModel, int fieldId) {
        // BR._all comes from a notifyChange on the model and is treated like a new model.
        // Returning true makes the base class queue a rebind; unrelated property ids return false
        // and queue none.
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
            // Taking and clearing the bits under one lock means a change that arrives during the
            // update sets new bits for another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ro.solvodor.mandarinmobiledelivery.finishedorderlist.FinishedOrderListViewModel viewModel = mViewModel;
        boolean viewModelShowProgress = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // With no model the value stays false, so the spinner is stopped.
                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.isShowProgress();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: the model notifies showProgress as true, bit 0x2 is set, and the next pass
            // reads true and starts the spinner. A later notification of false stops it.
            this.finishedOrderListSwipe.setRefreshing(viewModelShowProgress);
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
