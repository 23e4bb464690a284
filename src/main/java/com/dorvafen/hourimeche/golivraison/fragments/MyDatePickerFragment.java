/*
 * Date dialog fragment. onCreateDialog builds a DatePickerDialog seeded with the current date,
 * with this fragment as its listener, and onDateSet formats the picked date and pushes it to the
 * host activity.
 */
package com.dorvafen.hourimeche.golivraison.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.dorvafen.hourimeche.golivraison.activities.account.AccountView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Birth date picker of the account screen. It opens on today's date, and the chosen date goes to
 * the screen's birth-date field as dd/MM/yyyy, so the hosting activity must be an AccountView.
 */
public class MyDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Calendar.getInstance uses the device's default time zone, so "today" is the local date.
        Calendar calendar = Calendar.getInstance();
        return new DatePickerDialog(getActivity(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Pads day and month to two digits. A host that is not an AccountView makes the cast throw
     * ClassCastException.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The picker's months start at 0, so 0 is written as 01.
        ((AccountView) getActivity()).setAccountBirth(
                String.format(Locale.FRANCE, "%02d/%02d/%04d", day, month + 1, year));
    }
}
