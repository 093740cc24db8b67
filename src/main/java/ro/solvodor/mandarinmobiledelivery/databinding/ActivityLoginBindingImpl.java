/*
 * Connects the login form to a LoginViewModel in both directions. Outward, executeBindings copies
 * the request's username and password into the two fields and turns the progress flag into the
 * bar's visibility. Inward, text watchers write each edit back into the same request, and two
 * click callbacks call into the model with the tapped view's context. setViewModel and model
 * notifications only raise bits in mDirtyFlags and queue a rebind, and executeBindings uses those
 * bits to pick which views to write. The three TextViews are only located and handed to the base
 * class.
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
 * Binds a LoginViewModel to the login form: username and password both ways into
 * viewModel.loginRequest, the login button and the logo call login and openAppSite, and the
 * progress bar follows showProgress.
 * Slots: 0 root RelativeLayout, 1 logo ImageView, 2 username EditText, 3 password EditText,
 * 4 login Button, 5 ProgressBar, 6 login_first, 7 login_second, 8 login_third (TextViews, by id).
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the three text lines are matched by id. Slots 0 to 5 are located by mapBindings
        // without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_first, 6);
        sViewsWithIds.put(R.id.login_second, 7);
        sViewsWithIds.put(R.id.login_third, 8);
    }

    /**
     * Bit layout: 0x1 view model, 0x2 showProgress, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;

    /**
     * Both click listeners are built once in the constructor and attached on a full rebind. Each
     * one reports its own source id back to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;

    private final android.view.View.OnClickListener mCallback2;

    // Inverse of viewModel.loginRequest.username: the typed text goes back into the request.
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String on every edit.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            ro.solvodor.mandarinmobiledelivery.login.LoginViewModel viewModel = mViewModel;
            // With no model or no request, the edit stays only in the field and is not stored
            // anywhere.
            if (viewModel != null) {
                ro.solvodor.mandarinmobiledelivery.datakit.rest.request.LoginRequest viewModelLoginRequest = viewModel.getLoginRequest();
                if (viewModelLoginRequest != null) {
                    // Nothing in this binding observes the request, so this write queues no rebind
                    // and is not written back into the field.
                    viewModelLoginRequest.setUsername(callbackArg_0);
                }
            }
        }
    };

    // Inverse of viewModel.loginRequest.password.
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow as the username watcher, but for the password field and setPassword.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            ro.solvodor.mandarinmobiledelivery.login.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ro.solvodor.mandarinmobiledelivery.datakit.rest.request.LoginRequest viewModelLoginRequest = viewModel.getLoginRequest();
                if (viewModelLoginRequest != null) {
                    viewModelLoginRequest.setPassword(callbackArg_0);
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 9 covers slots 0 to 8, one for each view listed in the class comment.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the view model, registered as field 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used, which leaves the tag free
        // for the app.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view, so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener(this, 1);
        mCallback2 = new ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener(this, 2);
        // Must come after the callbacks are created, because the full rebind it queues is what
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes every mask in executeBindings, so the next pass writes the
                // texts, the progress bar and the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because mDirtyFlags starts
            // as -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells generic callers that the variable is not part of
        // this layout.
        if (BR.viewModel == variableId) {
            setViewModel((ro.solvodor.mandarinmobiledelivery.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ro.solvodor.mandarinmobiledelivery.login.LoginViewModel ViewModel) {
        // Swaps the observed model at local field 0, so only the current model's notifications
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself that the bindable viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ro.solvodor.mandarinmobiledelivery.login.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ro.solvodor.mandarinmobiledelivery.login.LoginViewModel ViewModel, int fieldId) {
        // A notifyChange on the model (BR._all) counts like a new model, so the request fields are
        // reread too. Returning true queues a rebind. Any other property id, including changes
        // inside the request, returns false and updates nothing.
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
            // Taking and clearing in one locked step means a change during the view writes sets
            // fresh bits for another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ro.solvodor.mandarinmobiledelivery.login.LoginViewModel viewModel = mViewModel;
        // These defaults apply when the model or request is missing: null texts, progress false,
        // and therefore GONE.
        ro.solvodor.mandarinmobiledelivery.datakit.rest.request.LoginRequest viewModelLoginRequest = null;
        java.lang.String viewModelLoginRequestUsername = null;
        java.lang.String viewModelLoginRequestPassword = null;
        boolean viewModelIsShowProgress = false;
        int viewModelIsShowProgressViewVISIBLEViewGONE = 0;

        // Example: a showProgress notification alone gives 0x2. Since 0x2 & 0x7 is nonzero, the
        // progress bar is updated. Since 0x2 & 0x5 is zero, the typed text is not overwritten, and
        // since 0x2 & 0x4 is zero, the listeners are not reattached.
        if ((dirtyFlags & 0x7L) != 0) {

            // The request is a plain object, so its fields are reread only with the view model.
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginRequest
                    viewModelLoginRequest = viewModel.getLoginRequest();
                }
                // With no model or no request, both strings stay null, and the fields are then
                // cleared.
                if (viewModelLoginRequest != null) {
                    // read viewModel.loginRequest.username
                    viewModelLoginRequestUsername = viewModelLoginRequest.getUsername();
                    // read viewModel.loginRequest.password
                    viewModelLoginRequestPassword = viewModelLoginRequest.getPassword();
                }
            }

            // Read for every dirty bit, so the progress bar is refreshed on any change.
            if (viewModel != null) {
                // read viewModel.isShowProgress()
                viewModelIsShowProgress = viewModel.isShowProgress();
            }
            // read viewModel.isShowProgress() ? View.VISIBLE : View.GONE
            viewModelIsShowProgressViewVISIBLEViewGONE = ((viewModelIsShowProgress) ? (View.VISIBLE) : (View.GONE));
        }
        // Listeners read mViewModel at event time, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            // Tapping the logo goes through callback 1.
            this.mboundView1.setOnClickListener(mCallback1);
            // The inverse listener runs after each text change. The three null hooks mean no other
            // text callbacks are attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            // Tapping the login button goes through callback 2.
            this.mboundView4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The text adapter skips the write when the content is unchanged, which keeps the
            // cursor in place and stops a loop with the watcher above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelLoginRequestUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelLoginRequestPassword);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // VISIBLE while showProgress is true; otherwise GONE, which removes the bar from the
            // layout.
            this.mboundView5.setVisibility(viewModelIsShowProgressViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 calls openAppSite (logo), 2 calls login (button). A click with no view model is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ro.solvodor.mandarinmobiledelivery.login.LoginViewModel viewModel = mViewModel;
                // The model is read once into a local, so a concurrent setViewModel cannot swap it
                // between the null check and the call.
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {
                    // The context comes from the tapped logo view.
                    viewModel.openAppSite(callbackArg_0.getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ro.solvodor.mandarinmobiledelivery.login.LoginViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {
                    // The button's context is passed to the model.
                    viewModel.login(callbackArg_0.getContext());
                }
                break;
            }
            default:
                // Any other source id is ignored.
                break;
        }
    }
}
