/*
 * Presenter lifecycle: attach a view, then cancel outstanding work.
 */
package ro.solvodor.mandarinmobiledelivery.mvp;

public interface BasePresenter<V> {
    void attachView(V view);
    void unSubscribe();
}
