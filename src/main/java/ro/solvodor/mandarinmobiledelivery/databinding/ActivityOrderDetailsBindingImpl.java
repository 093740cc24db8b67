/*
 * Fills the order-details screen from an OrderDetailViewModel and routes six views' clicks back to
 * it. setViewModel observes the model as local field 0. onFieldChange turns a change of order,
 * locationText or showProgress into its own dirty bit, and a notice for every property into the
 * model bit 0x1. executeBindings clears the flags and recomputes only the values whose mask meets
 * them. It writes those values to the text views, the location button and the progress bar, and
 * attaches the click listeners when bit 0x10 is set. Each listener carries a source id from 1 to
 * 6, which _internalCallbackOnClick maps to one view-model action.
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
import ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailViewModel;

/**
 * Binds an OrderDetailViewModel to the detail screen: the order's texts, its location text, the
 * progress bar, and the clicks of the location button and of the action buttons.
 */
public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding implements ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root, 1 html text, 2 address, 3 phone, 4 date, 5 total, 6 location text, 7 location send button, 8 progress bar, 9 call, 10 maps, 11 finish, 12 take over, 13 delete, 14 order_actions (by id)
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_actions, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * These listeners and mCallback1 each forward to _internalCallbackOnClick with their own
     * source id; they are created once in the constructor and reused on every pass.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public ActivityOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 sizes the array for slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model, registered as field 0.
        super(bindingComponent, root, 1
            , (com.github.clans.fab.FloatingActionMenu) bindings[14]
            , (com.github.clans.fab.FloatingActionButton) bindings[9]
            , (com.github.clans.fab.FloatingActionButton) bindings[13]
            , (com.github.clans.fab.FloatingActionButton) bindings[11]
            , (com.github.clans.fab.FloatingActionButton) bindings[10]
            , (com.github.clans.fab.FloatingActionButton) bindings[12]
            );
        // The root, six text views, the location button at slot 7 and the progress bar at slot 8
        // are kept privately, while the base class holds the menu and the five buttons.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        // The five buttons' tags are cleared as well; setTag is not called on the menu at slot 14.
        this.orderDetailsCall.setTag(null);
        this.orderDetailsDelete.setTag(null);
        this.orderDetailsFinish.setTag(null);
        this.orderDetailsMaps.setTag(null);
        this.orderDetailsTakeOver.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener(this, 1);
        // The numbers 1 to 6 are the source ids switched on in _internalCallbackOnClick.
        mCallback2 = new ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener(this, 2);
        mCallback3 = new ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener(this, 3);
        mCallback4 = new ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener(this, 4);
        mCallback5 = new ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener(this, 5);
        mCallback6 = new ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener(this, 6);
        // The first pass, scheduled here, sees bit 0x10 and so attaches the six listeners created
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask of executeBindings, so everything is reapplied.
                mDirtyFlags = 0x10L;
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
        // Only viewModel is accepted; other ids return false and change nothing.
        if (BR.viewModel == variableId) {
            setViewModel((OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderDetailViewModel ViewModel) {
        // Stops observing the previous model and starts observing this one, or no model when null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Bit 0x1 is in every mask that computes a value, so the next pass rereads all values from
        // the new model, but the listeners are not attached again.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OrderDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OrderDetailViewModel ViewModel, int fieldId) {
        // A notice for every property is handled like a new model and sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.order) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.locationText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids return false and schedule nothing; the finished state, read under
        // mask 0x11, is refreshed only by bit 0x1 or 0x10.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked section lets changes made during the pass
            // start another one.
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses the same model.
        OrderDetailViewModel viewModel = mViewModel;
        ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order viewModelOrder = null;
        java.lang.String viewModelOrderHtmlText = null;
        java.lang.String viewModelOrderAddress = null;
        java.lang.String viewModelOrderPhone = null;
        java.lang.String viewModelOrderDate = null;
        java.lang.String viewModelOrderTotal = null;
        java.lang.String viewModelLocationText = null;
        java.lang.String viewModelLocationTextJavaLangObjectNullMboundView6AndroidStringErrorNoGpsData = null;
        boolean viewModelFinished = false;
        int viewModelFinishedViewGONEViewVISIBLE = 0;
        boolean viewModelShowProgress = false;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;

        // 0x1f is the union of all five bits; if none is set, nothing is recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x13 covers model, order and full rebind; for example flags 0x2 give 0x2 & 0x13
            // = 0x2, so all five texts are fetched again, with the total taken from the model
            // rather than the order.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.order
                        viewModelOrder = viewModel.getOrder();
                        // read viewModel.orderTotal
                        viewModelOrderTotal = viewModel.getOrderTotal();
                    }
                    // A null order, or a null model, leaves the four strings null for the writes
                    // below.
                    if (viewModelOrder != null) {
                        viewModelOrderHtmlText = viewModelOrder.getHtmlText();
                        viewModelOrderAddress = viewModelOrder.getAddress();
                        viewModelOrderPhone = viewModelOrder.getPhone();
                        viewModelOrderDate = viewModelOrder.getDate();
                    }
            }
            // Mask 0x15 covers model, locationText and full rebind; with no model the text is
            // null, so the error string from resources is shown instead.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.locationText
                        viewModelLocationText = viewModel.getLocationText();
                    }
                    // read viewModel.locationText ?? @string/error_no_gps_data
                    viewModelLocationTextJavaLangObjectNullMboundView6AndroidStringErrorNoGpsData = ((viewModelLocationText) != (null)) ? (viewModelLocationText) : (mboundView6.getResources().getString(R.string.error_no_gps_data));
            }
            // Mask 0x11 covers model and full rebind; the location button is hidden once the order
            // is finished and shown otherwise, including when no model is set.
            if ((dirtyFlags & 0x11L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.finished
                        viewModelFinished = viewModel.isFinished();
                    }
                    // read viewModel.finished ? View.GONE : View.VISIBLE
                    viewModelFinishedViewGONEViewVISIBLE = ((viewModelFinished) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x19 covers model, showProgress and full rebind; with no model the bar is GONE.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.isShowProgress();
                    }
                    // read viewModel.showProgress ? View.VISIBLE : View.GONE
                    viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The writes use the same masks as the reads above, so a view is written only in a pass
        // that computed its value.
        if ((dirtyFlags & 0x13L) != 0) {

            // The HTML text goes through the view model's static setTextViewHtml rather than plain
            // setText.
            ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailViewModel.setTextViewHtml(this.mboundView1, viewModelOrderHtmlText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOrderAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelOrderPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOrderDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelOrderTotal);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelLocationTextJavaLangObjectNullMboundView6AndroidStringErrorNoGpsData);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView7.setVisibility(viewModelFinishedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView8.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        // The listeners read mViewModel at click time, so they are attached on a full rebind only.
        if ((dirtyFlags & 0x10L) != 0) {

            // mboundView7 sends the location, and the five buttons match source ids 2 to 6 in
            // _internalCallbackOnClick.
            this.mboundView7.setOnClickListener(mCallback1);
            this.orderDetailsCall.setOnClickListener(mCallback2);
            this.orderDetailsMaps.setOnClickListener(mCallback3);
            this.orderDetailsFinish.setOnClickListener(mCallback4);
            this.orderDetailsTakeOver.setOnClickListener(mCallback5);
            this.orderDetailsDelete.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        OrderDetailViewModel viewModel = mViewModel;
        // A click before any view model is set does nothing.
        if (viewModel == null || callbackArg_0 == null) {
            // This also drops clicks that carry a null view, so getContext below is never called
            // on null.
            return;
        }
        // Each action receives the clicked view's context, and every case except 1 also receives
        // the actions menu.
        switch(sourceId) {
            // 1 sendCurrentLocation, 2 callPhoneNumber, 3 openMaps, 4 finishNotification, 5
            // takeOverNotification, 6 deleteNotification
            case 1:
                viewModel.sendCurrentLocation(callbackArg_0.getContext());
                break;
            case 2:
                viewModel.callPhoneNumber(callbackArg_0.getContext(), orderActions);
                break;
            case 3:
                viewModel.openMaps(callbackArg_0.getContext(), orderActions);
                break;
            case 4:
                viewModel.finishNotification(callbackArg_0.getContext(), orderActions);
                break;
            case 5:
                viewModel.takeOverNotification(callbackArg_0.getContext(), orderActions);
                break;
            case 6:
                viewModel.deleteNotification(callbackArg_0.getContext(), orderActions);
                break;
            // Source ids outside 1 to 6 are ignored.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.order
        flag 2 (0x4L): viewModel.locationText
        flag 3 (0x8L): viewModel.showProgress
        flag 4 (0x10L): null
    flag mapping end*/
}
