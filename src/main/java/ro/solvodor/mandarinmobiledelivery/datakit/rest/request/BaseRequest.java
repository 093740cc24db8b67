package ro.solvodor.mandarinmobiledelivery.datakit.rest.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every request names its operation in action and carries the session's auth token.
 */
public class BaseRequest {

	@SerializedName("action")
	@Expose
	private String action;
	@SerializedName("auth_token")
	@Expose
	private String authToken;

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getAuthToken() {
		return authToken;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}
}
