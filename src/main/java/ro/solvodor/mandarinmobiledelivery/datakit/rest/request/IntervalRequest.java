/*
 * Request body for calls over a period. It adds from and to dates to the base action and token.
 */
package ro.solvodor.mandarinmobiledelivery.datakit.rest.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A date range; Gson writes the dates as "yyyy-MM-dd HH:mm:ss".
 */
public class IntervalRequest extends BaseRequest {

	/**
	 * A null bound is left out of the JSON entirely, since Gson skips nulls by default.
	 */
	@SerializedName("from")
	@Expose
	private Date from;
	@SerializedName("to")
	@Expose
	private Date to;

	public Date getFrom() {
		return from;
	}

	public void setFrom(Date from) {
		this.from = from;
	}

	public Date getTo() {
		return to;
	}

	public void setTo(Date to) {
		this.to = to;
	}
}
