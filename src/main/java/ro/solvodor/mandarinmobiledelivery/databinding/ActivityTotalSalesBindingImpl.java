/*
 * Binds the total-sales layout to a TotalSalesViewModel: four ObservableField<String> values (date
 * from, date to, hour from, hour to) are shown in text views, and nine clickable views call back
 * into the view model. Changes come in through setViewModel and onFieldChange, which only set bits
 * in mDirtyFlags under a lock. executeBindings later takes a snapshot of those bits, clears them
 * and refreshes only the views the bits select. Bits 0x1, 0x2, 0x4 and 0x8 stand for the
 * hour-from, hour-to, date-from and date-to fields, 0x10 for the view model, and 0x20 for a full
 * invalidation that also attaches the click listeners.
 */
package ro.solvodor.mandarinmobiledelivery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ro.solvodor.mandarinmobiledelivery.BR;
import ro.solvodor.mandarinmobiledelivery.R;

/**
 * Implements the callback Listener so that each OnClickListener created in the constructor can
 * pass its numeric id back to _internalCallbackOnClick.
 */
public class ActivityTotalSalesBindingImpl extends ActivityTotalSalesBinding implements ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Holds views that are found only by id, at array slots 10 to 15. Slots 0 to 9 hold the
        // root and the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_total_label, 10);
        sViewsWithIds.put(R.id.text_total_value, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.text_no_restul, 13);
        sViewsWithIds.put(R.id.divider_bottom, 14);
        sViewsWithIds.put(R.id.total_sales_list, 15);
    }

    /**
     * -1L has every bit set, so the binding counts as pending before the constructor replaces the
     * value through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.RelativeLayout mboundView0;

    /**
     * Each callback keeps the id passed to its constructor. That id, not the field name, selects
     * the branch in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback9;

    private final android.view.View.OnClickListener mCallback7;

    private final android.view.View.OnClickListener mCallback5;

    private final android.view.View.OnClickListener mCallback3;

    private final android.view.View.OnClickListener mCallback1;

    private final android.view.View.OnClickListener mCallback8;

    private final android.view.View.OnClickListener mCallback6;

    private final android.view.View.OnClickListener mCallback4;

    private final android.view.View.OnClickListener mCallback2;

    public ActivityTotalSalesBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, matching indices 0 to 15 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, ro.solvodor.mandarinmobiledelivery.databinding.ActivityTotalSalesBindingImpl.sIncludes, ro.solvodor.mandarinmobiledelivery.databinding.ActivityTotalSalesBindingImpl.sViewsWithIds));
    }

    private ActivityTotalSalesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed slots: 0 to 3 for the four fields and 4 for the view model,
        // the same numbers onFieldChange switches on. For example, bindings[9] becomes butonRaport
        // and bindings[15] the sales list.
        super(bindingComponent, root, 5, (android.widget.Button) bindings[9], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.view.View) bindings[12], (android.view.View) bindings[14], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11], (androidx.recyclerview.widget.RecyclerView) bindings[15]);
        // mapBindings has already used these tags to find the views, so they are cleared before
        // the root is tagged with this binding.
        this.butonRaport.setTag(null);
        this.dateFromLabel.setTag(null);
        this.dateFromValue.setTag(null);
        this.dateToLabel.setTag(null);
        this.dateToValue.setTag(null);
        this.hourFromLabel.setTag(null);
        this.hourFromValue.setTag(null);
        this.hourToLabel.setTag(null);
        this.hourToValue.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener(this, 9);
        mCallback7 = new ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener(this, 7);
        mCallback5 = new ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener(this, 5);
        mCallback3 = new ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener(this, 3);
        mCallback1 = new ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener(this, 1);
        mCallback8 = new ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener(this, 8);
        mCallback6 = new ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener(this, 6);
        mCallback4 = new ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener(this, 4);
        mCallback2 = new ro.solvodor.mandarinmobiledelivery.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass. That pass attaches all listeners and reads all four fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone forces a full refresh: it is in every field mask tested by
                // executeBindings (0x31, 0x32, 0x34, 0x38) and in the listener test.
                mDirtyFlags = 0x20L;
        }
        // Leaves the actual view updates to executeBindings on a later pass instead of updating
        // the views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set on another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable. Any other id returns false so the caller knows it was
        // not handled.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the value for this id is not a
            // TotalSalesViewModel.
            setViewModel((ro.solvodor.mandarinmobiledelivery.totalsales.TotalSalesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ro.solvodor.mandarinmobiledelivery.totalsales.TotalSalesViewModel ViewModel) {
        // Moves the slot-4 listener to the new view model, so that later BR._all notifications
        // from it reach onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x10 makes executeBindings reread all four fields, because each field mask
            // contains 0x10.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that its viewModel property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 hour from, 1 hour to, 2 date
        // from, 3 date to, 4 view model. Returning true means a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHourFromField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHourToField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDateFromField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDateToField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((ro.solvodor.mandarinmobiledelivery.totalsales.TotalSalesViewModel) object, fieldId);
        }
        // An unknown slot records nothing.
        return false;
    }
    private boolean onChangeViewModelHourFromField(androidx.databinding.ObservableField<java.lang.String> ViewModelHourFromField, int fieldId) {
        // Only BR._all marks the text stale. Any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the hour-from handler, for slot 1 with bit 0x2.
     */
    private boolean onChangeViewModelHourToField(androidx.databinding.ObservableField<java.lang.String> ViewModelHourToField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4.
     */
    private boolean onChangeViewModelDateFromField(androidx.databinding.ObservableField<java.lang.String> ViewModelDateFromField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8.
     */
    private boolean onChangeViewModelDateToField(androidx.databinding.ObservableField<java.lang.String> ViewModelDateToField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ro.solvodor.mandarinmobiledelivery.totalsales.TotalSalesViewModel ViewModel, int fieldId) {
        // Only a BR._all notification refreshes the texts. Other property ids are ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The view model's own field references may now differ, so 0x10 makes every
                    // field be read and registered again.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A change that arrives during the pass
        // sets fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when their branch is skipped. Each setText below runs only under the
        // same mask that filled its value, so a skipped value is never written. A null view model
        // or field yields null text.
        java.lang.String viewModelHourFromFieldGet = null;
        ro.solvodor.mandarinmobiledelivery.totalsales.TotalSalesViewModel viewModel = mViewModel;
        java.lang.String viewModelDateToFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHourToField = null;
        java.lang.String viewModelDateFromFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateToField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateFromField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHourFromField = null;
        java.lang.String viewModelHourToFieldGet = null;

        // 0x3f covers all six bits. Zero means there are no field reads to do.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a change to hourFromField sets 0x1. 0x1 & 0x31 is non-zero, so this block
            // and the hour-from setText run, while 0x1 & 0x32 is 0, so hour-to is untouched.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hourFromField
                    viewModelHourFromField = viewModel.hourFromField;
                }
                // Registering again points slot 0 at the field object now held by the view model,
                // so a replaced field stops driving updates and the new one starts.
                updateRegistration(0, viewModelHourFromField);

                if (viewModelHourFromField != null) {
                    // read viewModel.hourFromField.get()
                    viewModelHourFromFieldGet = viewModelHourFromField.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hourToField
                    viewModelHourToField = viewModel.hourToField;
                }
                updateRegistration(1, viewModelHourToField);

                if (viewModelHourToField != null) {
                    // read viewModel.hourToField.get()
                    viewModelHourToFieldGet = viewModelHourToField.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dateFromField
                    viewModelDateFromField = viewModel.dateFromField;
                }
                updateRegistration(2, viewModelDateFromField);

                if (viewModelDateFromField != null) {
                    // read viewModel.dateFromField.get()
                    viewModelDateFromFieldGet = viewModelDateFromField.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dateToField
                    viewModelDateToField = viewModel.dateToField;
                }
                updateRegistration(3, viewModelDateToField);

                if (viewModelDateToField != null) {
                    // read viewModel.dateToField.get()
                    viewModelDateToFieldGet = viewModelDateToField.get();
                }
            }
        }
        // Only invalidateAll sets 0x20, so listeners are attached on the first pass and after each
        // full invalidation, not on ordinary field changes.
        if ((dirtyFlags & 0x20L) != 0) {

            // Label and value share an action: ids 1 and 2 set the start date, 3 and 4 the start
            // hour, 5 and 6 the end date, 7 and 8 the end hour, and 9, on the button, calls
            // setPaymentList.
            this.butonRaport.setOnClickListener(mCallback9);
            this.dateFromLabel.setOnClickListener(mCallback1);
            this.dateFromValue.setOnClickListener(mCallback2);
            this.dateToLabel.setOnClickListener(mCallback5);
            this.dateToValue.setOnClickListener(mCallback6);
            this.hourFromLabel.setOnClickListener(mCallback3);
            this.hourFromValue.setOnClickListener(mCallback4);
            this.hourToLabel.setOnClickListener(mCallback7);
            this.hourToValue.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateFromValue, viewModelDateFromFieldGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateToValue, viewModelDateToFieldGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourFromValue, viewModelHourFromFieldGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourToValue, viewModelHourToFieldGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ro.solvodor.mandarinmobiledelivery.totalsales.TotalSalesViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setFromDate();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ro.solvodor.mandarinmobiledelivery.totalsales.TotalSalesViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setFromDate();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ro.solvodor.mandarinmobiledelivery.totalsales.TotalSalesViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setFromHour();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ro.solvodor.mandarinmobiledelivery.totalsales.TotalSalesViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setFromHour();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ro.solvodor.mandarinmobiledelivery.totalsales.TotalSalesViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setToDate();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                ro.solvodor.mandarinmobiledelivery.totalsales.TotalSalesViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setToDate();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                ro.solvodor.mandarinmobiledelivery.totalsales.TotalSalesViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setToHour();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                ro.solvodor.mandarinmobiledelivery.totalsales.TotalSalesViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setToHour();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                ro.solvodor.mandarinmobiledelivery.totalsales.TotalSalesViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setPaymentList();
                }
                break;
            }
            // An id outside 1 to 9 is ignored.
            default:
                break;
        }
    }
}
