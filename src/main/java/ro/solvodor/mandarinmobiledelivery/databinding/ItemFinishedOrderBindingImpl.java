package ro.solvodor.mandarinmobiledelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ro.solvodor.mandarinmobiledelivery.BR;
import ro.solvodor.mandarinmobiledelivery.R;

/**
 * Binds a FinishedOrderItemViewModel to one finished-order row: title, html text, date label,
 * total and the alternating background. A click on the inner layout opens the order's details.
 */
public class ItemFinishedOrderBindingImpl extends ItemFinishedOrderBinding implements ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener.Listener {

    // Slots: 0 root CardView, 1 ConstraintLayout (click), 2 title, 3 html text, 4 date label, 5 total; no id-only views.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemFinishedOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFinishedOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the view model, registered as field 0 in setViewModel.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((ro.solvodor.mandarinmobiledelivery.finishedorderlist.FinishedOrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ro.solvodor.mandarinmobiledelivery.finishedorderlist.FinishedOrderItemViewModel ViewModel) {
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
                return onChangeViewModel((ro.solvodor.mandarinmobiledelivery.finishedorderlist.FinishedOrderItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ro.solvodor.mandarinmobiledelivery.finishedorderlist.FinishedOrderItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ro.solvodor.mandarinmobiledelivery.finishedorderlist.FinishedOrderItemViewModel viewModel = mViewModel;
        ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order viewModelItem = null;
        java.lang.String viewModelItemTitle = null;
        java.lang.String viewModelItemText = null;
        java.lang.String viewModelDateLabel = null;
        java.lang.String viewModelOrderTotal = null;
        boolean viewModelGrey = false;
        int viewModelGreyColorLightGreyColorWhite = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every text stays null and the row is white.
                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.getItem();
                    // read viewModel.grey
                    viewModelGrey = viewModel.isGrey();
                }
                // The date label and the total are read from the item, so a null item leaves
                // them null too.
                if (viewModelItem != null) {
                    // read viewModel.item.title
                    viewModelItemTitle = viewModelItem.getTitle();
                    // read viewModel.item.text
                    viewModelItemText = viewModelItem.getText();
                    // read viewModel.dateLabel
                    viewModelDateLabel = viewModel.getDateLabel();
                    // read viewModel.orderTotal
                    viewModelOrderTotal = viewModel.getOrderTotal();
                }
                // read viewModel.grey ? @color/lightGrey : @color/white
                viewModelGreyColorLightGreyColorWhite = getColorFromResource(mboundView0, viewModelGrey ? R.color.lightGrey : R.color.white);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setCardBackgroundColor(viewModelGreyColorLightGreyColorWhite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelItemTitle);
            ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailViewModel.setTextViewHtml(this.mboundView3, viewModelItemText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDateLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelOrderTotal);
        }
        // The click listener reads mViewModel at click time, so it is attached only on a full
        // rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ro.solvodor.mandarinmobiledelivery.finishedorderlist.FinishedOrderItemViewModel viewModel = mViewModel;

        // Only one callback exists, with id 1. A click with no view model bound is ignored.
        if (viewModel != null && callbackArg_0 != null) {

            viewModel.openOrderDetails(callbackArg_0.getContext());
        }
    }
    // dirty flag: bit 0x1 marks a view model change, bit 0x2 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
