/*
 * Declares the change-password MVP pair. The presenter sends a ChangePasswordRequest, and the
 * presenter shown here calls the view back with the BaseResponse only when the response reports
 * success.
 */
package ro.solvodor.mandarinmobiledelivery.chanegpassword;

import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.ChangePasswordRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenter;
import ro.solvodor.mandarinmobiledelivery.mvp.BaseView;

interface ChangePasswordContract {

    interface View extends BaseView {
        void onPasswordChanged(BaseResponse changePasswordResponse);
    }

    interface Presenter extends BasePresenter<View> {
        void changePassword(ChangePasswordRequest changePasswordRequest);
    }
}
