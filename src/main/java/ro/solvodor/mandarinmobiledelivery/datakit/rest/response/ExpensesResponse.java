/*
 * Adds the expense list to BaseResponse's success flag and message; an absent key leaves the list
 * null.
 */
package ro.solvodor.mandarinmobiledelivery.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpensesResponse extends BaseResponse {

	@SerializedName("expenses")
	@Expose
	private List<Expense> expenses;

	public List<Expense> getExpenses() {
		return expenses;
	}
}
