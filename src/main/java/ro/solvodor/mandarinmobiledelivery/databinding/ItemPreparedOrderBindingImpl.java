/*
 * Keeps the item_prepared_order card in sync with a PreparedOrderItemViewModel and its Order item.
 * setViewModel, an all-properties notification from the view model, or invalidateAll marks
 * mDirtyFlags and schedules a rebind. executeBindings takes and clears the bits under the lock,
 * reads title, text, date, total and seen, picks the text and card colours, and writes them all to
 * the views. The click listener is attached on a full pass and asks the current view model at tap
 * time to open the order details.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ro.solvodor.mandarinmobiledelivery.BR;
import ro.solvodor.mandarinmobiledelivery.R;

/**
 * Implementing the listener lets the OnClickListener created with id 1 call back into
 * _internalCallbackOnClick.
 */
public class ItemPreparedOrderBindingImpl extends ItemPreparedOrderBinding implements ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * order_content has no binding expression, so it is found by id and placed in slot 6 of the
     * bindings array. The private constructor hands it to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_content, 6);
    }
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
    private final android.view.View.OnClickListener mCallback22;

    public ItemPreparedOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: 0 to 5 for the card, the inner layout and the four text views
        // written here, and 6 for order_content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPreparedOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which the view model uses.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each tag only served to locate its view during mapping, so it is cleared once the view
        // is held in a field.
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
        // Stores this binding on the root, so a later bind on the same view finds this instance.
        setRootTag(root);
        // listeners
        mCallback22 = new ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener(this, 1);
        // Must follow all field assignments, because the scheduled pass reads every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. 0x2 alone passes the 0x3 tests and also
                // attaches the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any rebind request until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout accepts. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ro.solvodor.mandarinmobiledelivery.preparedorders.PreparedOrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ro.solvodor.mandarinmobiledelivery.preparedorders.PreparedOrderItemViewModel ViewModel) {
        // Swaps the observed object in slot 0; a null argument only unregisters, and the next pass
        // renders the defaults.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x1, so this pass refreshes the values but leaves the click listener as it
            // is.
            mDirtyFlags |= 0x1L;
        }
        // Tells anything observing this binding that its view model changed.
        notifyPropertyChanged(BR.viewModel);
        // The rebind is scheduled, not run here; executeBindings follows later.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ro.solvodor.mandarinmobiledelivery.preparedorders.PreparedOrderItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ro.solvodor.mandarinmobiledelivery.preparedorders.PreparedOrderItemViewModel ViewModel, int fieldId) {
        // Only the all-properties id 0 marks the binding dirty; a notification for a single
        // property returns false.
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
            // Copying and clearing under one lock means a change that arrives during the pass sets
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrderTotal = null;
        // Read once, so this pass uses a single view model throughout.
        ro.solvodor.mandarinmobiledelivery.preparedorders.PreparedOrderItemViewModel viewModel = mViewModel;
        int mboundView5AndroidColorDefaultTextMboundView5AndroidColorWhiteMboundView5AndroidColorDefaultTextMboundView5AndroidColorWhite = 0;
        boolean stringValueSeen = false;
        int mboundView2AndroidColorDefaultTextMboundView2AndroidColorWhiteMboundView2AndroidColorDefaultTextMboundView2AndroidColorWhite = 0;
        boolean stringValueSeenBooleanFalse = false;
        java.lang.String stringDate = null;
        java.lang.String stringTitle = null;
        java.lang.String stringValueText = null;
        android.view.View.OnLongClickListener viewModelOnLongClickListener = null;
        boolean viewModelGrey = false;
        int mboundView3AndroidColorDefaultTextMboundView3AndroidColorWhiteMboundView3AndroidColorDefaultTextMboundView3AndroidColorWhite = 0;
        int mboundView0Android2View2ViewR1ColorLightGreyMboundView0Android2View2ViewR1ColorWhite = 0;
        int stringValueSeenViewBindingAdapterColorMboundView0R1ColorUnread = 0;
        int mboundView4AndroidColorDefaultTextMboundView4AndroidColorWhiteMboundView4AndroidColorDefaultTextMboundView4AndroidColorWhite = 0;
        // Every value is recomputed whenever 0x1 or 0x2 is set. With no view model, or a view
        // model whose item is null, the strings stay null and seen stays false, so the card
        // renders as unseen.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.orderTotal
                    viewModelOrderTotal = viewModel.getOrderTotal();
                    // read viewModel.onLongClickListener
                    viewModelOnLongClickListener = viewModel.getOnLongClickListener();
                }

                // The item supplies title, text, date and seen; orderTotal and the long-click
                // listener come from the view model itself.
                ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order viewModelValue = null;
                if (viewModel != null) {
                    // read viewModel.item
                    viewModelValue = viewModel.getItem();
                }


                if (viewModelValue != null) {
                    // read viewModel.item.seen
                    stringValueSeen = viewModelValue.isSeen();
                    // read viewModel.item.text
                    stringValueText = viewModelValue.getText();
                    // read viewModel.item.formattedDate()
                    stringDate = viewModelValue.formattedDate();
                    // read viewModel.item.title
                    stringTitle = viewModelValue.getTitle();
                }


                // These bits only note the branch taken in the local copy; mDirtyFlags was already
                // cleared.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(stringValueSeen) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Each text colour is resolved against its own view: seen gives defaultText,
                // unseen gives white.
                if(stringValueSeen) {
                    // read viewModel.item.seen ? @color/defaultText : @color/white
                    mboundView5AndroidColorDefaultTextMboundView5AndroidColorWhiteMboundView5AndroidColorDefaultTextMboundView5AndroidColorWhite = getColorFromResource(mboundView5, R.color.defaultText);
                }
                else {
                    // read viewModel.item.seen ? @color/defaultText : @color/white
                    mboundView5AndroidColorDefaultTextMboundView5AndroidColorWhiteMboundView5AndroidColorDefaultTextMboundView5AndroidColorWhite = getColorFromResource(mboundView5, R.color.white);
                }
                if(stringValueSeen) {
                    // read viewModel.item.seen ? @color/defaultText : @color/white
                    mboundView2AndroidColorDefaultTextMboundView2AndroidColorWhiteMboundView2AndroidColorDefaultTextMboundView2AndroidColorWhite = getColorFromResource(mboundView2, R.color.defaultText);
                }
                else {
                    // read viewModel.item.seen ? @color/defaultText : @color/white
                    mboundView2AndroidColorDefaultTextMboundView2AndroidColorWhiteMboundView2AndroidColorDefaultTextMboundView2AndroidColorWhite = getColorFromResource(mboundView2, R.color.white);
                }
                // read !viewModel.item.seen
                stringValueSeenBooleanFalse = !stringValueSeen;
                // Bit 0x400 marks a seen item and is the bit the grey block below tests; 0x800
                // marks an unseen one.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(stringValueSeenBooleanFalse) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if(stringValueSeen) {
                    // read viewModel.item.seen ? @color/defaultText : @color/white
                    mboundView3AndroidColorDefaultTextMboundView3AndroidColorWhiteMboundView3AndroidColorDefaultTextMboundView3AndroidColorWhite = getColorFromResource(mboundView3, R.color.defaultText);
                }
                else {
                    // read viewModel.item.seen ? @color/defaultText : @color/white
                    mboundView3AndroidColorDefaultTextMboundView3AndroidColorWhiteMboundView3AndroidColorDefaultTextMboundView3AndroidColorWhite = getColorFromResource(mboundView3, R.color.white);
                }
                if(stringValueSeen) {
                    // read viewModel.item.seen ? @color/defaultText : @color/white
                    mboundView4AndroidColorDefaultTextMboundView4AndroidColorWhiteMboundView4AndroidColorDefaultTextMboundView4AndroidColorWhite = getColorFromResource(mboundView4, R.color.defaultText);
                }
                else {
                    // read viewModel.item.seen ? @color/defaultText : @color/white
                    mboundView4AndroidColorDefaultTextMboundView4AndroidColorWhiteMboundView4AndroidColorDefaultTextMboundView4AndroidColorWhite = getColorFromResource(mboundView4, R.color.white);
                }
        }
        // the grey background is only needed for orders that were already seen
        if ((dirtyFlags & 0x400L) != 0) {
            // Runs only for a seen item during a full pass. getGrey() then chooses lightGrey or
            // white for the card.
            if (viewModel != null) {
                // read viewModel.grey
                viewModelGrey = viewModel.getGrey();
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if(viewModelGrey) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if(viewModelGrey) {
                // read viewModel.grey ? @color/lightGrey : @color/white
                mboundView0Android2View2ViewR1ColorLightGreyMboundView0Android2View2ViewR1ColorWhite = getColorFromResource(mboundView0, R.color.lightGrey);
            }
            else {
                // read viewModel.grey ? @color/lightGrey : @color/white
                mboundView0Android2View2ViewR1ColorLightGreyMboundView0Android2View2ViewR1ColorWhite = getColorFromResource(mboundView0, R.color.white);
            }
        }
        // Worked cases: an unseen item gives unread; a seen grey item gives lightGrey; a seen item
        // that is not grey gives white. For unseen items the grey local stays 0 and is not used.
        if ((dirtyFlags & 0x3L) != 0) {
            // read !viewModel.item.seen ? @color/unread : (viewModel.grey ? @color/lightGrey : @color/white)
            stringValueSeenViewBindingAdapterColorMboundView0R1ColorUnread = ((stringValueSeenBooleanFalse) ? getColorFromResource(mboundView0, R.color.unread) : mboundView0Android2View2ViewR1ColorLightGreyMboundView0Android2View2ViewR1ColorWhite);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All views are written together from locals of this one pass.
            this.mboundView0.setCardBackgroundColor(stringValueSeenViewBindingAdapterColorMboundView0R1ColorUnread);
            // A null listener, as with no view model, removes any long-click handler set by an
            // earlier binding.
            this.mboundView1.setOnLongClickListener(viewModelOnLongClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringTitle);
            this.mboundView2.setTextColor(mboundView2AndroidColorDefaultTextMboundView2AndroidColorWhiteMboundView2AndroidColorDefaultTextMboundView2AndroidColorWhite);
            this.mboundView3.setTextColor((mboundView3AndroidColorDefaultTextMboundView3AndroidColorWhiteMboundView3AndroidColorDefaultTextMboundView3AndroidColorWhite));
            // The body text goes through the static OrderDetailViewModel.setTextViewHtml instead
            // of plain setText.
            ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailViewModel.setTextViewHtml(this.mboundView3, stringValueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringDate);
            this.mboundView4.setTextColor((mboundView4AndroidColorDefaultTextMboundView4AndroidColorWhiteMboundView4AndroidColorDefaultTextMboundView4AndroidColorWhite));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelOrderTotal);
            this.mboundView5.setTextColor((mboundView5AndroidColorDefaultTextMboundView5AndroidColorWhiteMboundView5AndroidColorDefaultTextMboundView5AndroidColorWhite));
        }
        // Only passes that include 0x2, meaning the first one or one after invalidateAll, attach
        // the click listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ro.solvodor.mandarinmobiledelivery.preparedorders.PreparedOrderItemViewModel viewModel = mViewModel;

        // The local copy keeps the null check and the call on the same object. sourceId is not
        // checked, because only id 1 exists. With no view model or a null view the click does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull && callbackArg_0 != null) {

            viewModel.openOrderDetails(callbackArg_0.getContext());
        }
    }
    // dirty flag: bit 0x1 marks a view model change, bit 0x2 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
