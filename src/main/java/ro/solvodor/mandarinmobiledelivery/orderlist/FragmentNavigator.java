/*
 * Declares a serializable callback for showing a BaseFragment subclass with back-stack options and
 * arguments, and for closing a drawer.
 */
package ro.solvodor.mandarinmobiledelivery.orderlist;

import android.os.Bundle;

import java.io.Serializable;

import ro.solvodor.mandarinmobiledelivery.base.BaseFragment;

public interface FragmentNavigator extends Serializable {
    <F extends BaseFragment> void navigateTo(Class<F> fragmentClass, boolean addToBackStack, boolean clearBackStack, Bundle args);
    boolean closeDrawer();
}
