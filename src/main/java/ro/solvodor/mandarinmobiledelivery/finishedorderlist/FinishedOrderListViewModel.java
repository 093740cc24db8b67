/*
 * Empty view model for the finished-order list layout; it adds nothing to `BaseViewModel`.
 */
package ro.solvodor.mandarinmobiledelivery.finishedorderlist;

import ro.solvodor.mandarinmobiledelivery.base.BaseViewModel;

public class FinishedOrderListViewModel extends BaseViewModel {}
