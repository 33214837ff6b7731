/*
 * Preference dialog showing a DatePicker set to a stored date of birth, given in seconds since the
 * epoch. Picker changes are copied into the selected fields. When the dialog is confirmed, those
 * fields go to onDOBSetListener, which the caller must assign.
 */
package com.minevex.her.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.preference.PreferenceDialogFragmentCompat;

import com.minevex.her.R;

import java.util.Calendar;
import java.util.Date;

public class DOBPickerFragment extends PreferenceDialogFragmentCompat {

    private static final String INITIAL = "initial_value";

    /**
     * Each field stays -1 until the picker reports a change.
     */
    private int selectedYear = -1;
    private int selectedMonth = -1;
    private int selectedDay = -1;

    public OnDOBSetListener onDOBSetListener;

    /**
     * The key is stored under ARG_KEY, which the superclass reads to locate its preference.
     */
    public static DOBPickerFragment newInstance(long dob, String key) {
        final DOBPickerFragment fragment = new DOBPickerFragment();
        final Bundle b = new Bundle();
        b.putLong(INITIAL, dob);
        b.putString(ARG_KEY, key);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        DatePicker datePicker = view.findViewById(R.id.dobDatePicker);
        Calendar cal = Calendar.getInstance();
        // The stored date of birth is in seconds
        cal.setTime(new Date(getArguments().getLong(INITIAL, 0) * 1000L));
        // Months are zero-based as in Calendar, so a March birth date sets the picker to month 2.
        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH),
                (view1, year, monthOfYear, dayOfMonth) -> {
                    selectedYear = year;
                    selectedMonth = monthOfYear;
                    selectedDay = dayOfMonth;
                });
    }

    @Override
    public void onDialogClosed(boolean b) {
        // A true value means the dialog was confirmed, while cancelling drops the selection.
        if (b) {
            if (onDOBSetListener != null) {
                onDOBSetListener.onDOBSet(selectedYear, selectedMonth, selectedDay);
            }
        }
    }

    /**
     * Month is zero-based, matching DatePicker and Calendar.
     */
    public interface OnDOBSetListener {
        void onDOBSet(int year, int month, int dayOfMonth);
    }

}
