/*
 * Shows a date picker that opens on a given date and forwards the picked date to the hosting
 * activity. The activity must implement PickerHost; onAttach casts it, and onDateSet passes the
 * result to the listener that host returns. The start date is saved as epoch milliseconds under
 * BOOKING_DATA and read back in both onCreate and onCreateDialog, so a recreated fragment opens on
 * the same day.
 */
package eu.cydanix.android.activity.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import eu.cydanix.android.c.picker.listener.PickerHost;

import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private PickerHost listener;
    /**
     * Starts as the moment of construction; the Date constructor replaces it, and restoreState
     * overwrites it from saved state.
     */
    private Date      date = new Date();

    public DatePickerFragment(Date shiftDate) {
        this.date = shiftDate;
    }

    public DatePickerFragment() {}

    private void restoreState(final Bundle savedInstanceState) {

        // Restores only when the key exists, so a bundle without it keeps the current date.
        if ((null != savedInstanceState) && savedInstanceState.containsKey("BOOKING_DATA")) {
            this.date = new Date(savedInstanceState.getLong("BOOKING_DATA"));
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host does not implement PickerHost, so the failure
        // shows at attach time.
        this.listener = (PickerHost) activity;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        restoreState(savedInstanceState);
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        c.setTime(date);
        final int year = c.get(Calendar.YEAR);
        // Calendar months are zero-based, which is what DatePickerDialog expects, so the value
        // passes through unchanged; for example, March is 2.
        final int month = c.get(Calendar.MONTH);
        final int day = c.get(Calendar.DATE);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("BOOKING_DATA", this.date.getTime());
    }

    @Override
    public void onDateSet(final DatePicker view, final int year, final int month, final int day) {
        listener.getListener().onDateSet(view, year, month, day);
    }

}
