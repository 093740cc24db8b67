/*
 * Concrete row binding that keeps a dirty-flag mask and copies the view model into three views
 * when a rebind runs. setViewModel, and whole-object changes on the observed model, set bits and
 * request a rebind. executeBindings then takes and clears the mask under the lock. It reads item,
 * name, total and grey from the model and writes the background colour and two texts. The
 * invalidateAll call in the constructor schedules the first full bind.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ro.solvodor.mandarinmobiledelivery.BR;
import ro.solvodor.mandarinmobiledelivery.R;

/**
 * One payment row: its name and total, on a background shaded by the row's position.
 */
public class ItemTotalSalesBindingImpl extends ItemTotalSalesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view has an id: slot 0 is the root, 1 the payment name and 2 its total.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit layout: 0x1 view model, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * mapBindings walks the root and collects the 3 tagged views into an array indexed by slot,
     * which the private constructor then unpacks.
     */
    public ItemTotalSalesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTotalSalesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: only the view model is observed, at registration 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that marked each view, so the views carry no tag afterward.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so that a later bind on the same view returns it instead
        // of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x2 alone is enough, because executeBindings tests against
            // 0x3 and any set bit rebinds every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x2 left by the constructor, means executeBindings
            // has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is ignored and reported as false, so the caller learns that this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((ro.solvodor.mandarinmobiledelivery.totalsales.TotalSalesItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ro.solvodor.mandarinmobiledelivery.totalsales.TotalSalesItemViewModel ViewModel) {
        // Registration slot 0 moves the change listener from the old view model to the new one;
        // with null the old listener is just dropped.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that viewModel changed, which the @Bindable field
        // makes observable.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of binding at once, so several setter calls collapse
        // into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, the one made in setViewModel.
                return onChangeViewModel((ro.solvodor.mandarinmobiledelivery.totalsales.TotalSalesItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ro.solvodor.mandarinmobiledelivery.totalsales.TotalSalesItemViewModel ViewModel, int fieldId) {
        // Only a whole-object change marks the row dirty; a change reported for a single property
        // id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in the same lock keeps a flag set during binding for the next
            // pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ro.solvodor.mandarinmobiledelivery.totalsales.TotalSalesItemViewModel viewModel = mViewModel;
        ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Payment viewModelItem = null;
        java.lang.String viewModelItemName = null;
        java.lang.String viewModelItemTotal = null;
        boolean viewModelGrey = false;
        int viewModelGreyMboundView0AndroidColorLightGreyMboundView0AndroidColorWhite = 0;

        // Both bits lead to the same work: after invalidateAll the mask is 0x2, and 0x2 & 0x3 =
        // 0x2, so every view is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.item
                viewModelItem = viewModel.getItem();
                // read viewModel.grey
                viewModelGrey = viewModel.isGrey();
            }
            // A null view model or item leaves both texts empty on a white row.
            if (viewModelItem != null) {
                // read viewModel.item.name
                viewModelItemName = viewModelItem.getName();
                // read viewModel.item.total
                viewModelItemTotal = viewModelItem.getTotal();
            }
            // read viewModel.grey ? @color/lightGrey : @color/white
            viewModelGreyMboundView0AndroidColorLightGreyMboundView0AndroidColorWhite = getColorFromResource(mboundView0, viewModelGrey ? R.color.lightGrey : R.color.white);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The resolved colour int is wrapped in a drawable because setBackground needs a
            // Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelGreyMboundView0AndroidColorLightGreyMboundView0AndroidColorWhite));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelItemTotal);
        }
    }
}
