/*
 * End-to-end Robolectric tests of the login screen, run against the backend held in the inherited
 * test base. Each test builds LoginActivity from the app's launch intent, drives its form or
 * intent extras, and then uses started to wait for the hand-off to MainActivity and check that the
 * login screen finishes. After that, each test compares the server state, the default shared
 * preferences and the Room orders table with what the flow should leave behind. storedOrderIds
 * runs its query on a separate thread and is called inside waitUntil, because the table changes
 * after the hand-off.
 */
package ro.solvodor.mandarinmobiledelivery.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ro.solvodor.mandarinmobiledelivery.AppTest;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.datakit.persistance.OrderDatabase;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;
import ro.solvodor.mandarinmobiledelivery.main.MainActivity;
import ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailsActivity;
import ro.solvodor.mandarinmobiledelivery.utils.URLSpanNoUnderline;

public class LoginJobTest extends AppTest {
    /**
     * Key under which the intent handed to MainActivity carries the tapped Order. It must be the
     * exact string the app uses, or getSerializableExtra returns null.
     */
    public static final String ORDER_EXTRA = "ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity.NotificationOrder";

    /**
     * Resolves the app's own launch intent, so activities are built as the launcher would start
     * them. LoginRulesTest reuses it through this public method.
     */
    public static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Polls until the activity has started something, then checks that the target class matches
     * and that the activity is finishing. It returns the intent so callers can read its extras.
     * The one-element array lets the lambda hand the intent out, since a lambda can capture only
     * effectively final locals.
     */
    public static Intent started(Activity activity, Class<?> expected) {
        Intent[] next = new Intent[1];
        // Each poll takes the next queued start off the shadow, so a null result simply means
        // another round of waiting.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return next[0];
    }

    /** Room refuses the main thread. */
    private static void offMainThread(Runnable work) {
        // The join blocks the caller until the work is done, so anything the work wrote, such as
        // the ids list, is complete when this returns. An interrupt is turned into an
        // AssertionError so the test fails instead of reading partial results.
        Thread t = new Thread(work);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the notificationId of every row in the orders table, or an empty list when the table
     * is empty. Each call opens a fresh query on its own thread, so it can be polled repeatedly.
     */
    private List<Long> storedOrderIds() {
        List<Long> ids = new ArrayList<>();
        offMainThread(() -> {
            try (Cursor c = OrderDatabase.getInstance(app).query("SELECT notificationId FROM orders", null)) {
                while (c.moveToNext()) {
                    ids.add(c.getLong(0));
                }
            }
        });
        return ids;
    }

    private static String fcmToken() {
        // getResult does not wait, so this assumes the token task has already completed by the
        // time the assertions call it.
        return FirebaseMessaging.getInstance().getToken().getResult();
    }

    @Test
    public void loginStoresSessionClearsOrdersSendsFcmTokenAndOpensMain() {
        // An old order is seeded first so the final check proves that logging in empties the local
        // table.
        Order old = new Order();
        old.setNotificationId(999);
        offMainThread(() -> OrderDatabase.getInstance(app).ordersDao().insertOrder(old));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launcher()).setup().get();
        View root = activity.getWindow().getDecorView();
        // The first two EditTexts are taken as username and password and the first Button as
        // submit, so this depends on the layout order of those views.
        views(root, EditText.class).get(0).setText(ANDREI);
        views(root, EditText.class).get(1).setText("parola123");
        views(root, Button.class).get(0).performClick();
        started(activity, MainActivity.class);

        String token = LoginActivity.getAuthToken(activity);
        // The token saved on the device must be a session the server maps to this courier.
        assertEquals(ANDREI, server.state().tokens.get(token));
        assertEquals(fcmToken(), server.state().courier(ANDREI).fcmToken);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("Bistro Central", prefs.getString(LoginActivity.CLIENT_TITLE, null));
        assertEquals("Andrei", LoginActivity.getLoggedInUser(activity).firstName);
        assertEquals(ANDREI, LoginActivity.getLoggedInEmail(activity));
        assertTrue(prefs.getBoolean(LoginActivity.FCM_TOKEN_SET, false));
        // Polled rather than checked once, because the table is cleared after the hand-off has
        // already happened.
        waitUntil(() -> storedOrderIds().isEmpty());
    }

