/*
 * Joins the platform date and time picker listeners, so one object receives both choices.
 */
package eu.cydanix.android.c.picker.listener;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;

public interface DateTimeListener extends DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener
{}
