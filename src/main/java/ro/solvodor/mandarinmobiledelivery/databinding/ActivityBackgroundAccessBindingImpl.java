/*
 * Binding for a layout with no expressions. It maps the views once in the constructor and hands
 * the five views with ids to the base class, then only tracks whether a rebind is pending.
 * setVariable, onFieldChange and executeBindings have nothing to apply, so the dirty flag is set
 * by invalidateAll and cleared by the next executeBindings.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ro.solvodor.mandarinmobiledelivery.R;

/**
 * activity_background_access has no binding expressions; the activity sets the yes/no clicks.
 * Slots: 0 root LinearLayout, 1 pin, 2 title, 3 points, 4 yes, 5 no (all but the root by id).
 */
public class ActivityBackgroundAccessBindingImpl extends ActivityBackgroundAccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is a slot in the array that mapBindings fills, and it must match the cast of
        // that slot in the private constructor.
        sViewsWithIds.put(R.id.background_access_pin, 1);
        sViewsWithIds.put(R.id.background_access_title, 2);
        sViewsWithIds.put(R.id.background_access_points, 3);
        sViewsWithIds.put(R.id.background_access_yes, 4);
        sViewsWithIds.put(R.id.background_access_no, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBackgroundAccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBackgroundAccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since nothing in the layout is observed. The views go in the
        // order the base constructor takes them (no, pin, points, title, yes), not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag drops the marker mapBindings used to find the view; setRootTag then
        // tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for every id, without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1 full rebind (nothing to apply)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
