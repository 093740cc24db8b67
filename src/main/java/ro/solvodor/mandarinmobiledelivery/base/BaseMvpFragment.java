package ro.solvodor.mandarinmobiledelivery.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenter;
import ro.solvodor.mandarinmobiledelivery.mvp.BaseView;

/**
 * initPresenter runs in onCreate, so the presenter exists, attached to this fragment, before
 * onCreateView; it is unsubscribed in onDestroy. Progress goes through the view model's
 * showProgress.
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>, VM extends BaseViewModel>
        extends BaseFragment implements BaseView {

    // Set in onCreate; @NonNull lets Kotlin subclasses with nullable type arguments (MyOrdersActivity) call it.
    @NonNull
    protected P presenter;
    protected VM viewModel;

    protected abstract void initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        presenter.unSubscribe();
        super.onDestroy();
    }

    @Override
    public void showProgressBar() {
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
        BaseViewModel.showErrorDialog(requireContext(), message != null ? message : getString(R.string.error_general_message));
    }

    @Override
    public void onTimeout() {
        BaseViewModel.showErrorDialog(requireContext(), getString(R.string.error_weak_internet));
    }
}
