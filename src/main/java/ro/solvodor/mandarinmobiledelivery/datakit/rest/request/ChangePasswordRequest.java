/*
 * Request body for a password change. It adds old_password and new_password, both plain strings,
 * to the base action and token.
 */
package ro.solvodor.mandarinmobiledelivery.datakit.rest.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest extends BaseRequest {

	@SerializedName("old_password")
	@Expose
	private String oldPassword;
	@SerializedName("new_password")
	@Expose
	private String newPassword;

	public String getOldPassword() {
		return oldPassword;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
}
