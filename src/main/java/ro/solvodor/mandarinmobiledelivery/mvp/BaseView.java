/*
 * Callbacks each screen offers presenters for progress, errors and timeouts.
 */
package ro.solvodor.mandarinmobiledelivery.mvp;

public interface BaseView {
    void showProgressBar();
    void hideProgressBar();
    void onError(String message);
    void onTimeout();
}
