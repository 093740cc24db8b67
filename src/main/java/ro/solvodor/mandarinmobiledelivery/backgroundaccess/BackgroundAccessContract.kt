/*
 * Binds this screen's view and presenter types to the shared MVP base interfaces, adding no
 * members.
 */
package ro.solvodor.mandarinmobiledelivery.backgroundaccess

import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenter
import ro.solvodor.mandarinmobiledelivery.mvp.BaseView

interface BackgroundAccessContract{
    interface View : BaseView
    interface Presenter : BasePresenter<View>
}
