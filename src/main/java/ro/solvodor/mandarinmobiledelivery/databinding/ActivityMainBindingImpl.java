/*
 * Maps the main screen's views into the fields of ActivityMainBinding and runs a binding cycle
 * that has nothing to apply. The public constructor has mapBindings collect five views into an
 * array. The private constructor passes them by slot to the base class, tags the root and marks
 * the binding dirty. invalidateAll sets the single dirty bit and requests a rebind.
 * executeBindings only clears that bit, so hasPendingBindings turns false after the first pass.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ro.solvodor.mandarinmobiledelivery.R;

/**
 * activity_main has no binding expressions, so this class only resolves views.
 * Slots: 0 root DrawerLayout (drawer_layout), 1 toolbar, 2 nav_view, 3 main_logout,
 * 4 main_version (1-4 by id). The nav host fragment is not a slot.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots for mapBindings; slot 0, the root, has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nav_view, 2);
        sViewsWithIds.put(R.id.main_logout, 3);
        sViewsWithIds.put(R.id.main_version, 4);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 sizes the array for slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root keeps its id; only its layout tag is cleared.
        this.drawerLayout.setTag(null);
        // Tags the root view with this binding, so a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first executeBindings,
        // which then clears them.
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
