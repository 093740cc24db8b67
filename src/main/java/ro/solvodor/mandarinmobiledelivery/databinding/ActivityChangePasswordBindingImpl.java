/*
 * Keeps the change-password layout and its ChangePasswordViewModel in step in both directions.
 * Changes to the three password fields, to showProgress or to the view model itself set bits in
 * mDirtyFlags through onFieldChange or setViewModel. A later executeBindings takes and clears
 * those bits, reads only what they mark and writes text and progress visibility to the views.
 * Edits flow back through the three inverse listeners, and the button reaches submit through
 * _internalCallbackOnClick. Every read and write of mDirtyFlags happens under the binding's lock.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ro.solvodor.mandarinmobiledelivery.BR;

/**
 * The three password fields are bound both ways to the view model's fields, the button calls
 * submit and the progress bar follows showProgress.
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view has an id: slot 0 is the root, 1-3 the old, new and confirm fields, 4 the
        // button and 5 the progress bar.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit layout: 0x1 oldPasswordField, 0x2 newPasswordField, 0x4 confirmNewPasswordField, 0x8
     * view model, 0x10 showProgress, 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;

    /**
     * Made once in the constructor and set again on each full rebind; the 1 it carries arrives as
     * sourceId in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;

    // Each listener writes the edited text back into the matching field of the view model.
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The view model is read when the edit happens, so after setViewModel edits go to the
            // new one without the watcher being attached again.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            ro.solvodor.mandarinmobiledelivery.chanegpassword.ChangePasswordViewModel viewModel = mViewModel;
            // With no view model yet, the edit is dropped and the text stays only in the view.
            if (viewModel != null && viewModel.oldPasswordField != null) {
                // Setting the field notifies this binding, which watches it as local field 0, so
                // 0x1 is set and the same text is written back later;
                // TextViewBindingAdapter.setText skips text equal to what is shown, so this does
                // not loop.
                viewModel.oldPasswordField.set(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            ro.solvodor.mandarinmobiledelivery.chanegpassword.ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.newPasswordField != null) {
                viewModel.newPasswordField.set(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            ro.solvodor.mandarinmobiledelivery.chanegpassword.ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.confirmNewPasswordField != null) {
                viewModel.confirmNewPasswordField.set(callbackArg_0);
            }
        }
    };

    public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the three fields, the button and the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields: 0-2 the password fields, 3 the view model.
        super(bindingComponent, root, 4);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag drops the marker mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings applies every expression and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x20 is in every mask executeBindings tests, so it alone
            // redoes everything.
            mDirtyFlags = 0x20L;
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((ro.solvodor.mandarinmobiledelivery.chanegpassword.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ro.solvodor.mandarinmobiledelivery.chanegpassword.ChangePasswordViewModel ViewModel) {
        // Slot 3 watches the view model object; replacing it drops the watch on the old one, so
        // the old one's showProgress changes no longer reach this binding.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask but the full-rebind one, so all three texts and the progress
            // bar are read again, but the watchers and the click listener are not attached again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings rather than running it at once, so several changes in one
        // frame are applied together.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeField(fieldId, 0x1L);
            case 1 :
                return onChangeField(fieldId, 0x2L);
            case 2 :
                return onChangeField(fieldId, 0x4L);
            case 3 :
                return onChangeViewModel((ro.solvodor.mandarinmobiledelivery.chanegpassword.ChangePasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField(int fieldId, long flag) {
        // An ObservableField reports its changes with BR._all.
        if (fieldId == BR._all) {
            synchronized(this) {
                // OR keeps the bits of other changes not yet applied.
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ro.solvodor.mandarinmobiledelivery.chanegpassword.ChangePasswordViewModel ViewModel, int fieldId) {
        // BR._all comes from a notifyChange on the view model, so everything read from it is
        // redone through 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showProgress) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives while the
            // views are updated sets new bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ro.solvodor.mandarinmobiledelivery.chanegpassword.ChangePasswordViewModel viewModel = mViewModel;
        // These defaults stand when there is no view model: null texts and a hidden progress bar.
        androidx.databinding.ObservableField<java.lang.String> viewModelOldPasswordField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPasswordField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmNewPasswordField = null;
        java.lang.String viewModelOldPasswordFieldGet = null;
        java.lang.String viewModelNewPasswordFieldGet = null;
        java.lang.String viewModelConfirmNewPasswordFieldGet = null;
        boolean viewModelIsShowProgress = false;
        int viewModelIsShowProgressViewVISIBLEViewGONE = 0;

        // 0x29 = 0x1 (oldPasswordField) | 0x8 (view model) | 0x20 (full rebind); 0x2a and 0x2c
        // likewise for the other two fields.
        if ((dirtyFlags & 0x29L) != 0) {
            if (viewModel != null) {
                // read viewModel.oldPasswordField
                viewModelOldPasswordField = viewModel.oldPasswordField;
            }
            // The registration follows the current field object, so after a view model swap the
            // old field is no longer watched and the new one is; registering null leaves slot 0
            // unwatched.
            updateRegistration(0, viewModelOldPasswordField);
            if (viewModelOldPasswordField != null) {
                viewModelOldPasswordFieldGet = viewModelOldPasswordField.get();
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            if (viewModel != null) {
                // read viewModel.newPasswordField
                viewModelNewPasswordField = viewModel.newPasswordField;
            }
            updateRegistration(1, viewModelNewPasswordField);
            if (viewModelNewPasswordField != null) {
                viewModelNewPasswordFieldGet = viewModelNewPasswordField.get();
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            if (viewModel != null) {
                // read viewModel.confirmNewPasswordField
                viewModelConfirmNewPasswordField = viewModel.confirmNewPasswordField;
            }
            updateRegistration(2, viewModelConfirmNewPasswordField);
            if (viewModelConfirmNewPasswordField != null) {
                viewModelConfirmNewPasswordFieldGet = viewModelConfirmNewPasswordField.get();
            }
        }
        // 0x38 = view model, showProgress or full rebind
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                // read viewModel.isShowProgress()
                viewModelIsShowProgress = viewModel.isShowProgress();
            }
            // read viewModel.isShowProgress() ? View.VISIBLE : View.GONE
            viewModelIsShowProgressViewVISIBLEViewGONE = ((viewModelIsShowProgress) ? (View.VISIBLE) : (View.GONE));
        }
        // Views are written only after every value is read, each under the same mask as its read.
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelOldPasswordFieldGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNewPasswordFieldGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelConfirmNewPasswordFieldGet);
        }
        // The text watchers and the click listener read mViewModel when they fire, so they are
        // attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            // The null before, on and after callbacks leave only the inverse listener, which runs
            // after each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Runs under the same mask as the read, so a text-only change leaves the bar alone.
            this.mboundView5.setVisibility(viewModelIsShowProgressViewVISIBLEViewGONE);
        }
    }

    /**
     * A click before any view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ro.solvodor.mandarinmobiledelivery.chanegpassword.ChangePasswordViewModel viewModel = mViewModel;
        // Only callback 1 exists: the submit button.
        if (viewModel != null && callbackArg_0 != null) {
            // The button's context serves submit for its error dialogs, its strings and the auth
            // token lookup.
            viewModel.submit(callbackArg_0.getContext());
        }
    }
}
