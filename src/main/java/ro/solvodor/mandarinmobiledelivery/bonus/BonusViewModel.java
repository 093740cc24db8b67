/*
 * Bonus screen state. Everything, including showProgress, comes from BaseViewModel.
 */
package ro.solvodor.mandarinmobiledelivery.bonus;

import ro.solvodor.mandarinmobiledelivery.base.BaseViewModel;

public class BonusViewModel extends BaseViewModel {

    public BonusViewModel() {
        super();
    }
}
