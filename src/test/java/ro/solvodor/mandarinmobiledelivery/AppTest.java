/*
 * Shared setup for Robolectric tests. One static loopback proxy is started by the first test and
 * kept for the run; it forwards every request to the backend started for the current test, whose
 * address it reads from target. failWith lets a test swap the forwarded reply for a fixed status
 * or a stall. The helpers log a courier in, pump the main looper until a condition holds, and
 * inspect views and dialogs.
 */
package ro.solvodor.mandarinmobiledelivery;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Paths;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.persistance.OrderDatabase;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.LoginRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.LoginResponse;
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Base of the app's tests: a fresh backend stand-in per test behind a loopback proxy that the app's
 * DataManager points at (the proxy can answer an HTTP error or stall instead), Rx on the calling
 * thread, a fresh Room database, and location permissions granted.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String ANDREI = "andrei.ionescu@example.com";
    public static final String MARIA = "maria.popa@example.com";

    /**
     * Static and created only once, so every test in the JVM goes through the same port.
     */
    private static HttpServer proxy;
    /**
     * Volatile because the proxy's pool threads read it while each test replaces it.
     */
    private static volatile BackendServer target;
    /** 0: forward to the backend; an HTTP status: answer it; -1: never answer (a timeout). */
    protected static volatile int failWith;

    protected BackendServer server;
    protected Application app;

    @Before
    public void setUpApp() throws Exception {
        if (proxy == null) {
            // Port 0 takes a free ephemeral port, which is read back below to build the API
            // address.
            proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            proxy.createContext("/", AppTest::forward);
            proxy.setExecutor(Executors.newCachedThreadPool());
            proxy.start();
            System.setProperty("mandarin.api.url", "http://127.0.0.1:" + proxy.getAddress().getPort() + "/");
        }
        // A fresh backend per test, loaded from the seed file, so data changed by one test never
        // reaches the next.
        server = target = BackendServer.start(0, Paths.get("stubs/backend/seed.json"));
        failWith = 0;
        // Work scheduled on the IO scheduler runs synchronously on the calling thread.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        // RxAndroidPlugins accepts only one schedulers hook, so the previous test's hook is
        // cleared before registering again.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // Clearing the private singleton by reflection makes the next database access build a new
        // Room instance.
        Field db = OrderDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        app = RuntimeEnvironment.getApplication();
        // Granted up front so location and notification code runs without permission prompts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void stopServer() {
        // Only the backend stops; the proxy stays up for later tests.
        server.stop();
    }

    private static void forward(HttpExchange ex) throws java.io.IOException {
        // The body is read in every case, so the client finishes writing before any reply.
        byte[] body = ex.getRequestBody().readAllBytes();
        // Read once, so a test that changes failWith mid-request cannot mix modes.
        int fail = failWith;
        if (fail == -1) {
            try {
                // Holds the exchange for 32 s without replying, then closes it with no response.
                Thread.sleep(32_000);
            } catch (InterruptedException ignored) {
            }
            ex.close();
            return;
        }
        // A forced status answers with the body {} and that status.
        byte[] answer = "{}".getBytes();
        int status = fail;
        if (fail == 0) {
            // Every request path is sent to the backend's api endpoint as a JSON POST.
            HttpURLConnection c = (HttpURLConnection) new URL(target.baseUrl() + "api").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            status = c.getResponseCode();
            // HttpURLConnection puts 4xx and 5xx bodies on the error stream, so the backend's own
            // error body is passed on.
            try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                answer = in.readAllBytes();
            }
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, answer.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer);
        }
    }

    /** Logs the courier in on the server and stores the session as LoginActivity does after the FCM step. */
    protected String loginAs(String username, String password) {
        LoginRequest request = new LoginRequest();
        request.setAction("login");
        request.setUsername(username);
        request.setPassword(password);
        // Blocks until the first reply; with the Rx hooks above, the call runs on this thread.
        LoginResponse response = DataManager.getInstance().getSessionService().login(request).toBlocking().first();
        // commit writes synchronously, unlike apply, so the values are in place before anything
        // reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(LoginActivity.AUTH_TOKEN, response.getAuthToken())
                .putString(LoginActivity.LOGGED_IN_EMAIL, username)
                .putString(LoginActivity.FIRST_NAME, response.getFirstName())
                .putString(LoginActivity.LAST_NAME, response.getLastName())
                .putString(LoginActivity.CLIENT_TITLE, response.getClientTitle())
                .putBoolean(LoginActivity.FCM_TOKEN_SET, true)
                .commit();
        return response.getAuthToken();
    }

    protected String loginAndrei() {
        return loginAs(ANDREI, "parola123");
    }

    /** Runs the main looper until the condition holds (background threads included), at most 10 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Wall-clock deadline of 10 s from the first check.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs posted main-looper tasks; the sleep below gives background threads time to post
            // more.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The views of that class under root, in layout order (bound views keep no tag or id). */
    protected static <T extends android.view.View> java.util.List<T> views(android.view.View root, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        // The root counts too, then its children depth-first, so the result follows layout order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(views(group.getChildAt(i), type));
            }
        }
        return found;
    }

    /** The message of the dialog shown last, or null when none is showing. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none.
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        // Dialogs without a standard message view yield null.
        return message == null ? null : message.getText().toString();
    }
}
