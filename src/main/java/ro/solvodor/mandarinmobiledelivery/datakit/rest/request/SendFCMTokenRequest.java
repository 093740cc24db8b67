/*
 * Request body that sends the device's FCM token under fcm_token, alongside the base action and
 * session token.
 */
package ro.solvodor.mandarinmobiledelivery.datakit.rest.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendFCMTokenRequest extends BaseRequest {

	@SerializedName("fcm_token")
	@Expose
	private String fcmToken;

	public String getFcmToken() {
		return fcmToken;
	}

	public void setFcmToken(String fcmToken) {
		this.fcmToken = fcmToken;
	}
}
