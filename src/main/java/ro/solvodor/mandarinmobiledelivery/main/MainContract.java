/*
 * Pairs the main screen's presenter, which sends a logout request, with the view it notifies once
 * logout has finished.
 */
package ro.solvodor.mandarinmobiledelivery.main;

import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.BaseRequest;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenter;
import ro.solvodor.mandarinmobiledelivery.mvp.BaseView;

public interface MainContract {
    interface Presenter extends BasePresenter<View> {
        void logout(BaseRequest request);
    }

    interface View extends BaseView {
        void onLogout();
    }
}
