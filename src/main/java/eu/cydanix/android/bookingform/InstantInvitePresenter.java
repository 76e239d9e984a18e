/*
 * Drives the instant-conference invite panel. bind fills the access code label and the date helper
 * from InstantData, and writeTo copies the helper's date and the stored access code back. A click
 * either opens a date or time picker seeded with the current date, or builds a mail, calendar or
 * SMS intent. Each of these intents is built from the chosen date, a dial-in numbers string
 * resource and the access code. The onDateSet and onTimeSet callbacks pass picker results to the
 * AppointmentPicker, so later invites use the new date. accessCode is set only by bind, so bind
 * must run before any invite is sent.
 */
package eu.cydanix.android.bookingform;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import eu.cydanix.android.StringIds;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.activity.dialogs.DatePickerFragment;
import eu.cydanix.android.activity.dialogs.TimePickerFragment;
import eu.cydanix.android.c.picker.listener.DateTimeListener;
import eu.cydanix.android.util.DeviceCapabilities;
import eu.cydanix.android.model.InstantData;

import java.util.Date;

public class InstantInvitePresenter implements View.OnClickListener, DateTimeListener, Binder<InstantData> {

	private final TextView accessCodeView;
	private View view;
	private Fragment fragment;
	private AppointmentPicker dateHelper;
	/**
	 * Kept apart from the label so that the invite builders and writeTo read the value given to
	 * bind, not whatever text the label shows.
	 */
	private String accessCode;

	public InstantInvitePresenter(View view, Fragment fragment) {
		this.view = view;
		this.fragment = fragment;
		this.dateHelper = new AppointmentPicker(view);

		accessCodeView = (TextView) view.findViewById(ViewIds.conference_instant_accesscode);

		// All five buttons share this one listener; onClick tells them apart by view id.
		view.findViewById(ViewIds.dateAndTime_button_time).setOnClickListener(this);
		view.findViewById(ViewIds.dateAndTime_button_date).setOnClickListener(this);
		view.findViewById(ViewIds.instant_invite_mail).setOnClickListener(this);
		view.findViewById(ViewIds.instant_invite_messenger).setOnClickListener(this);

		// the calendar button is only offered where the device supports it
		if (DeviceCapabilities.isCalendarSupported()) {
			view.findViewById(ViewIds.instant_invite_calendar).setOnClickListener(this);
		} else {
			view.findViewById(ViewIds.instant_invite_calendar).setVisibility(View.GONE);
		}
	}

	/**
	 * Starts a send intent whose subject holds the chosen date and whose body holds the date, the
	 * dial-in numbers text and the access code, in that argument order.
	 */
	private void sendMailInvite() {
		String dialInPhoneNumbers = fragment.getActivity().getResources()
				.getString(StringIds.rac_dial_in_phone_numbers);

		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		// The message/rfc822 MIME type is the usual Android way to ask only for apps that handle
		// email.
		emailIntent.setType("message/rfc822");
		Date date = dateHelper.getDate();
		emailIntent
				.putExtra(Intent.EXTRA_SUBJECT, fragment.getActivity().getResources()
						.getString(StringIds.instant_invite_mail_subject, date.toString()));
		emailIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						fragment.getActivity()
								.getResources()
								.getString(StringIds.instant_invite_mail_body, date.toString(),
										dialInPhoneNumbers, accessCode));
		emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		fragment.getActivity().startActivity(emailIntent);
	}

	/**
	 * CalendarContract needs API 14. The click that reaches this method is wired only when
	 * DeviceCapabilities.isCalendarSupported() is true; otherwise the button is hidden.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private void addCalendarEvent() {
		String dialInPhoneNumbers = fragment.getActivity().getResources()
				.getString(StringIds.rac_dial_in_phone_numbers);

		// ACTION_INSERT on the Events content URI opens the calendar's new-event editor prefilled
		// with the extras below.
		Intent calendarIntent = new Intent(Intent.ACTION_INSERT)
				.setData(Events.CONTENT_URI);
		Date date = dateHelper.getDate();
		// Begin and end are epoch milliseconds; a begin of 10:00 gives an end of 11:00, since
		// HOUR_IN_MILLIS is 3,600,000.
		calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, date.getTime());
		// The event lasts one hour after the begin time.
		calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, date.getTime() + DateUtils.HOUR_IN_MILLIS);
		// Title and description reuse the mail subject and body resources, so the calendar entry
		// matches the mail invite text.
		calendarIntent.putExtra(Events.TITLE, fragment.getActivity().getResources()
				.getString(StringIds.instant_invite_mail_subject, date.toString()));
		calendarIntent
				.putExtra(
						Events.DESCRIPTION,
						fragment.getActivity()
								.getResources()
								.getString(StringIds.instant_invite_mail_body, date.toString(),
										dialInPhoneNumbers, accessCode));
		// Marks the slot as busy in the calendar.
		calendarIntent.putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY);
		fragment.getActivity().startActivity(calendarIntent);
	}

	/**
	 * Uses its own SMS body resource, but with the same three format arguments as the mail body.
	 */
	private void sendSmsInvite() {
		Date date = dateHelper.getDate();
		String dialInPhoneNumbers = fragment.getActivity().getResources()
				.getString(StringIds.rac_dial_in_phone_numbers);
		String message = fragment.getActivity()
				.getResources()
				.getString(StringIds.instant_invite_sms_body, date.toString(),
						dialInPhoneNumbers, accessCode);
		Intent smsIntent = new Intent(Intent.ACTION_VIEW);
		// An "sms:" URI with no number leaves the recipient to the user; the "sms_body" extra is
		// the common key messaging apps read to prefill text.
		smsIntent.setData(Uri.parse("sms:"));
		smsIntent.putExtra("sms_body", message);

		fragment.getActivity().startActivity(smsIntent);
	}

	@Override
	public void bind(InstantData data) {
		// Set before the label so the field and the label show the same code.
		accessCode = data.getAccessCode();
		accessCodeView.setText(accessCode);
		dateHelper.setDate(data.getSelectedDate());
	}

	/**
	 * The reverse of bind: it copies the helper's current date, which may have been changed by the
	 * pickers, back into the model.
	 */
	public void writeTo(InstantData data) {
		data.setSelectedDate(dateHelper.getDate());
		data.setAccessCode(accessCode);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.dateAndTime_button_time) {
			// Each picker dialog starts from the helper's current date rather than from the time
			// of the click.
			new TimePickerFragment(dateHelper.getDate()).show(fragment.getActivity().getSupportFragmentManager(), "timePicker");
		} else if (v.getId() == ViewIds.dateAndTime_button_date) {
			new DatePickerFragment(dateHelper.getDate()).show(fragment.getActivity().getSupportFragmentManager(), "datePicker");
		} else if (v.getId() == ViewIds.instant_invite_mail) {
			sendMailInvite();
		} else if (v.getId() == ViewIds.instant_invite_calendar) {
			addCalendarEvent();
		} else if (v.getId() == ViewIds.instant_invite_messenger) {
			sendSmsInvite();
		}
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		dateHelper.onDateSet(view, year, monthOfYear, dayOfMonth);
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		dateHelper.onTimeSet(view, hourOfDay, minute);
	}
}
