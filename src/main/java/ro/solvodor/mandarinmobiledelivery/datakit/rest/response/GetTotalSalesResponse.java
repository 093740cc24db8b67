package ro.solvodor.mandarinmobiledelivery.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The sales of a period by payment, and their total as text ("0" when nothing was sold).
 */
public class GetTotalSalesResponse extends BaseResponse {

	@SerializedName("payments")
	@Expose
	private List<Payment> payments;
	@SerializedName("total")
	@Expose
	private String total;

	public List<Payment> getPayments() {
		return payments;
	}

	public String getTotal() {
		return total;
	}
}
