/*
 * Maps layout resource ids and view tags to the generated binding classes of this package. The
 * single-view getDataBinder first turns a layout id into a private index from 1 to 20 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's tag against the expected "layout/<name>_0"
 * string before it constructs the matching *BindingImpl. getLayoutId goes the other way, from such
 * a tag string back to the R.layout id, and convertBrIdToString turns BR numbers into field names.
 * Those two lookups live in nested holder classes, and collectDependencies hands back the base
 * adapters library mapper.
 */
package ro.solvodor.mandarinmobiledelivery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ro.solvodor.mandarinmobiledelivery.databinding.ActivityBackgroundAccessBindingImpl;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityBonusBindingImpl;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityChangePasswordBindingImpl;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityExpensesBindingImpl;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityFinishedOrderListBindingImpl;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityLoginBindingImpl;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityMainBindingImpl;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityMyOrdersBindingImpl;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityNewExpenseBindingImpl;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityOrderDetailsBindingImpl;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityOrderListBindingImpl;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityPositionBindingImpl;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityTotalSalesBindingImpl;
import ro.solvodor.mandarinmobiledelivery.databinding.FragmentPreparedOrdersBindingImpl;
import ro.solvodor.mandarinmobiledelivery.databinding.ItemExpenseBindingImpl;
import ro.solvodor.mandarinmobiledelivery.databinding.ItemFinishedOrderBindingImpl;
import ro.solvodor.mandarinmobiledelivery.databinding.ItemMyOrdersBindingImpl;
import ro.solvodor.mandarinmobiledelivery.databinding.ItemOrderBindingImpl;
import ro.solvodor.mandarinmobiledelivery.databinding.ItemPreparedOrderBindingImpl;
import ro.solvodor.mandarinmobiledelivery.databinding.ItemTotalSalesBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Private indices run from 1 to 20 with no gaps. 0 must stay unused because SparseIntArray.get
     * returns 0 for a missing key, and getDataBinder reads any value of 0 or less as an unknown
     * layout.
     */
    private static final int LAYOUT_ACTIVITYBACKGROUNDACCESS = 1;
    private static final int LAYOUT_ACTIVITYBONUS = 2;
    private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;
    private static final int LAYOUT_ACTIVITYEXPENSES = 4;
    private static final int LAYOUT_ACTIVITYFINISHEDORDERLIST = 5;
    private static final int LAYOUT_ACTIVITYLOGIN = 6;
    private static final int LAYOUT_ACTIVITYMAIN = 7;
    private static final int LAYOUT_ACTIVITYMYORDERS = 8;
    private static final int LAYOUT_ACTIVITYNEWEXPENSE = 9;
    private static final int LAYOUT_ACTIVITYORDERDETAILS = 10;
    private static final int LAYOUT_ACTIVITYORDERLIST = 11;
    private static final int LAYOUT_ACTIVITYPOSITION = 12;
    private static final int LAYOUT_ACTIVITYTOTALSALES = 13;
    private static final int LAYOUT_FRAGMENTPREPAREDORDERS = 14;
    private static final int LAYOUT_ITEMEXPENSE = 15;
    private static final int LAYOUT_ITEMFINISHEDORDER = 16;
    private static final int LAYOUT_ITEMMYORDERS = 17;
    private static final int LAYOUT_ITEMORDER = 18;
    private static final int LAYOUT_ITEMPREPAREDORDER = 19;
    private static final int LAYOUT_ITEMTOTALSALES = 20;
    /**
     * Keyed by R.layout id and valued by the indices above. The static block below fills it, and
     * this initializer runs first because static initializers run in textual order. The capacity
     * of 20 matches the 20 entries put there.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

    /**
     * Holder class: its static block runs the first time sKeys is read, so the names are built
     * only when convertBrIdToString is first called, not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * A SparseArray keyed by int avoids boxing, and its capacity of 5 matches the five entries
         * below.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(5);

        static {
            // Keys 0 to 4 mirror the constants in BR. A BR id added there without a matching entry
            // here makes convertBrIdToString return null for it.
            sKeys.put(0, "_all");
            sKeys.put(1, "locationText");
            sKeys.put(2, "order");
            sKeys.put(3, "showProgress");
            sKeys.put(4, "viewModel");
        }
    }

    /**
     * Holder class whose map is filled on first use by getLayoutId rather than when
     * DataBinderMapperImpl is initialized.
     */
    private static class InnerLayoutIdLookup {
        /**
         * An initial capacity of 20 gives HashMap a table of 32 with a resize threshold of 24 at
         * the default load factor of 0.75, so the 20 entries fit without rehashing.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(20);

        static {
            // Each key is the exact tag string that getDataBinder compares for the same layout, so
            // the strings here and in the switch must change together.
            sKeys.put("layout/activity_background_access_0", R.layout.activity_background_access);
            sKeys.put("layout/activity_bonus_0", R.layout.activity_bonus);
            sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
            sKeys.put("layout/activity_expenses_0", R.layout.activity_expenses);
            sKeys.put("layout/activity_finished_order_list_0", R.layout.activity_finished_order_list);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_my_orders_0", R.layout.activity_my_orders);
            sKeys.put("layout/activity_new_expense_0", R.layout.activity_new_expense);
            sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
            sKeys.put("layout/activity_order_list_0", R.layout.activity_order_list);
            sKeys.put("layout/activity_position_0", R.layout.activity_position);
            sKeys.put("layout/activity_total_sales_0", R.layout.activity_total_sales);
            sKeys.put("layout/fragment_prepared_orders_0", R.layout.fragment_prepared_orders);
            sKeys.put("layout/item_expense_0", R.layout.item_expense);
            sKeys.put("layout/item_finished_order_0", R.layout.item_finished_order);
            sKeys.put("layout/item_my_orders_0", R.layout.item_my_orders);
            sKeys.put("layout/item_order_0", R.layout.item_order);
            sKeys.put("layout/item_prepared_order_0", R.layout.item_prepared_order);
            sKeys.put("layout/item_total_sales_0", R.layout.item_total_sales);
        }
    }

    static {
        // Ties each R.layout id to its case in getDataBinder. A layout left out here makes
        // getDataBinder return null for it even if a case exists.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_background_access, LAYOUT_ACTIVITYBACKGROUNDACCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bonus, LAYOUT_ACTIVITYBONUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expenses, LAYOUT_ACTIVITYEXPENSES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finished_order_list, LAYOUT_ACTIVITYFINISHEDORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_orders, LAYOUT_ACTIVITYMYORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_expense, LAYOUT_ACTIVITYNEWEXPENSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_position, LAYOUT_ACTIVITYPOSITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_total_sales, LAYOUT_ACTIVITYTOTALSALES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prepared_orders, LAYOUT_FRAGMENTPREPAREDORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expense, LAYOUT_ITEMEXPENSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_finished_order, LAYOUT_ITEMFINISHEDORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_orders, LAYOUT_ITEMMYORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prepared_order, LAYOUT_ITEMPREPAREDORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_total_sales, LAYOUT_ITEMTOTALSALES);
    }

    /**
     * Builds the binding for one root view. For example, layoutId R.layout.item_order maps to 18,
     * the tag must equal "layout/item_order_0", and an ItemOrderBindingImpl is returned. With the
     * same layoutId but tag "layout/item_expense_0", it throws IllegalArgumentException naming
     * item_order.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Reading this field triggers the outer static block, so the lookup is always filled by
        // this point.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Layout ids not registered in this module come back as 0 from the lookup, so this mapper
        // returns null for them instead of throwing.
        if (internalId <= 0) {
            return null;
        }
        // The tag is read only after the layout is known to belong here, so untagged views of
        // other layouts still get null.
        Object tag = view.getTag();
        // A registered layout whose root view has no tag cannot be checked against the expected
        // string, so this fails with a RuntimeException instead of returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each index from 1 to 20 has its own case. Each case compares the tag with equals, so a
        // non-String tag or any other string falls through to an IllegalArgumentException whose
        // message includes the tag's string form.
        switch (internalId) {
            case LAYOUT_ACTIVITYBACKGROUNDACCESS:
                // The constant string goes on the left of equals, so the call is made on a
                // non-null object whatever type the tag has.
                if ("layout/activity_background_access_0".equals(tag)) {
                    return new ActivityBackgroundAccessBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_background_access is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYBONUS:
                if ("layout/activity_bonus_0".equals(tag)) {
                    return new ActivityBonusBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bonus is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYCHANGEPASSWORD:
                if ("layout/activity_change_password_0".equals(tag)) {
                    return new ActivityChangePasswordBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYEXPENSES:
                if ("layout/activity_expenses_0".equals(tag)) {
                    return new ActivityExpensesBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_expenses is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYFINISHEDORDERLIST:
                if ("layout/activity_finished_order_list_0".equals(tag)) {
                    return new ActivityFinishedOrderListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_finished_order_list is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYLOGIN:
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYMAIN:
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYMYORDERS:
                if ("layout/activity_my_orders_0".equals(tag)) {
                    return new ActivityMyOrdersBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_orders is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYNEWEXPENSE:
                if ("layout/activity_new_expense_0".equals(tag)) {
                    return new ActivityNewExpenseBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_expense is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYORDERDETAILS:
                if ("layout/activity_order_details_0".equals(tag)) {
                    return new ActivityOrderDetailsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYORDERLIST:
                if ("layout/activity_order_list_0".equals(tag)) {
                    return new ActivityOrderListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYPOSITION:
                if ("layout/activity_position_0".equals(tag)) {
                    return new ActivityPositionBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_position is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYTOTALSALES:
                if ("layout/activity_total_sales_0".equals(tag)) {
                    return new ActivityTotalSalesBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_total_sales is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTPREPAREDORDERS:
                if ("layout/fragment_prepared_orders_0".equals(tag)) {
                    return new FragmentPreparedOrdersBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_prepared_orders is invalid. Received: " + tag);
            case LAYOUT_ITEMEXPENSE:
                if ("layout/item_expense_0".equals(tag)) {
                    return new ItemExpenseBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_expense is invalid. Received: " + tag);
            case LAYOUT_ITEMFINISHEDORDER:
                if ("layout/item_finished_order_0".equals(tag)) {
                    return new ItemFinishedOrderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_finished_order is invalid. Received: " + tag);
            case LAYOUT_ITEMMYORDERS:
                if ("layout/item_my_orders_0".equals(tag)) {
                    return new ItemMyOrdersBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_my_orders is invalid. Received: " + tag);
            case LAYOUT_ITEMORDER:
                if ("layout/item_order_0".equals(tag)) {
                    return new ItemOrderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
            case LAYOUT_ITEMPREPAREDORDER:
                if ("layout/item_prepared_order_0".equals(tag)) {
                    return new ItemPreparedOrderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_prepared_order is invalid. Received: " + tag);
            case LAYOUT_ITEMTOTALSALES:
                if ("layout/item_total_sales_0".equals(tag)) {
                    return new ItemTotalSalesBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_total_sales is invalid. Received: " + tag);
            // Reached only if INTERNAL_LAYOUT_ID_LOOKUP holds an index that has no case here, such
            // as one added to the lookup without a matching case.
            default:
                return null;
        }
    }

    /**
     * This overload, for a layout given as several root views, never constructs a binding: it
     * either returns null or throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Null is returned when there are no views, when the layout is not registered here, or
        // when the first view carries a tag. Only the first element is inspected, and the
        // conditions are tested left to right, so an empty array never reaches views[0].
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a registered layout whose first view has no tag, the same failure the
        // single-view overload reports.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverses the tag strings in InnerLayoutIdLookup: "layout/activity_login_0" gives
     * R.layout.activity_login. A null or unlisted tag gives 0, the same not-found value that
     * SparseIntArray uses.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer num;
        // The assignment inside the condition lets one map lookup serve both the null test and the
        // returned value, and short-circuiting skips the lookup when the tag is null.
        if (tag == null || (num = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Returns the field name for a BR id; for example, 2 gives "order".
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 to 4, so callers get null rather than
        // an exception for unknown ids.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Builds a new one-element list on each call, so callers may change it without affecting later
     * results.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        // The base adapters mapper comes from the data binding library and is created fresh each
        // time this method runs.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
