/*
 * Opens the privacy-policy destination through the main activity's navigation controller after a
 * login, then checks that the screen's WebView was given the policy page and has JavaScript turned
 * on.
 */
package ro.solvodor.mandarinmobiledelivery.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.navigation.Navigation;

import org.junit.Test;
import org.robolectric.Robolectric;

import ro.solvodor.mandarinmobiledelivery.AppTest;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.main.MainActivity;

public class PrivacyPolicyTest extends AppTest {

    @Test
    public void drawerDestinationLoadsThePolicyPage() {
        loginAndrei();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.nav_privacy_policy);
        idle();
        WebView web = views(activity.getWindow().getDecorView(), WebView.class).get(0);
        // Robolectric records the last loadUrl call without fetching anything, so this checks the
        // requested address.
        assertEquals("https://delivery-app.example/privacy-policy-delivery", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
