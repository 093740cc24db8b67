/*
 * Retrofit interface whose one call posts any request body to api and parses the reply as an order
 * list.
 */
package ro.solvodor.mandarinmobiledelivery.datakit.rest;

import retrofit2.http.Body;
import retrofit2.http.POST;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.OrderListResponse;
import rx.Observable;

public interface BonusService {

	@POST("api")
	Observable<OrderListResponse> getBonus(@Body Object request);
}
