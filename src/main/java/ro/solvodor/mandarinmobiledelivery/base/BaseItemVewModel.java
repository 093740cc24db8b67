package ro.solvodor.mandarinmobiledelivery.base;

/**
 * View model of one list row, holding the row's item.
 */
public class BaseItemVewModel<T> extends BaseViewModel {

    private final T item;

    public BaseItemVewModel(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }
}
