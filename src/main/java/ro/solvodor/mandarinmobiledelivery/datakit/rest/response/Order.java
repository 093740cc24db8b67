package ro.solvodor.mandarinmobiledelivery.datakit.rest.response;

import android.text.format.DateUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One order: read from the server's JSON and the push data (same keys), passed in Intent extras
 * and stored by Room, keyed by its notification id.
 */
@Entity(tableName = "orders")
public class Order implements Serializable {

	/**
	 * Looked up by Calendar.MONTH, which counts from 0, so the twelve entries must stay in
	 * calendar order.
	 */
	private static final String[] MONTHS = {"Ian", "Feb", "Mar", "Apr", "Mai", "Iun", "Iul", "Aug", "Sep", "Oct", "Noi", "Dec"};

	/**
	 * Room's primary key, so two orders with the same notification id map to one row.
	 */
	@PrimaryKey
	@SerializedName("notification_id")
	@Expose
	private long notificationId;
	@SerializedName("title")
	@Expose
	private String title;
	/**
	 * The key body fills the field text; Room names the column after the field, so renaming it
	 * changes the table but not the JSON.
	 */
	@SerializedName("body")
	@Expose
	private String text;
	@SerializedName("body_formatted")
	@Expose
	private String htmlText;
	@SerializedName("address")
	@Expose
	private String address;
	/**
	 * Coordinates arrive as text that may be empty or non-numeric; callers test them through the
	 * DoubleValue getters.
	 */
	@SerializedName("latitude")
	@Expose
	private String latitude;
	@SerializedName("longitude")
	@Expose
	private String longitude;
	@SerializedName("phone")
	@Expose
	private String phone;
	@SerializedName("client_custom")
	@Expose
	private String clientCustom;
	/**
	 * "yyyy-MM-dd HH:mm:ss"
	 */
	@SerializedName("date")
	@Expose
	private String date;
	/**
	 * Primitive, so an absent key leaves 0.0; the flags below likewise default to false.
	 */
	@SerializedName("order_total")
	@Expose
	private double orderTotal;
	@SerializedName("order_is_ready")
	@Expose
	private boolean ready;
	@SerializedName("order_is_online")
	@Expose
	private boolean orderIsOnline;
	@SerializedName("seen")
	@Expose
	private boolean seen;
	@SerializedName("my_order")
	@Expose
	private boolean myOrder;

	public long getNotificationId() {
		return notificationId;
	}

	public void setNotificationId(long notificationId) {
		this.notificationId = notificationId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getHtmlText() {
		return htmlText;
	}

	public void setHtmlText(String htmlText) {
		this.htmlText = htmlText;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getClientCustom() {
		return clientCustom;
	}

	public void setClientCustom(String clientCustom) {
		this.clientCustom = clientCustom;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public double getOrderTotal() {
		return orderTotal;
	}

	public void setOrderTotal(double orderTotal) {
		this.orderTotal = orderTotal;
	}

	public boolean isReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public boolean isOrderIsOnline() {
		return orderIsOnline;
	}

	public void setOrderIsOnline(boolean orderIsOnline) {
		this.orderIsOnline = orderIsOnline;
	}

	public boolean isSeen() {
		return seen;
	}

	public void setSeen(boolean seen) {
		this.seen = seen;
	}

	public boolean isMyOrder() {
		return myOrder;
	}

	public void setMyOrder(boolean myOrder) {
		this.myOrder = myOrder;
	}

	/**
	 * The latitude as a number, null when absent or not a number.
	 */
	public Double getLatitudeDoubleValue() {
		return toDouble(latitude);
	}

	public Double getLongitudeDoubleValue() {
		return toDouble(longitude);
	}

	/**
	 * Any exception yields null: a null value throws NullPointerException and text like "abc"
	 * throws NumberFormatException, while "44.43" gives 44.43.
	 */
	private static Double toDouble(String value) {
		try {
			return Double.valueOf(value);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The list rows' date label: "HH:mm" for today, else the month and day, e.g. "Mai 7"; "" when
	 * the date is missing or malformed.
	 */
	public String formattedDate() {
		try {
			// A null or mismatched date string throws here and lands in the catch below.
			Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date);
			// isToday checks against the device's current day and time zone, so an order at 23:50
			// shows "23:50" until midnight and the month label after that.
			if (DateUtils.isToday(parsed.getTime())) {
				return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(parsed);
			}
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(parsed);
			// Example: Calendar.MONTH 4 picks "Mai" and day of month 7 yields "Mai 7".
			return MONTHS[calendar.get(Calendar.MONTH)] + " " + calendar.get(Calendar.DAY_OF_MONTH);
		} catch (Exception e) {
			return "";
		}
	}
}
