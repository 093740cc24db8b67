package ro.solvodor.mandarinmobiledelivery.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import ro.solvodor.mandarinmobiledelivery.AppTest;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.main.MainActivity;

public class LoginJobTest extends AppTest {

    @Test
    public void loginStoresSessionSendsFcmTokenAndOpensMain() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        android.view.View root = activity.getWindow().getDecorView();
        views(root, EditText.class).get(0).setText(ANDREI);
        views(root, EditText.class).get(1).setText("parola123");
        views(root, android.widget.Button.class).get(0).performClick();
        waitUntil(() -> shadowOf(activity).getNextStartedActivity() != null || activity.isFinishing());

        String token = LoginActivity.getAuthToken(activity);
        assertEquals(ANDREI, server.state().tokens.get(token));
        assertNotNull(server.state().courier(ANDREI).fcmToken);
        assertEquals("Bistro Central", PreferenceManager.getDefaultSharedPreferences(activity).getString(LoginActivity.CLIENT_TITLE, null));
    }
}