    @Test
    public void resumedSessionSkipsTheForm() {
        loginAndrei();
        // With a session already stored, the screen forwards at once and never inflates the form.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launcher()).setup().get();
        started(activity, MainActivity.class);
        assertTrue(views(activity.getWindow().getDecorView(), EditText.class).isEmpty());
    }

    @Test
    public void unconfirmedFcmTokenShowsFormAndIsResentUntilAccepted() {
        // A session the server does not know yet: it refuses the FCM token until the session exists.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(LoginActivity.AUTH_TOKEN, "pending").commit();
        // Only create() is run, and the main looper is then stepped by hand, so the test sees the
        // form before any hand-off can happen.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launcher()).create().get();
        // Both form fields are present even though a token is stored, because the FCM token has
        // not been confirmed yet.
        assertEquals(2, views(activity.getWindow().getDecorView(), EditText.class).size());
        // Twenty single tasks give queued work a bounded number of steps instead of idling the
        // looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertNull(server.state().courier(ANDREI).fcmToken);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(LoginActivity.FCM_TOKEN_SET, false));

        // Once the server knows the pending session, a later resend is accepted, and started waits
        // for the hand-off that follows.
        server.state().tokens.put("pending", ANDREI);
        started(activity, MainActivity.class);
        assertEquals(fcmToken(), server.state().courier(ANDREI).fcmToken);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(LoginActivity.FCM_TOKEN_SET, false));
    }

    @Test
    public void notificationTapReadsStoresAndOpensTheOrder() {
        loginAndrei();
        // All extras are strings, including the id, the total and the ready flag, so the app must
        // parse them into the Order checked below.
        Intent tap = launcher().putExtra("notification_id", "102").putExtra("title", "Comanda #102")
                .putExtra("address", "Bulevardul Eroilor 3, Cluj-Napoca").putExtra("order_is_ready", "true").putExtra("order_total", "88.40");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, tap).setup().get();
        Intent main = started(login, MainActivity.class);
        assertTrue(server.state().order(102).seenBy.contains(ANDREI));
        // The tapped order must also be saved locally, under the id 102 taken from the extra.
        waitUntil(() -> storedOrderIds().contains(102L));
        Order order = (Order) main.getSerializableExtra(ORDER_EXTRA);
        assertEquals(102, order.getNotificationId());
        assertEquals("Comanda #102", order.getTitle());
        // 88.40 is compared with a 0.001 tolerance because the total is parsed into a
        // floating-point value.
        assertEquals(88.40, order.getOrderTotal(), 0.001);
        assertTrue(order.isReady() && order.isSeen());

        // Starting MainActivity with the hand-off intent must at once open the details of the same
        // order and select the prepared-orders destination.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(102, ((Order) details.getSerializableExtra(
                "ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailsActivity.NotificationOrder")).getNotificationId());
        assertEquals(R.id.nav_prepared_orders,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void linksLoseUnderlinesAndLogoOpensTheSite() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launcher()).setup().get();
        // Each of the three text views must hold exactly one link span of the no-underline type.
        // Drawing that span onto a fresh paint must leave underlining off.
        for (int id : new int[]{R.id.login_first, R.id.login_second, R.id.login_third}) {
            Spanned text = (Spanned) activity.<TextView>findViewById(id).getText();
            URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
            assertEquals(1, spans.length);
            assertTrue(spans[0] instanceof URLSpanNoUnderline);
            assertTrue(spans[0].getURL().contains("delivery-app.example"));
            TextPaint paint = new TextPaint();
            spans[0].updateDrawState(paint);
            assertFalse(paint.isUnderlineText());
        }

        // The first ImageView in the tree is treated as the logo. Clicking it must start an
        // ACTION_VIEW intent with an https address.
        views(activity.getWindow().getDecorView(), ImageView.class).get(0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https", web.getData().getScheme());
    }
}
