/*
 * Retrofit interface for orders, all posting to api. The list calls return OrderListResponse, and
 * the calls acting on one order send a NotificationRequest. Location and total sales have their
 * own response types.
 */
package ro.solvodor.mandarinmobiledelivery.datakit.rest;

import retrofit2.http.Body;
import retrofit2.http.POST;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.BaseRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.GetTotalSalesRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.IntervalRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.NotificationRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.SendLocationRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.GetTotalSalesResponse;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.OrderListResponse;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.SendLocationResponse;
import rx.Observable;

public interface OrderService {

	/**
	 * Sends only the base action and token, with no date range, unlike the two interval calls
	 * below.
	 */
	@POST("api")
	Observable<OrderListResponse> getOrderList(@Body BaseRequest request);

	@POST("api")
	Observable<OrderListResponse> getMyOrders(@Body IntervalRequest request);

	@POST("api")
	Observable<OrderListResponse> getFinishedOrderList(@Body IntervalRequest request);

	/**
	 * The calls from here to takeOverOrder name a single order by its notification id and return a
	 * plain BaseResponse.
	 */
	@POST("api")
	Observable<BaseResponse> readNotification(@Body NotificationRequest request);

	@POST("api")
	Observable<BaseResponse> removeNotification(@Body NotificationRequest request);

	@POST("api")
	Observable<BaseResponse> finishNotification(@Body NotificationRequest request);

	@POST("api")
	Observable<BaseResponse> takeOverOrder(@Body NotificationRequest request);

	/**
	 * The two bulk calls need no order id, only the base action and token.
	 */
	@POST("api")
	Observable<BaseResponse> deleteAll(@Body BaseRequest request);

	@POST("api")
	Observable<BaseResponse> readAll(@Body BaseRequest request);

	@POST("api")
	Observable<SendLocationResponse> sendLocation(@Body SendLocationRequest request);

	/**
	 * The report range travels as text here, not as Date like in the interval calls, so the Gson
	 * date pattern does not apply.
	 */
	@POST("api")
	Observable<GetTotalSalesResponse> getTotalSales(@Body GetTotalSalesRequest request);
}
