/*
 * Gson-mapped reply to a location upload, adding to the inherited response fields only a reporting
 * interval under the same JSON key the login reply uses.
 */
package ro.solvodor.mandarinmobiledelivery.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendLocationResponse extends BaseResponse {

	@SerializedName("location_report_interval")
	@Expose
	private Integer locationReportInterval;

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

}
