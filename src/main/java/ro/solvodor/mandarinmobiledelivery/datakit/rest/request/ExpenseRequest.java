/*
 * Request body for the expense calls. It adds an id, title, description, price and date to the
 * base action and token; Gson writes only the @Expose fields, under the names given here.
 */
package ro.solvodor.mandarinmobiledelivery.datakit.rest.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Adds, edits (id set) or deletes (id only) an expense.
 */
public class ExpenseRequest extends BaseRequest {

	/**
	 * Boxed so it can stay null for a new expense; Gson leaves null fields out of the JSON by
	 * default.
	 */
	@SerializedName("id")
	@Expose
	private Long id;
	@SerializedName("title")
	@Expose
	private String title;
	@SerializedName("description")
	@Expose
	private String description;
	/**
	 * The price is sent as text, not as a number, so the caller decides its format.
	 */
	@SerializedName("price")
	@Expose
	private String price;
	/**
	 * A String and not a Date, so the Gson date pattern set in DataManager does not apply; the
	 * caller formats it.
	 */
	@SerializedName("date")
	@Expose
	private String requestDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}
}
