/*
 * Request body for the total-sales report. It adds date_from and date_to to the base action and
 * token.
 */
package ro.solvodor.mandarinmobiledelivery.datakit.rest.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The report range as text, "yyyy-MM-dd H:mm".
 */
public class GetTotalSalesRequest extends BaseRequest {

	/**
	 * Plain strings, so the Date format configured on the client is never used for these fields.
	 */
	@SerializedName("date_from")
	@Expose
	private String dateFrom;
	@SerializedName("date_to")
	@Expose
	private String dateTo;

	public String getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(String dateFrom) {
		this.dateFrom = dateFrom;
	}

	public String getDateTo() {
		return dateTo;
	}

	public void setDateTo(String dateTo) {
		this.dateTo = dateTo;
	}
}
