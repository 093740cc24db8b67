/*
 * Feeds push intents to the app's messaging service the way the platform starts it, then checks
 * the effects. These are rows in the orders table, a package-scoped broadcast, vibration and the
 * notification sound, and the token upload. deliver() builds and starts the service, then waits
 * until it stops itself, so every assertion runs after the service's work is done. newOrder()
 * registers an order on the test backend and returns the push data, including the notification_id
 * the backend assigned.
 */
package ro.solvodor.mandarinmobiledelivery.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ro.solvodor.mandarinmobiledelivery.AppTest;
import ro.solvodor.mandarinmobiledelivery.datakit.persistance.OrderDatabase;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;
import rx.plugins.RxJavaHooks;

public class MessagingServiceTest extends AppTest {
    /**
     * The broadcast action and order extra the tests expect the service to use.
     */
    private static final String RECEIVE = "ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity.ReceiveOrder";
    private static final String EXTRA = "ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity.NotificationOrder";

    /** Delivers the intent to the messaging service as the platform does and waits until it is handled. */
    private void deliver(Intent intent) {
        MandarinMobileDeliveryMessagingService service = Robolectric
                .buildService(MandarinMobileDeliveryMessagingService.class, intent).create().startCommand(0, 1).get();
        // The service counts as finished once it stops itself; asserting earlier could race its
        // work.
        waitUntil(() -> shadowOf(service).isStoppedBySelf());
    }

    private static Intent push(Map<String, String> data) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Each data entry becomes a string extra, which is how data messages arrive in the
        // messaging event intent.
        data.forEach(intent::putExtra);
        return intent;
    }

    private Map<String, String> newOrder(String ready, String total) {
        // order_total is passed as text, so a test can send a value such as "12,50" that must fail
        // to parse.
        return server.addOrder(Map.of("title", "Comanda noua", "body", "1 x Ciorba", "body_formatted", "1 x Ciorba",
                "address", "Strada Lunga 7", "phone", "0740000200", "order_total", total, "order_is_ready", ready,
                "order_is_online", "true"));
    }

    private Cursor query(String sql, Object... args) {
        // Raw SQL on the order database shows what was actually persisted, independent of the
        // app's own queries.
        return OrderDatabase.getInstance(app).getOpenHelper().getReadableDatabase().query(sql, args);
    }

    @Test
    public void readyPushIsStoredBroadcastAndSignalled() {
        // Every data source gets valid media info so the shadow player can prepare and start; the
        // create listener collects players so the one the service made can be inspected.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The ring stream is given a non-zero volume before delivery, and the test then expects
        // both vibration and sound.
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        Map<String, String> data = newOrder("true", "33.50");
        deliver(push(data));

        try (Cursor c = query("SELECT title, orderTotal, ready FROM orders WHERE notificationId = ?", data.get("notification_id"))) {
            assertTrue(c.moveToFirst());
            assertEquals("Comanda noua", c.getString(0));
            assertEquals(33.5, c.getDouble(1), 0);
            assertEquals(1, c.getInt(2));
        }
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(RECEIVE, broadcast.getAction());
        assertEquals(app.getPackageName(), broadcast.getPackage());
        // A ready order is announced without the order extra, unlike a pending order, which
        // travels inside the broadcast.
        assertFalse(broadcast.hasExtra(EXTRA));
        assertEquals(500, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
        assertEquals(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                shadowOf(players.get(0)).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
    }

    @Test
    public void pendingPushTravelsInBroadcastAndMalformedPushIsDropped() {
        Map<String, String> data = newOrder("false", "12");
        deliver(push(data));
        Order order = (Order) shadowOf(app).getBroadcastIntents().get(0).getSerializableExtra(EXTRA);
        assertEquals(Long.parseLong(data.get("notification_id")), order.getNotificationId());
        assertEquals("Strada Lunga 7", order.getAddress());
        assertFalse(order.isSeen());

        shadowOf(app).clearBroadcastIntents();
        Map<String, String> badId = newOrder("true", "12");
        // A non-numeric id and a comma-decimal total are both malformed pushes; neither may
        // broadcast nor store anything.
        badId.put("notification_id", "x101");
        deliver(push(badId));
        deliver(push(newOrder("true", "12,50")));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        try (Cursor c = query("SELECT * FROM orders")) {
            // The table is empty after all three pushes, including the pending order that was
            // broadcast.
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void newTokenIsSentOnlyWithSession() {
        // Asking for a token makes the messaging library start the service with a new-token
        // intent, which is captured so it can be delivered again.
        FirebaseMessaging.getInstance().getToken();
        Intent tokenIntent = shadowOf(app).getNextStartedService();
        deliver(tokenIntent);
        // Without a logged-in session the token is not sent, so the server holds none.
        assertNull(server.state().courier(ANDREI).fcmToken);

        loginAndrei();
        // Delivering the same intent after login uploads the token.
        deliver(tokenIntent);
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), server.state().courier(ANDREI).fcmToken);
    }

    @Test
    public void refusedTokenIsResent() {
        loginAndrei();
        int[] requests = {0, 1}; // requests made, and how many of them the proxy refuses
        // The hook runs as each observable is subscribed; only Retrofit call observables are
        // counted, and each one sets failWith for that request. With requests[1] at 1, the first
        // request gives 1 ≤ 1, so 200 (refused), and the second gives 2 > 1, so 0 (forwarded).
        RxJavaHooks.setOnObservableStart((observable, onSubscribe) -> {
            if (onSubscribe.getClass().getName().startsWith("retrofit2.")) {
                // the proxy answers refused requests with an empty body (success false), then forwards
                failWith = ++requests[0] <= requests[1] ? 200 : 0;
            }
            return onSubscribe;
        });
        try {
            FirebaseMessaging.getInstance().getToken();
            Intent tokenIntent = shadowOf(app).getNextStartedService();
            deliver(tokenIntent);
            // One refusal followed by one accepted resend makes exactly two requests, and the
            // token is stored.
            assertEquals(2, requests[0]);
            assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), server.state().courier(ANDREI).fcmToken);

            // a server that keeps refusing gets the token once more, not endlessly
            server.state().courier(ANDREI).fcmToken = null;
            requests[0] = 0;
            requests[1] = Integer.MAX_VALUE;
            deliver(tokenIntent);
            // Still two requests with every request refused: the first send plus a single resend,
            // after which no token is stored.
            assertEquals(2, requests[0]);
            assertNull(server.state().courier(ANDREI).fcmToken);
        } finally {
            // The hook is global to RxJava, so it is cleared even when an assertion fails;
            // otherwise other tests' requests would be altered.
            RxJavaHooks.setOnObservableStart(null);
        }
    }
}
