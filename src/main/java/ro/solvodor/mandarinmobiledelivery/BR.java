/*
 * Gives each bindable property name a fixed integer id, from 0 to 4.
 */
package ro.solvodor.mandarinmobiledelivery;

public class BR {
    public static final int _all = 0;
    public static final int locationText = 1;
    public static final int order = 2;
    public static final int showProgress = 3;
    public static final int viewModel = 4;
}
