/*
 * Request body that adds a notification id, an address and coordinates to the base action and
 * token. Which fields matter depends on the action the caller sets.
 */
package ro.solvodor.mandarinmobiledelivery.datakit.rest.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A location: an order's (set_notification_location, with its notification id and address) or
 * the device's own report (send_location).
 */
public class SendLocationRequest extends BaseRequest {

	/**
	 * Boxed, so for the device's own report it can stay null and Gson then omits it from the JSON.
	 */
	@SerializedName("notification_id")
	@Expose
	private Long notificationId;
	@SerializedName("address")
	@Expose
	private String address;
	/**
	 * Primitive doubles are always written, so a coordinate that was never set goes out as 0.0.
	 */
	@SerializedName("latitude")
	@Expose
	private double latitude;
	@SerializedName("longitude")
	@Expose
	private double longitude;

	public Long getNotificationId() {
		return notificationId;
	}

	public void setNotificationId(Long notificationId) {
		this.notificationId = notificationId;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
