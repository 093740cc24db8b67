/*
 * Backs the login form's data binding. It holds the LoginRequest the form fills, and turns a
 * submit into a presenter call when a network is available. Otherwise it shows the no-internet
 * dialog, or restarts the app if its presenter or request is missing. It also opens the vendor web
 * page in an external viewer.
 */
package ro.solvodor.mandarinmobiledelivery.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import ro.solvodor.mandarinmobiledelivery.base.BaseViewModel;
import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.LoginRequest;

public class LoginViewModel extends BaseViewModel {
    private LoginContract.Presenter presenter;
    private LoginRequest loginRequest;

    LoginViewModel(LoginContract.Presenter presenter) {
        this.presenter = presenter;
        loginRequest = new LoginRequest();
    }

    /**
     * The constructor already creates the request; this lazily recreates it if it is ever null.
     */
    public LoginRequest getLoginRequest() {
        if (loginRequest == null) {
            loginRequest = new LoginRequest();
        }
        return loginRequest;
    }

    public void login(Context context) {
        // A submit is ignored while a request is in progress, so repeated taps do not send
        // duplicate logins.
        if (isShowProgress()) {
            return;
        }

        if (presenter != null && loginRequest != null) {
            if (DataManager.hasNetworkConnection(context)) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

                // Written before the request, so it remains even when login fails.
                editor.putString(LoginActivity.LOGGED_IN_EMAIL,loginRequest.getUsername());

                editor.apply();

                // Sets the action the server expects on every submit, after the form has filled
                // the username and other fields.
                loginRequest.setAction("login");

                presenter.login(loginRequest);
            } else {
                showNoInternetDialog(context);
            }
        } else {
            // Reached only when the presenter or request is null.
            restartApp(context);
        }
    }

    public void openAppSite(Context context) {
        // ACTION_VIEW hands the URL to whichever app handles web links.
        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        webIntent.setData(Uri.parse("https://vendor-site.example/informatii-comanda-soft-livrari-la-domiciliu/"));
        context.startActivity(webIntent);

    }
}
