package ro.solvodor.mandarinmobiledelivery.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every reply says whether the action succeeded, with a message to show the user.
 */
public class BaseResponse {

	@SerializedName("success")
	@Expose
	private boolean success;
	@SerializedName("message")
	@Expose
	private String message;

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}
}
