/*
 * Fragment screen that lists payment totals: it inflates a data-bound layout, builds the view
 * model around the presenter and wires the list to that view model's adapter. Results come back
 * from the presenter through onTotalSalesResponse, which fills the adapter and toggles the
 * no-result text and the total row.
 */
package ro.solvodor.mandarinmobiledelivery.totalsales;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.base.BaseMvpFragment;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityTotalSalesBinding;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.GetTotalSalesResponse;

public class TotalSalesActivity extends BaseMvpFragment<TotalSalesContract.View, TotalSalesContract.Presenter, TotalSalesViewModel>
        implements TotalSalesContract.View {

    private ActivityTotalSalesBinding binding;

    @Override
    protected void initPresenter() {
        presenter = new TotalSalesPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_total_sales, container, false);
        // Uses the presenter that initPresenter assigned, so the view model can pass its request
        // on to it; the same view model owns the adapter set on the list below.
        viewModel = new TotalSalesViewModel(presenter, getContext());
        binding.setViewModel(viewModel);
        binding.totalSalesList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.totalSalesList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        binding.totalSalesList.setAdapter(viewModel.getAdapter());
        return binding.getRoot();
    }

    @Override
    public void onTotalSalesResponse(GetTotalSalesResponse getTotalSalesResponse) {
        // An empty payment list shows the no-result text, and GONE on the other branch removes it
        // from the layout entirely.
        if (getTotalSalesResponse.getPayments().isEmpty()){
            binding.textNoRestul.setVisibility(View.VISIBLE);
        } else {
            binding.textNoRestul.setVisibility(View.GONE);
        }
        viewModel.getAdapter().setData(getTotalSalesResponse.getPayments());

        // Only the exact text "0" (case ignored) hides the total; INVISIBLE keeps the row's space
        // so the layout does not shift, and any other string, such as "12.50", is shown as-is.
        if (getTotalSalesResponse.getTotal().equalsIgnoreCase("0")){
            binding.textTotalLabel.setVisibility(View.INVISIBLE);
            binding.textTotalValue.setVisibility(View.INVISIBLE);
        } else {

            binding.textTotalLabel.setVisibility(View.VISIBLE);
            binding.textTotalValue.setVisibility(View.VISIBLE);
            binding.textTotalValue.setText(getTotalSalesResponse.getTotal());
        }
    }

}
