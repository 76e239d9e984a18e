/*
 * Keeps one appointment time in a Calendar and mirrors it into a date text view and a time text
 * view found in the given layout. Values arrive either through setDate or through the date and
 * time dialog callbacks. Every change ends in show, so the two views always match the Calendar.
 * setEnabled switches the views and both buttons together.
 */
package eu.cydanix.android.bookingform;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import eu.cydanix.android.ViewIds;
import eu.cydanix.android.c.picker.listener.DateTimeListener;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Holds an appointment date, shows its date and time next to the date and time buttons and takes
 * over the values picked in the date and time dialogs.
 */
public class AppointmentPicker implements DateTimeListener
{

	/**
	 * Starts at the current time, so the views show the present moment until setDate or a dialog
	 * sets another value.
	 */
	private final Calendar appointment = Calendar.getInstance();

	private final TextView dateView;

	private final TextView timeView;

	private final View dateButton;

	private final View timeButton;

	public AppointmentPicker(View v)
	{
		dateView = (TextView) v.findViewById(ViewIds.dateAndTime_input_date);
		timeView = (TextView) v.findViewById(ViewIds.dateAndTime_input_time);
		dateButton = v.findViewById(ViewIds.dateAndTime_button_date);
		timeButton = v.findViewById(ViewIds.dateAndTime_button_time);
		// Fills both views at once, so they are never empty before the first pick.
		show();
	}

	public void setEnabled(boolean enabled)
	{
		dateView.setEnabled(enabled);
		timeView.setEnabled(enabled);
		dateButton.setEnabled(enabled);
		timeButton.setEnabled(enabled);
	}

	public void setDate(Date date)
	{
		appointment.setTime(date);
		show();
	}

	/**
	 * Calendar.getTime builds a new Date on each call, so a caller that changes the result does
	 * not change the picker.
	 */
	public Date getDate()
	{
		return appointment.getTime();
	}

	private void show()
	{
		// Uses the default locale at each call: medium style for the date and short style for the
		// time.
		dateView.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(appointment.getTime()));
		timeView.setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(appointment.getTime()));
	}

	/* DateTimeListener *********************************************************************************************/

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day)
	{
		// The month is zero-based, as Calendar expects it.
		appointment.set(year, month, day);
		show();
	}

	@Override
	public void onTimeSet(TimePicker view, int hours, int minutes)
	{
		// Only hour and minute are set, so the date chosen in onDateSet stays. Seconds and
		// milliseconds are zeroed, so a picked 14:30 becomes exactly 14:30:00.000.
		appointment.set(Calendar.HOUR_OF_DAY, hours);
		appointment.set(Calendar.MINUTE, minutes);
		appointment.set(Calendar.SECOND, 0);
		appointment.set(Calendar.MILLISECOND, 0);
		show();
	}

}
