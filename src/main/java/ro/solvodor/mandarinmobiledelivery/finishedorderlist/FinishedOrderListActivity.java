/*
 * Fragment listing completed orders for a chosen date range. It fetches the list from the
 * presenter when the view is created, on pull-to-refresh, and after a range is picked in the
 * calendar. All three paths build the request from the same two `Calendar` fields. The presenter
 * answers through `showFinishedOrderList`, which fills the adapter.
 */
package ro.solvodor.mandarinmobiledelivery.finishedorderlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.Calendar;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.base.BaseMvpFragment;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityFinishedOrderListBinding;
import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.IntervalRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.OrderListResponse;
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity;

public class FinishedOrderListActivity
        extends BaseMvpFragment<FinishedOrderListContract.View, FinishedOrderListContract.Presenter, FinishedOrderListViewModel>
        implements FinishedOrderListContract.View {

    private FinishedOrderListAdapter adapter;
    private ActivityFinishedOrderListBinding binding;
    /**
     * Both start at the current moment, so the first load covers only today.
     */
    private Calendar fromDate = Calendar.getInstance();
    private Calendar toDate = Calendar.getInstance();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //init
        viewModel = new FinishedOrderListViewModel();
        adapter = new FinishedOrderListAdapter();

        // Not attached to the container, because the fragment returns the root and the framework
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_finished_order_list, container, false);
        this.binding.setViewModel(viewModel);
        this.binding.finishedOrderList.setAdapter(adapter);
        this.binding.finishedOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.binding.finishedOrderListSwipe.setOnRefreshListener(() -> {
            if (DataManager.hasNetworkConnection(getContext())) {
                presenter.getFinishedOrderList(getIntervalRequest());
            } else {
                // Offline, the spinner is stopped at once since no request will finish it.
                this.binding.finishedOrderListSwipe.setRefreshing(false);
            }
        });
        this.binding.finishedOrderListCalendar.setOnClickListener(view -> showCalendar());

        if (DataManager.hasNetworkConnection(getContext())) {
            presenter.getFinishedOrderList(getIntervalRequest());
        } else {
            // Offline at start, this just hides the progress bar and leaves the list empty.
            showFinishedOrderList(null);
        }

        return binding.getRoot();
    }

    @Override
    protected void initPresenter() {
        this.presenter = new FinishedOrderListPresenter();
    }

    @Override
    public void showFinishedOrderList(OrderListResponse finishedOrderListResponse) {
        hideProgressBar();
        // A null response keeps whatever rows the adapter already shows.
        if (finishedOrderListResponse != null) {
            this.adapter.setData(finishedOrderListResponse.getOrders());
        }
    }

    private void showCalendar() {
        // The picker opens with the currently requested range preselected.
        final MaterialDatePicker<Pair<Long, Long>> picker = MaterialDatePicker.Builder.dateRangePicker()
                .setTitleText("Selecteaza interval")
                .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                .setSelection(Pair.create(fromDate.getTimeInMillis(), toDate.getTimeInMillis()))
                .build();
        picker.addOnNegativeButtonClickListener(v -> picker.dismiss());
        picker.addOnPositiveButtonClickListener(selection -> {
            fromDate.setTimeInMillis(selection.first);
            toDate.setTimeInMillis(selection.second);
            // Unlike the refresh and start paths, this request is made without checking the
            // network first.
            presenter.getFinishedOrderList(getIntervalRequest());
        });
        picker.show(getChildFragmentManager(), picker.toString());
    }

    /**
     * Mutates the shared range fields in place, setting the start to 03:00 and the end to 23:00 on
     * their chosen days. Seconds and milliseconds keep their earlier values, because only the hour
     * and minute are set. The request also carries the logged-in user's auth token.
     */
    private IntervalRequest getIntervalRequest() {
        this.fromDate.set(Calendar.MINUTE, 0);
        this.fromDate.set(Calendar.HOUR_OF_DAY, 3);
        this.toDate.set(Calendar.MINUTE, 0);
        this.toDate.set(Calendar.HOUR_OF_DAY, 23);
        IntervalRequest intervalRequest = new IntervalRequest();
        intervalRequest.setAction("get_order_list_completed");
        intervalRequest.setAuthToken(LoginActivity.getAuthToken(getContext()));
        intervalRequest.setFrom(this.fromDate.getTime());
        intervalRequest.setTo(this.toDate.getTime());
        return intervalRequest;
    }
}
