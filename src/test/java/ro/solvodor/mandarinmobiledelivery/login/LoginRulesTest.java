/*
 * Failure paths of the login form. Each case submits through submit, checks the dialog text from
 * dialogMessage, and then confirms with assertStaysOnForm that no session was stored and nothing
 * was started.
 */
package ro.solvodor.mandarinmobiledelivery.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import ro.solvodor.mandarinmobiledelivery.AppTest;
import ro.solvodor.mandarinmobiledelivery.R;

public class LoginRulesTest extends AppTest {

    /**
     * Builds a fresh activity for each attempt, fills the first two fields, presses the first
     * button, and idles so the request and its dialog are finished before the checks.
     */
    private LoginActivity submit(String username, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, LoginJobTest.launcher()).setup().get();
        View root = activity.getWindow().getDecorView();
        views(root, EditText.class).get(0).setText(username);
        views(root, EditText.class).get(1).setText(password);
        views(root, Button.class).get(0).performClick();
        idle();
        return activity;
    }

    /**
     * Staying on the form means three things: no stored token, no started activity, and an
     * activity that is not finishing.
     */
    private void assertStaysOnForm(LoginActivity activity) {
        assertNull(LoginActivity.getAuthToken(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusalAndNoNetworkShowTheirDialogs() {
        LoginActivity activity = submit(ANDREI, "gresit");
        assertEquals("Utilizator sau parola incorecta", dialogMessage());
        assertStaysOnForm(activity);

        // Removing the active network makes the second attempt fail before any session is created.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity = submit(ANDREI, "parola123");
        assertEquals(app.getString(R.string.error_no_internet), dialogMessage());
        assertStaysOnForm(activity);
        // A server with no tokens shows that neither the wrong password nor the offline attempt
        // created a session.
        assertEquals(0, server.state().tokens.size());
    }

    @Test
    public void serverErrorAndTimeoutShowTheTimeoutDialog() {
        // Both failure settings, 500 and then -1, must end in the same weak-internet dialog with
        // no session stored.
        failWith = 500;
        LoginActivity activity = submit(ANDREI, "parola123");
        assertEquals(app.getString(R.string.error_weak_internet), dialogMessage());
        assertStaysOnForm(activity);

        failWith = -1;
        activity = submit(ANDREI, "parola123");
        assertEquals(app.getString(R.string.error_weak_internet), dialogMessage());
        assertStaysOnForm(activity);
    }
}
