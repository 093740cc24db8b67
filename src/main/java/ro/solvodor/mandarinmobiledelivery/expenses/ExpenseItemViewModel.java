/*
 * Per-row view model for an expense: it exposes the row index, a flag for alternating grey
 * shading, and a long-press listener that opens a two-item action menu. The first choice opens
 * NewExpenseActivity in edit mode with this expense. The second asks for confirmation, then has
 * the presenter send a delete request built from the stored auth token and the expense id. The
 * outcome of the delete reaches the screen through the presenter, not through this class.
 */
package ro.solvodor.mandarinmobiledelivery.expenses;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.base.BaseItemVewModel;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.ExpenseRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Expense;
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity;
import ro.solvodor.mandarinmobiledelivery.newexpense.NewExpenseActivity;

public class ExpenseItemViewModel extends BaseItemVewModel<Expense> {

    /**
     * Index at bind time, read by getPosition and isGrey.
     */
    private int position;
    private ExpensesContract.Presenter presenter;

    public ExpenseItemViewModel(Expense item, int position, ExpensesContract.Presenter presenter) {
        super(item);
        this.position = position;
        this.presenter = presenter;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Each call builds a new listener; v is final so the nested dialog callbacks can use its
     * context for the intent, the confirmation dialog and the token lookup.
     */
    public View.OnLongClickListener getOnLongClickListener() {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                // Order matters: the switch below maps index 0 to edit and 1 to delete, so
                // reordering this array swaps the actions.
                String[] options = {"Modifica", "Sterge"};

                new AlertDialog.Builder(v.getContext()).setTitle("Selecteaza actiunea dorita")
                        .setItems(options, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                switch (which) {
                                    // The expense is passed whole, so its type must be storable
                                    // in an Intent.
                                    case 0:
                                        Intent intent = new Intent(v.getContext(), NewExpenseActivity.class);
                                        intent.putExtra(NewExpenseActivity.FLAG_IS_EDIT_MODE, true);
                                        intent.putExtra(NewExpenseActivity.FLAG_EXPENSE_TO_EDIT, getItem());
                                        v.getContext().startActivity(intent);
                                        break;
                                    case 1:
                                        // With no presenter the delete cannot be sent, so the
                                        // inherited restartApp is called with the view's context
                                        // instead of showing the confirmation.
                                        if (presenter == null) {
                                            restartApp(v.getContext());
                                        } else {
                                            new AlertDialog.Builder(v.getContext())
                                                    .setTitle(R.string.waring_title)
                                                    .setMessage("Esti sigur ca vrei sa stergi cheltuiala?")
                                                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            // Only the action, the token and the id are set; the
                                                            // token is read when the user confirms, not when the
                                                            // row was bound.
                                                            ExpenseRequest expenseRequest = new ExpenseRequest();
                                                            expenseRequest.setAction("expense_delete");
                                                            expenseRequest.setAuthToken(LoginActivity.getAuthToken(v.getContext()));
                                                            expenseRequest.setId(getItem().getId());
                                                            // Runs asynchronously; the presenter shows progress
                                                            // and later calls onExpenseDeleted or an error
                                                            // method on the view.
                                                            presenter.deleteExpense(expenseRequest);
                                                        }
                                                    })
                                                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).show();
                                        }
                                        break;
                                }

                            }
                        }).show();
                // Returning false reports the long press as not consumed; the menu has already
                // been shown either way.
                return false;
            }
        };
    }

    /**
     * Even indexes are grey: positions 0, 2 and 4 give true and 1 and 3 give false, which
     * alternates the row shading.
     */
    public boolean isGrey() {
        return position % 2 == 0;
    }
}
