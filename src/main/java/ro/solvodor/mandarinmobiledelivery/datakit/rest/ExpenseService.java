/*
 * Retrofit interface for expenses. Listing takes a date range and returns ExpensesResponse, while
 * add, modify and delete each send an ExpenseRequest and get a BaseResponse back.
 */
package ro.solvodor.mandarinmobiledelivery.datakit.rest;

import retrofit2.http.Body;
import retrofit2.http.POST;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.ExpenseRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.IntervalRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.ExpensesResponse;
import rx.Observable;

public interface ExpenseService {

	@POST("api")
	Observable<ExpensesResponse> getExpenses(@Body IntervalRequest request);

	/**
	 * The three changing calls share one body type, so only the body's content tells them apart.
	 */
	@POST("api")
	Observable<BaseResponse> addNewExpense(@Body ExpenseRequest request);

	@POST("api")
	Observable<BaseResponse> modifyExpense(@Body ExpenseRequest request);

	@POST("api")
	Observable<BaseResponse> deleteExpense(@Body ExpenseRequest request);
}
