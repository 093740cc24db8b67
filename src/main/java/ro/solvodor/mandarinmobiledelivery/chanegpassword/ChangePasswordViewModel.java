/*
 * Checks the three password entries and, when they pass, builds a change request with the saved
 * auth token and hands it to the presenter. The entries are ObservableFields, so the layout's
 * two-way binding and the setters share the same values.
 */
package ro.solvodor.mandarinmobiledelivery.chanegpassword;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.base.BaseViewModel;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.ChangePasswordRequest;
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity;

/**
 * Holds the three password fields bound two-way to the layout and sends the change when they pass
 * the local checks.
 */
public class ChangePasswordViewModel extends BaseViewModel {

    public ObservableField<String> oldPasswordField = new ObservableField<>();
    public ObservableField<String> newPasswordField = new ObservableField<>();
    public ObservableField<String> confirmNewPasswordField = new ObservableField<>();
    /**
     * Set once by the constructor; every request that passes the checks goes to it.
     */
    private ChangePasswordContract.Presenter presenter;

    ChangePasswordViewModel(ChangePasswordContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void setOldPassword(String oldPassword) {
        // Setting the field notifies the bound EditText, so the text also appears on screen.
        oldPasswordField.set(oldPassword);
    }

    public void setNewPassword(String newPassword) {
        newPasswordField.set(newPassword);
    }

    public void setConfirmNewPassword(String confirmNewPassword) {
        confirmNewPasswordField.set(confirmNewPassword);
    }

    public void submit(Context context) {
        // TextUtils.isEmpty treats null and "" alike, so an untouched field fails here too.
        if (TextUtils.isEmpty(oldPasswordField.get()) || TextUtils.isEmpty(newPasswordField.get())
                || TextUtils.isEmpty(confirmNewPasswordField.get())) {
            showErrorDialog(context, context.getString(R.string.error_empty_field));
        } else if (!newPasswordField.get().equals(confirmNewPasswordField.get())) {
            // Reached only with all three fields non-empty, so get() cannot give null above; the
            // comparison is exact and case-sensitive, so "abc" and "abc " do not match.
            showErrorDialog(context, context.getString(R.string.error_password_match));
        } else {
            ChangePasswordRequest request = new ChangePasswordRequest();
            request.setAction("change_password");
            request.setAuthToken(LoginActivity.getAuthToken(context));
            // Only the old and new passwords are sent; the confirmation is checked here and
            // nowhere else.
            request.setOldPassword(oldPasswordField.get());
            request.setNewPassword(newPasswordField.get());
            presenter.changePassword(request);
        }
    }
}
