/*
 * A fragment that shows a change-password form bound to a ChangePasswordViewModel built around the
 * presenter. onCreateView inflates activity_change_password through data binding and returns its
 * root. When the presenter reports success, onPasswordChanged shows a dialog with the server's
 * message, and its OK button clears all three password fields.
 */
package ro.solvodor.mandarinmobiledelivery.chanegpassword;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.base.BaseMvpFragment;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityChangePasswordBinding;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse;

public class ChangePasswordActivity
        extends BaseMvpFragment<ChangePasswordContract.View, ChangePasswordContract.Presenter,
        ChangePasswordViewModel> implements ChangePasswordContract.View {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model gets the presenter field as it stands at this point, so initPresenter
        // must already have run for it to be non-null.
        viewModel = new ChangePasswordViewModel(presenter);

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        ActivityChangePasswordBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_change_password, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    protected void initPresenter() {
        presenter = new ChangePasswordPresenter();
    }

    @Override
    public void onPasswordChanged(BaseResponse response) {
        // Because the dialog is not cancelable, only OK can close it, and OK also resets the form.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.change_password)
                .setMessage(response.getMessage())
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        viewModel.setOldPassword("");
                        viewModel.setNewPassword("");
                        viewModel.setConfirmNewPassword("");
                    }
                })
                .show();

    }
}
