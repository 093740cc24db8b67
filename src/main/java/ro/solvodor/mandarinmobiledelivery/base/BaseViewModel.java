/*
 * Base for the app's bindable view models. It holds the showProgress flag and announces each
 * change through BR.showProgress, and it gives shared helpers for the error dialog and for a fresh
 * start at the login screen.
 */
package ro.solvodor.mandarinmobiledelivery.base;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import ro.solvodor.mandarinmobiledelivery.BR;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity;

public class BaseViewModel extends BaseObservable {

    private boolean showProgress;

    @Bindable
    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        // Bound layouts listen for BR.showProgress by id; without this call a progress bar keeps
        // its old visibility.
        notifyPropertyChanged(BR.showProgress);
    }

    public void showNoInternetDialog(Context context) {
        showErrorDialog(context, context.getString(R.string.error_no_internet));
    }

    /**
     * Starts the app again from its launcher screen in a fresh task.
     */
    public void restartApp(Context context) {
        // NEW_TASK lets a non-activity context start the screen, and with CLEAR_TASK every
        // activity of the old task is dropped, so back cannot return to them.
        context.startActivity(new Intent(context, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    protected static void showErrorDialog(Context context, String message) {
        // Static, so the MVP activity and fragment bases can show the same dialog without a view
        // model; the OK button only dismisses it.
        new AlertDialog.Builder(context)
                .setTitle(R.string.error_title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
