/*
 * Builds one shared Retrofit stack and hands out the four REST service proxies created from it.
 * The private constructor sets up Gson, an OkHttp client and Retrofit once. getInstance creates
 * that stack lazily and returns the same object on later calls, so all four services share one
 * client and one base URL. hasNetworkConnection is a separate static check of the device's active
 * network.
 */
package ro.solvodor.mandarinmobiledelivery.datakit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.BonusService;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.ExpenseService;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.OrderService;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.SessionService;

/**
 * Entry point to the server API. The base URL comes from the system property
 * "mandarin.api.url", read when the first instance is made.
 */
public class DataManager {

	private static final String DEFAULT_API_URL = "https://delivery-app.example/";
	/**
	 * Applied to connect, read and write alike; a call stuck longer than 30 seconds in any phase
	 * ends with an error delivered through its Observable.
	 */
	private static final int TIMEOUT_SECONDS = 30;

	/**
	 * Assigned and read only inside the synchronized getInstance.
	 */
	private static DataManager instance;

	private final SessionService sessionService;
	private final OrderService orderService;
	private final ExpenseService expenseService;
	private final BonusService bonusService;

	private DataManager() {
		// Only fields marked @Expose are written or read, so every request and response field
		// needs that annotation; Date fields use this pattern in both directions.
		Gson gson = new GsonBuilder()
				.excludeFieldsWithoutExposeAnnotation()
				.setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
				.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
				.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
				.build();
		// Retrofit needs a base URL ending in '/' for the relative path api to resolve under it;
		// the RxJava adapter lets the services return rx.Observable.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(System.getProperty("mandarin.api.url", DEFAULT_API_URL))
				.client(client)
				.addConverterFactory(GsonConverterFactory.create(gson))
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build();
		sessionService = retrofit.create(SessionService.class);
		orderService = retrofit.create(OrderService.class);
		expenseService = retrofit.create(ExpenseService.class);
		bonusService = retrofit.create(BonusService.class);
	}

	/**
	 * The synchronized keyword stops two threads that arrive on first use from building two
	 * stacks.
	 */
	public static synchronized DataManager getInstance() {
		if (instance == null) {
			instance = new DataManager();
		}
		return instance;
	}

	/**
	 * Returns false when the connectivity service is missing or no network is active; being
	 * connected does not mean the server is reachable.
	 */
	public static boolean hasNetworkConnection(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return false;
		}
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	public SessionService getSessionService() {
		return sessionService;
	}

	public OrderService getOrderService() {
		return orderService;
	}

	public ExpenseService getExpenseService() {
		return expenseService;
	}

	public BonusService getBonusService() {
		return bonusService;
	}
}
