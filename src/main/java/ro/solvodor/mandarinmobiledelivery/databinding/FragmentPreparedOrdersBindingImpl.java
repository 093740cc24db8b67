/*
 * Concrete binding for the prepared-orders layout, which has no variables or observed fields.
 * mapBindings finds the five views, the constructor hands them to the base class, and the
 * dirty-flag cycle only ever records one invalidation bit. executeBindings just clears that bit,
 * because no view depends on data.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ro.solvodor.mandarinmobiledelivery.R;

public class FragmentPreparedOrdersBindingImpl extends FragmentPreparedOrdersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, and slots 1 to 4 hold the views found by id. The casts in the
        // constructor depend on this order.
        sViewsWithIds.put(R.id.prepared_orders_list, 1);
        sViewsWithIds.put(R.id.prepared_orders_actions, 2);
        sViewsWithIds.put(R.id.prepared_orders_delete_all, 3);
        sViewsWithIds.put(R.id.prepared_orders_read_all, 4);
    }

    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPreparedOrdersBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, ro.solvodor.mandarinmobiledelivery.databinding.FragmentPreparedOrdersBindingImpl.sIncludes, ro.solvodor.mandarinmobiledelivery.databinding.FragmentPreparedOrdersBindingImpl.sViewsWithIds));
    }

    private FragmentPreparedOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots, so no field change is ever registered and onFieldChange has nothing to
        // receive.
        super(bindingComponent, root, 0, (com.github.clans.fab.FloatingActionMenu) bindings[2], (com.github.clans.fab.FloatingActionButton) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[1], (com.github.clans.fab.FloatingActionButton) bindings[4]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use. It makes hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, every change notification is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state. There are no views to update.
            mDirtyFlags = 0;
        }
    }

}
