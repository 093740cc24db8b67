package ro.solvodor.mandarinmobiledelivery.datakit.rest.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An action on one order, named by its notification id.
 */
public class NotificationRequest extends BaseRequest {

	@SerializedName("notification_id")
	@Expose
	private Long notificationId;

	public Long getNotificationId() {
		return notificationId;
	}

	public void setNotificationId(Long notificationId) {
		this.notificationId = notificationId;
	}
}
