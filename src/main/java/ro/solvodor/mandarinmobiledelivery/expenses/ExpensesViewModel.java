/*
 * Empty subclass of BaseViewModel, set as the expenses layout's view model.
 */
package ro.solvodor.mandarinmobiledelivery.expenses;

import ro.solvodor.mandarinmobiledelivery.base.BaseViewModel;

public class ExpensesViewModel extends BaseViewModel {
}
