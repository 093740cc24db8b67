/*
 * Holds the attached view and the latest Rx subscription; each request overwrites the
 * subscription, so unSubscribe cancels only the most recent one.
 */
package ro.solvodor.mandarinmobiledelivery.mvp;

import rx.Subscription;

public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {
    private V view;
    protected Subscription subscription;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public V getView() {
        return view;
    }
}
