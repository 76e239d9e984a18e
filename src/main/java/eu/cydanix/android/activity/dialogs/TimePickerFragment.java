/*
 * Shows a time picker starting at the hour and minute of a given date, and forwards the picked
 * time to the listener of the hosting activity. The host must implement PickerHost. The start date
 * is saved as epoch milliseconds under BOOKING_DATA and restored in onCreate and onCreateDialog,
 * so a recreated fragment opens at the same time.
 */
package eu.cydanix.android.activity.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import eu.cydanix.android.c.picker.listener.PickerHost;

import java.util.Calendar;
import java.util.Date;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private PickerHost listener;
    private Date      date = new Date();

    public TimePickerFragment(final Date shiftDate) {
        this.date = shiftDate;
    }

    public TimePickerFragment() {}

    private void restoreState(final Bundle savedInstanceState) {
        // Restores only when the key exists; otherwise the constructor value stays.
        if ((null != savedInstanceState) && savedInstanceState.containsKey("BOOKING_DATA")) {
            this.date = new Date(savedInstanceState.getLong("BOOKING_DATA"));
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.listener = (PickerHost) activity;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        final Calendar c = Calendar.getInstance();
        c.setTime(date);
        // HOUR_OF_DAY ranges from 0 to 23, for example 15 for 3 PM, which is the form
        // TimePickerDialog takes whatever the display format.
        final int hour = c.get(Calendar.HOUR_OF_DAY);
        final int minute = c.get(Calendar.MINUTE);
        // Whether the picker shows 12 or 24 hours follows the device setting.
        return new TimePickerDialog(getActivity(), this, hour, minute, DateFormat.is24HourFormat(getActivity()));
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
    public void onTimeSet(final TimePicker view, final int hour, final int minute) {
        // Only the hour and minute are passed on; the date part of the start value is not.
        listener.getListener().onTimeSet(view, hour, minute);
    }

}
