/*
 * Holds one expense exactly as Gson reads it from the server's JSON keys; it has getters only and
 * no setters, so its fields change solely through deserialization.
 */
package ro.solvodor.mandarinmobiledelivery.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * One expense; it travels to the edit screen as an Intent extra.
 */
public class Expense implements Serializable {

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
	 * Kept as the text the server sends; nothing here turns it into a number.
	 */
	@SerializedName("price")
	@Expose
	private String price;
	@SerializedName("date")
	@Expose
	private Date date;

	public Long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getPrice() {
		return price;
	}

	public Date getDate() {
		return date;
	}
}
