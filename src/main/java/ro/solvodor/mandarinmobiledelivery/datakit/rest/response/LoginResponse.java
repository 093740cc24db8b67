/*
 * Gson-mapped body of a login reply. To the inherited response fields it adds a session token, a
 * location reporting interval, a client title and the user's first and last names. Each field is
 * filled from the JSON key in its SerializedName annotation, and a key missing from the reply
 * leaves its field null.
 */
package ro.solvodor.mandarinmobiledelivery.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse extends BaseResponse {

	/**
	 * Expose only matters for a Gson instance set to skip unannotated fields; SerializedName fixes
	 * the JSON key whatever the Java name.
	 */
	@SerializedName("auth_token")
	@Expose
	private String authToken;
	/**
	 * Boxed Integer, so an absent interval reads as null rather than zero, and callers must check
	 * before unboxing.
	 */
	@SerializedName("location_report_interval")
	@Expose
	private Integer locationReportInterval;
	@SerializedName("client_title")
	@Expose
	private String clientTitle;
   @SerializedName("user_firstname")
   @Expose
   private String firstName;
   @SerializedName("user_lastname")
   @Expose
   private String lastName;

   /**
	 * @return The authToken
	 */
	public String getAuthToken() {
		return authToken;
	}

	/**
	 * @param authToken The auth_token
	 */
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	/**
	 * @return The locationReportInterval
	 */
	public Integer getLocationReportInterval() {
		return locationReportInterval;
	}

	/**
	 * @param locationReportInterval The location_report_interval
	 */
	public void setLocationReportInterval(Integer locationReportInterval) {
		this.locationReportInterval = locationReportInterval;
	}

	/**
	 * @return The clientTitle
	 */
	public String getClientTitle() {
		return clientTitle;
	}

	/**
	 * @param clientTitle The client_title
	 */
	public void setClientTitle(String clientTitle) {
		this.clientTitle = clientTitle;
	}

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
