/*
 * Keeps the item_order card in sync with an OrderItemViewModel and its Order item. setViewModel, a
 * change notification from the view model, or invalidateAll sets a bit in mDirtyFlags and
 * schedules a rebind. executeBindings then takes and clears those bits under the lock, reads each
 * value from the view model once, derives colours, icons and visibility, and writes them to the
 * views. The view model is registered as observable slot 0. A single click listener, attached on a
 * full pass, forwards taps to openOrderDetails on whichever view model is current at tap time.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ro.solvodor.mandarinmobiledelivery.BR;
import ro.solvodor.mandarinmobiledelivery.R;

/**
 * Implementing this listener lets the shared OnClickListener created with id 1 route clicks back
 * into _internalCallbackOnClick.
 */
public class ItemOrderBindingImpl extends ItemOrderBinding implements ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have no binding expression, keyed by id, with their slot in the array
     * mapBindings fills. order_content is the only one and lands in slot 9, which the private
     * constructor passes to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_content, 9);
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
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback19;

    public ItemOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: slots 0 to 8 hold the views this class writes, and
        // slot 9 holds order_content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, because the view model in slot 0 is the only observable
        // this binding registers. Slots 6 and 7 are the status icons exposed on the base class.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // mapBindings located each view through its tag. Once the view is held in a field, the tag
        // is cleared.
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
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.orderIsOnline.setTag(null);
        this.orderMyOrder.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // the same root finds it instead of building another.
        setRootTag(root);
        // listeners
        mCallback19 = new ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field is assigned, because the scheduled pass reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits, including the all-ones start
                // value, are replaced by 0x2. That bit alone passes every 0x3 test in
                // executeBindings and also attaches the click listener.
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
        // viewModel is the only variable this layout accepts. Any other id returns false, so the
        // caller can tell it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((ro.solvodor.mandarinmobiledelivery.orderlist.OrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ro.solvodor.mandarinmobiledelivery.orderlist.OrderItemViewModel ViewModel) {
        // Registers the new view model as observable slot 0 in place of the previous one. With
        // null it only unregisters, and the next pass renders the empty defaults.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is set here. The next pass refreshes every value but does not attach
            // the click listener again, which is fine because the listener reads mViewModel at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id as setVariable, so observers of this binding see the view model change.
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass rather than running it, so several setter calls in a row are handled
        // by a later executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ro.solvodor.mandarinmobiledelivery.orderlist.OrderItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ro.solvodor.mandarinmobiledelivery.orderlist.OrderItemViewModel ViewModel, int fieldId) {
        // Only field id 0, the all-properties notification, marks the binding dirty. A
        // notification for one named property returns false and does not rebind the item.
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
            // The flags are copied and cleared in one locked step. A change that arrives while
            // this pass runs sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrderTotal = null;
        // mViewModel is read once into a local, so the whole pass works from one view model even
        // if setViewModel runs concurrently.
        ro.solvodor.mandarinmobiledelivery.orderlist.OrderItemViewModel viewModel = mViewModel;
        java.lang.String stringDate = null;
        java.lang.String stringTitle = null;
        boolean viewModelOrderOnline = false;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableOrderOnlineR1DrawableIcOrderOnlineAndroidxAppcompatContentResResourcesGetDrawableOrderOnlineR1DrawableIcOrderNotOnline = null;
        boolean stringValueSeen = false;
        java.lang.String stringValueText = null;
        android.view.View.OnLongClickListener viewModelOnLongClickListener = null;
        boolean viewModelGrey = false;
        boolean viewModelReady = false;
        boolean viewModelMyOrder = false;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableOrderMyOrderIsMyOrderR1DrawableIcStarAndroidxAppcompatContentResResourcesGetDrawableOrderMyOrderIsMyOrderR1DrawableIcCart = null;
        int colorFromResourceStringValueSeenBooleanTrueViewBindingAdapterColorMboundView4R1ColorWhiteColorFromResourceMboundView4R1ColorDefaultText = 0;
        int mboundView0Android2View2ViewR1ColorLightGreyMboundView0Android2View2ViewR1ColorWhite = 0;
        int stringValueSeenViewBindingAdapterColorMboundView0R1ColorUnread = 0;
        int colorFromResourceStringValueSeenBooleanTrueViewBindingAdapterColorMboundView3R1ColorWhiteColorFromResourceMboundView3R1ColorDefaultText = 0;
        int colorFromResourceStringValueSeenBooleanTrueViewBindingAdapterColorMboundView5R1ColorWhiteColorFromResourceMboundView5R1ColorDefaultText = 0;
        boolean stringValueSeenBooleanFalse = false;
        int colorFromResourceStringValueSeenBooleanTrueViewBindingAdapterColorMboundView2R1ColorWhiteColorFromResourceMboundView2R1ColorDefaultText = 0;
        int int_mboundView80201 = 0;
        // All values are computed together whenever bit 0x1 or 0x2 is set; there is no finer
        // per-property tracking. With a null view model the locals keep their defaults: null
        // strings and false flags.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.orderTotal
                    viewModelOrderTotal = viewModel.getOrderTotal();
                    // read viewModel.orderOnline
                    viewModelOrderOnline = viewModel.isOrderOnline();
                    // read viewModel.onLongClickListener
                    viewModelOnLongClickListener = viewModel.getOnLongClickListener();
                }


                // These extra bits record which branch was taken, and they exist only in the local
                // copy. mDirtyFlags was already cleared, so they never carry over to the next
                // pass.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(viewModelOrderOnline) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Title, text, date and seen come from the Order item. If the view model or its
                // item is null, they stay null and false, so the card renders as unseen.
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


                if ((dirtyFlags & 0x3L) != 0) {
                    if(stringValueSeen) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Each icon is resolved through AppCompatResources with its own ImageView's
                // context. Example: orderOnline true gives ic_order_online, while false or no view
                // model gives ic_order_not_online.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(viewModelOrderOnline) {
                        // read viewModel.orderOnline ? @drawable/ic_order_online : @drawable/ic_order_not_online
                        androidxAppcompatContentResResourcesGetDrawableOrderOnlineR1DrawableIcOrderOnlineAndroidxAppcompatContentResResourcesGetDrawableOrderOnlineR1DrawableIcOrderNotOnline = androidx.appcompat.content.res.AppCompatResources.getDrawable(orderIsOnline.getContext(), R.drawable.ic_order_online);
                    }
                    else {
                        // read viewModel.orderOnline ? @drawable/ic_order_online : @drawable/ic_order_not_online
                        androidxAppcompatContentResResourcesGetDrawableOrderOnlineR1DrawableIcOrderOnlineAndroidxAppcompatContentResResourcesGetDrawableOrderOnlineR1DrawableIcOrderNotOnline = androidx.appcompat.content.res.AppCompatResources.getDrawable(orderIsOnline.getContext(), R.drawable.ic_order_not_online);
                    }
                    // The image in slot 8 is VISIBLE only when isReady() returns true. False, or
                    // no view model, yields GONE, so the image takes no layout space.
                    if (viewModel != null) {
                        // read viewModel.ready
                        viewModelReady = viewModel.isReady();
                    }
                    // read viewModel.ready ? View.VISIBLE : View.GONE
                    int_mboundView80201 = (viewModelReady) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // myOrder true picks ic_star. With no view model the default false picks
                    // ic_cart.
                    if (viewModel != null) {
                        // read viewModel.myOrder
                        viewModelMyOrder = viewModel.isMyOrder();
                    }
                    // read viewModel.myOrder ? @drawable/ic_star : @drawable/ic_cart
                    androidxAppcompatContentResResourcesGetDrawableOrderMyOrderIsMyOrderR1DrawableIcStarAndroidxAppcompatContentResResourcesGetDrawableOrderMyOrderIsMyOrderR1DrawableIcCart = ((viewModelMyOrder) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(orderMyOrder.getContext(), R.drawable.ic_star) : androidx.appcompat.content.res.AppCompatResources.getDrawable(orderMyOrder.getContext(), R.drawable.ic_cart));
                }
                // Each text view resolves its colour against its own context: seen items get
                // defaultText and unseen items get white. The unseen case pairs with the unread
                // card colour chosen below.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(stringValueSeen) {
                        // read viewModel.item.seen ? @color/defaultText : @color/white
                        colorFromResourceStringValueSeenBooleanTrueViewBindingAdapterColorMboundView4R1ColorWhiteColorFromResourceMboundView4R1ColorDefaultText = getColorFromResource(mboundView4, R.color.defaultText);
                    }
                    else {
                        // read viewModel.item.seen ? @color/defaultText : @color/white
                        colorFromResourceStringValueSeenBooleanTrueViewBindingAdapterColorMboundView4R1ColorWhiteColorFromResourceMboundView4R1ColorDefaultText = getColorFromResource(mboundView4, R.color.white);
                    }
                    if(stringValueSeen) {
                        // read viewModel.item.seen ? @color/defaultText : @color/white
                        colorFromResourceStringValueSeenBooleanTrueViewBindingAdapterColorMboundView3R1ColorWhiteColorFromResourceMboundView3R1ColorDefaultText = getColorFromResource(mboundView3, R.color.defaultText);
                    }
                    else {
                        // read viewModel.item.seen ? @color/defaultText : @color/white
                        colorFromResourceStringValueSeenBooleanTrueViewBindingAdapterColorMboundView3R1ColorWhiteColorFromResourceMboundView3R1ColorDefaultText = getColorFromResource(mboundView3, R.color.white);
                    }
                    if(stringValueSeen) {
                        // read viewModel.item.seen ? @color/defaultText : @color/white
                        colorFromResourceStringValueSeenBooleanTrueViewBindingAdapterColorMboundView5R1ColorWhiteColorFromResourceMboundView5R1ColorDefaultText = getColorFromResource(mboundView5, R.color.defaultText);
                    }
                    else {
                        // read viewModel.item.seen ? @color/defaultText : @color/white
                        colorFromResourceStringValueSeenBooleanTrueViewBindingAdapterColorMboundView5R1ColorWhiteColorFromResourceMboundView5R1ColorDefaultText = getColorFromResource(mboundView5, R.color.white);
                    }
                    // read !viewModel.item.seen
                    stringValueSeenBooleanFalse = !stringValueSeen;
                    if(stringValueSeen) {
                        // read viewModel.item.seen ? @color/defaultText : @color/white
                        colorFromResourceStringValueSeenBooleanTrueViewBindingAdapterColorMboundView2R1ColorWhiteColorFromResourceMboundView2R1ColorDefaultText = getColorFromResource(mboundView2, R.color.defaultText);
                    }
                    else {
                        // read viewModel.item.seen ? @color/defaultText : @color/white
                        colorFromResourceStringValueSeenBooleanTrueViewBindingAdapterColorMboundView2R1ColorWhiteColorFromResourceMboundView2R1ColorDefaultText = getColorFromResource(mboundView2, R.color.white);
                    }
                    // The negated seen flag picks the bit. A seen item (false here) sets 0x4000,
                    // which the next block tests; an unseen item sets 0x8000.
                    if ((dirtyFlags & 0x3L) != 0) {
                        if(stringValueSeenBooleanFalse) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }
        }

        // the grey background is only needed for orders that were already seen
        if ((dirtyFlags & 0x4000L) != 0) {
            // Reached only for a seen item during a full pass. The colour picked here becomes the
            // card background, because the unread colour is not used.
            if (viewModel != null) {
                // read viewModel.grey
                viewModelGrey = viewModel.isGrey();
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                if(viewModelGrey) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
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
        // that is not grey gives white. For unseen items the grey colour local stays 0 and is
        // ignored.
        if ((dirtyFlags & 0x3L) != 0) {
            // read !viewModel.item.seen ? @color/unread : (viewModel.grey ? @color/lightGrey : @color/white)
            stringValueSeenViewBindingAdapterColorMboundView0R1ColorUnread = ((stringValueSeenBooleanFalse) ? getColorFromResource(mboundView0, R.color.unread) : mboundView0Android2View2ViewR1ColorLightGreyMboundView0Android2View2ViewR1ColorWhite);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is written together from locals computed in this pass.
            this.mboundView0.setCardBackgroundColor(stringValueSeenViewBindingAdapterColorMboundView0R1ColorUnread);
            // With no view model the listener is null, which removes any long-click handler left
            // from an earlier binding of this view.
            this.mboundView1.setOnLongClickListener(viewModelOnLongClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringTitle);
            this.mboundView2.setTextColor(colorFromResourceStringValueSeenBooleanTrueViewBindingAdapterColorMboundView2R1ColorWhiteColorFromResourceMboundView2R1ColorDefaultText);
            this.mboundView3.setTextColor((colorFromResourceStringValueSeenBooleanTrueViewBindingAdapterColorMboundView3R1ColorWhiteColorFromResourceMboundView3R1ColorDefaultText));
            // The body text goes to the static OrderDetailViewModel.setTextViewHtml rather than
            // plain setText. The colour is applied on the line above.
            ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailViewModel.setTextViewHtml(this.mboundView3, stringValueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringDate);
            this.mboundView4.setTextColor((colorFromResourceStringValueSeenBooleanTrueViewBindingAdapterColorMboundView4R1ColorWhiteColorFromResourceMboundView4R1ColorDefaultText));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelOrderTotal);
            this.mboundView5.setTextColor((colorFromResourceStringValueSeenBooleanTrueViewBindingAdapterColorMboundView5R1ColorWhiteColorFromResourceMboundView5R1ColorDefaultText));
            // Applies the VISIBLE or GONE value derived from ready.
            this.mboundView8.setVisibility(int_mboundView80201);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.orderIsOnline, androidxAppcompatContentResResourcesGetDrawableOrderOnlineR1DrawableIcOrderOnlineAndroidxAppcompatContentResResourcesGetDrawableOrderOnlineR1DrawableIcOrderNotOnline);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.orderMyOrder, androidxAppcompatContentResResourcesGetDrawableOrderMyOrderIsMyOrderR1DrawableIcStarAndroidxAppcompatContentResResourcesGetDrawableOrderMyOrderIsMyOrderR1DrawableIcCart);
        }
        // Only a pass that includes 0x2 attaches the click listener: the first pass after
        // construction, or one after invalidateAll. The listener needs no refresh, because it
        // looks up the view model at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback19);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ro.solvodor.mandarinmobiledelivery.orderlist.OrderItemViewModel viewModel = mViewModel;

        // Uses the local copy taken above, so the null check and the call see the same object even
        // if setViewModel runs meanwhile. sourceId is not checked, because the only callback
        // created here uses id 1. A click with no view model or a null view does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull && callbackArg_0 != null) {

            viewModel.openOrderDetails(callbackArg_0.getContext());
        }
    }
    // dirty flag: bit 0x1 marks a view model change, bit 0x2 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
