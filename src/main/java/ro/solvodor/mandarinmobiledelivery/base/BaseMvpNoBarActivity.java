/*
 * MVP activity base for screens with no title bar; it drops the title feature before the window is
 * built.
 */
package ro.solvodor.mandarinmobiledelivery.base;

import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;

import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenter;
import ro.solvodor.mandarinmobiledelivery.mvp.BaseView;

/**
 * A BaseMvpActivity without an action bar, so it has no title.
 */
public abstract class BaseMvpNoBarActivity<V extends BaseView, P extends BasePresenter<V>, VM extends BaseViewModel>
        extends BaseMvpActivity<V, P, VM> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The feature must be requested before super.onCreate, because window features cannot
        // change once the content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getTitleString() {
        return null;
    }
}
