/*
 * Concrete binding for activity_bonus that shows or hides the layout's progress bar according to
 * the view model's isShowProgress. Setting the view model, or a change notice from it, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and updates the bar once. The root ConstraintLayout and the ProgressBar are kept
 * privately, while the recycler view and the value text are passed up to the base class.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ro.solvodor.mandarinmobiledelivery.BR;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.bonus.BonusViewModel;

public class ActivityBonusBindingImpl extends ActivityBonusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the two views that have ids to their slots in the bindings array: the recycler to 2
        // and the text to 3. As the constructor's casts show, slots 0 and 1 hold the root and the
        // progress bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bonus_orders, 2);
        sViewsWithIds.put(R.id.bonus_value, 3);
    }

    /**
     * Bit 0x1 means the view model object changed, 0x2 means its showProgress changed, and 0x4
     * means a full invalidation. Starting at -1 marks everything dirty.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;

    public ActivityBonusBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root to fill a four-slot array, one slot for each view used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityBonusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the view model, registered as field 0.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BonusViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BonusViewModel ViewModel) {
        // Registers the new model as observed field 0, so its property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BonusViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BonusViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x1 and a showProgress change sets 0x2. Any other property
        // returns false and marks nothing.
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
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BonusViewModel ViewModel = mViewModel;
        boolean viewModelIsShowProgress = false;
        int viewModelIsShowProgressViewVISIBLEViewGONE = 0;

        // Any of the three low bits forces the visibility to be recomputed. With a null model,
        // isShowProgress stays false, so the bar is hidden.
        if ((dirtyFlags & 0x7L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.isShowProgress()
                    viewModelIsShowProgress = ViewModel.isShowProgress();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsShowProgress) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read viewModel.isShowProgress() ? View.VISIBLE : View.GONE
            viewModelIsShowProgressViewVISIBLEViewGONE = ((viewModelIsShowProgress) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(viewModelIsShowProgressViewVISIBLEViewGONE);
        }
    }
}
