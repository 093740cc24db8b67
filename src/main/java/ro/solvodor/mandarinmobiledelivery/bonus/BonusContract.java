/*
 * Declares the bonus screen's MVP pair: the presenter requests bonus data and the view receives
 * it, both as untyped Objects.
 */
package ro.solvodor.mandarinmobiledelivery.bonus;

import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenter;
import ro.solvodor.mandarinmobiledelivery.mvp.BaseView;

interface BonusContract {

    interface View extends BaseView {
        void showBonus(Object response);
    }

    interface Presenter extends BasePresenter<View> {
        void getBonus(Object request);
    }
}
