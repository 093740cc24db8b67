/*
 * Presenter for the background access screen, adding nothing to the base implementation.
 */
package ro.solvodor.mandarinmobiledelivery.backgroundaccess

import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenterImpl

class BackgroundAccessPresenter : BasePresenterImpl<BackgroundAccessContract.View>(), BackgroundAccessContract.Presenter {
}
