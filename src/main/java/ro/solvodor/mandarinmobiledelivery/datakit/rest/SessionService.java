/*
 * Retrofit interface for the session. login returns a LoginResponse, while sending the FCM token,
 * logging out and changing the password return a plain BaseResponse.
 */
package ro.solvodor.mandarinmobiledelivery.datakit.rest;

import retrofit2.http.Body;
import retrofit2.http.POST;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.BaseRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.ChangePasswordRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.LoginRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.SendFCMTokenRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.LoginResponse;
import rx.Observable;

/**
 * Session calls. Like every service, each posts its request to one endpoint, which picks the
 * operation by the request's action.
 */
public interface SessionService {

	/**
	 * Each call returns an Observable that sends nothing until it is subscribed, and sends again
	 * for each new subscription.
	 */
	@POST("api")
	Observable<LoginResponse> login(@Body LoginRequest request);

	@POST("api")
	Observable<BaseResponse> sendFCMToken(@Body SendFCMTokenRequest request);

	/**
	 * Logout carries only the base action and token.
	 */
	@POST("api")
	Observable<BaseResponse> logout(@Body BaseRequest request);

	@POST("api")
	Observable<BaseResponse> changePassword(@Body ChangePasswordRequest request);
}
