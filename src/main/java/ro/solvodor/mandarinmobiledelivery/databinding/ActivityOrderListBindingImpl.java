/*
 * Binds an OrderListViewModel to the order list screen: the list gets the view model's adapter,
 * and the swipe layout's refreshing spinner follows its showProgress property. Setting or
 * replacing the view model, or an observed change on it, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and pushes only the values they cover
 * onto the views. Every access to mDirtyFlags happens under the instance lock, so flags raised
 * during a pass wait for the next one.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ro.solvodor.mandarinmobiledelivery.BR;
import ro.solvodor.mandarinmobiledelivery.R;

public class ActivityOrderListBindingImpl extends ActivityOrderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views located by layout id, with their slot in the bindings array; slots 0 to 2 go to
        // the root, the swipe layout and the list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_list_actions, 3);
        sViewsWithIds.put(R.id.order_list_delete_all, 4);
        sViewsWithIds.put(R.id.order_list_read_all, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the three tag-located views plus the three id-mapped action menu views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the observed view model.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.github.clans.fab.FloatingActionMenu) bindings[3]
            , (com.github.clans.fab.FloatingActionButton) bindings[4]
            , (com.github.clans.fab.FloatingActionButton) bindings[5]
            );
        // Clears the tags mapBindings matched on, since they only served to locate these views.
        this.mainOrderList.setTag(null);
        this.mainSwipe.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone stands for everything, because executeBindings tests masks 0x5 and
                // 0x7 and both include it, so the adapter and the refreshing state are both
                // re-applied. mDirtyFlags starts with every bit set, so the first pass also binds
                // everything.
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
        // Only the viewModel variable is accepted; any other id leaves state untouched and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((ro.solvodor.mandarinmobiledelivery.orderlist.OrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ro.solvodor.mandarinmobiledelivery.orderlist.OrderListViewModel ViewModel) {
        // Re-registers slot 0 on the new view model, so its property changes reach onFieldChange.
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
                return onChangeViewModel((ro.solvodor.mandarinmobiledelivery.orderlist.OrderListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ro.solvodor.mandarinmobiledelivery.orderlist.OrderListViewModel ViewModel, int fieldId) {
        // A change of all properties marks the whole view model dirty (0x1), while a showProgress
        // change marks only 0x2, so the adapter is not reset.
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
            // Snapshot and clear happen in one locked step, so a change arriving during this pass
            // sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ro.solvodor.mandarinmobiledelivery.orderlist.OrderListViewModel viewModel = mViewModel;
        ro.solvodor.mandarinmobiledelivery.orderlist.OrderAdapter androidxDatabindingViewAdapterRecyclerViewAdapterOrderListViewModelGetAdapterAdapter = null;
        boolean viewModelShowProgress = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // Example: dirty 0x2 gives 0x2 & 0x5 = 0, so getAdapter() is skipped and only
                // setRefreshing runs below.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getAdapter()
                        androidxDatabindingViewAdapterRecyclerViewAdapterOrderListViewModelGetAdapterAdapter = viewModel.getAdapter();
                    }
                }
                // With a null view model the adapter stays null and refreshing stays false, so
                // both views are cleared.
                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.isShowProgress();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mainOrderList.setAdapter(androidxDatabindingViewAdapterRecyclerViewAdapterOrderListViewModelGetAdapterAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mainSwipe.setRefreshing(viewModelShowProgress);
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
