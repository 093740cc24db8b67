/*
 * Adds nothing to BaseViewModel; the expense form binds an instance to its layout.
 */
package ro.solvodor.mandarinmobiledelivery.newexpense;

import ro.solvodor.mandarinmobiledelivery.base.BaseViewModel;

public class NewExpensesViewModel extends BaseViewModel {
}
