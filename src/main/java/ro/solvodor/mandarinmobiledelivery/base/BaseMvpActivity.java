/*
 * Base for screens that pair a presenter with a bindable view model. onCreate has the subclass
 * build the presenter and attaches this activity as its view. The view callbacks for progress,
 * errors and timeouts become view model state or an error dialog. The subclass must set presenter
 * in initPresenter, or the attachView call fails; viewModel may stay null, which only silences the
 * progress calls.
 */
package ro.solvodor.mandarinmobiledelivery.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenter;
import ro.solvodor.mandarinmobiledelivery.mvp.BaseView;

/**
 * initPresenter runs in onCreate, before the subclass body, and the presenter gets this screen as
 * its view; it is unsubscribed in onDestroy. Progress goes through the view model's showProgress.
 */
public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>, VM extends BaseViewModel>
        extends BaseActivity implements BaseView {

    /**
     * Must be non-null once initPresenter returns, since onCreate and onDestroy both call it
     * without a check.
     */
    protected P presenter;
    protected VM viewModel;

    protected abstract void initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        // The cast is unchecked because V is erased, so a subclass that does not implement V is
        // not caught at this point.
        presenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        presenter.unSubscribe();
        super.onDestroy();
    }

    @Override
    public void showProgressBar() {
        // The null check lets a screen without a view model ignore progress calls instead of
        // failing.
        if (viewModel != null) {
            viewModel.setShowProgress(true);
        }
    }

    @Override
    public void hideProgressBar() {
        if (viewModel != null) {
            viewModel.setShowProgress(false);
        }
    }

    @Override
    public void onError(String message) {
        // A null message falls back to the general error text, so the dialog always has a body.
        BaseViewModel.showErrorDialog(this, message != null ? message : getString(R.string.error_general_message));
    }

    @Override
    public void onTimeout() {
        BaseViewModel.showErrorDialog(this, getString(R.string.error_weak_internet));
    }

    protected void showNoInternetDialog() {
        BaseViewModel.showErrorDialog(this, getString(R.string.error_no_internet));
    }
}
