package ro.solvodor.mandarinmobiledelivery.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the sales report: a payment method and its amount as text.
 */
public class Payment {

	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("total")
	@Expose
	private String total;

	public String getName() {
		return name;
	}

	public String getTotal() {
		return total;
	}
}
