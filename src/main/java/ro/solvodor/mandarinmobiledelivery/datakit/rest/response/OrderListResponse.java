/*
 * Reply for an order list. Besides BaseResponse's flag and message, it carries the orders and the
 * session details the screen shows with them, all read by Gson through the keys below.
 */
package ro.solvodor.mandarinmobiledelivery.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of orders with the courier's names, client title and whether he must report his location.
 */
public class OrderListResponse extends BaseResponse {

	@SerializedName("orders")
	@Expose
	private List<Order> orders;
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
	 * Primitive, so an absent key reads as false, the same as the server saying no.
	 */
	@SerializedName("report_location")
	@Expose
	private boolean reportLocation;

	public List<Order> getOrders() {
		return orders;
	}

	public String getClientTitle() {
		return clientTitle;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public boolean isReportLocation() {
		return reportLocation;
	}
}
