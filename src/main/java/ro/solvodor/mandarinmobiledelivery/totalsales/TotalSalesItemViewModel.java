package ro.solvodor.mandarinmobiledelivery.totalsales;

import ro.solvodor.mandarinmobiledelivery.base.BaseItemVewModel;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Payment;

/**
 * Row model for one payment of the sales report: its name and total. The position decides the
 * alternating row shading.
 */
public class TotalSalesItemViewModel extends BaseItemVewModel<Payment> {
    private int position;

    TotalSalesItemViewModel(Payment item, int position) {
        super(item);
        this.position = position;
    }

    /**
     * Even positions (0, 2, 4…) are shaded, so the first row is grey.
     */
    public boolean isGrey() {
        return position % 2 == 0;
    }
}
