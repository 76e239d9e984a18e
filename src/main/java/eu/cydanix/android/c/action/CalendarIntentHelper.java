/*
 * Builds and launches a calendar event intent for a stored reservation. Callers first call
 * configure to supply the launching activity and the notification mode, then call addToCalendar.
 * It looks the reservation up in the data store, picks a start time from the schedule type and
 * passes topic, times and the participant template body to startCalendarIntent. The mode decides
 * whether the calendar app is asked to insert a new event or to edit one.
 */
package eu.cydanix.android.c.action;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.model.booking.XmlSchedule;
import eu.cydanix.android.model.enums.NotificationMode;
import eu.cydanix.android.model.enums.ScheduleType;
import eu.cydanix.android.model.notification.XmlEmailTemplate;
import eu.cydanix.android.model.notification.XmlNotificationMessages;

import java.util.Date;
import java.util.EnumSet;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class CalendarIntentHelper
{

	private NotificationMode mode;
	private Activity activity;

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private void startCalendarIntent(final Uri uri, final String topic, final long beginDate, final int duration,
			final XmlEmailTemplate template)
	{
		// Only Invite inserts; every other mode, including a null mode, sends ACTION_EDIT.
		final String desiredAction = NotificationMode.Invite.equals(mode) ? Intent.ACTION_INSERT : Intent.ACTION_EDIT;
		// The end time is the begin time plus the duration in minutes converted to milliseconds: a
		// 90 minute schedule adds 5,400,000 ms.
		final Intent intent = new Intent(desiredAction)
				.setData(uri)
				.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginDate)
				.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, duration * 60 * 1000 + beginDate)
				.putExtra(Events.TITLE, topic)
				.putExtra(Events.DESCRIPTION, template != null ? template.getBody() : null)
				.putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY);

		// The result returns to the activity's onActivityResult under this request code.
		activity.startActivityForResult(intent, 43564);
	}

	public final CalendarIntentHelper configure(final Activity activity, final NotificationMode mode)
	{
		this.activity = activity;
		this.mode = mode;
		return this;
	}

	public void addToCalendar(final Uri uri, final ReservationId re, final XmlNotificationMessages messages)
	{
		if (re == null)
		{
			throw new IllegalArgumentException("Reservation must not be null");
		}

		final XmlEmailTemplate template = messages != null ? messages.getParticipantTemplate() : null;
		final XmlReservation reservation = Appliance.getDataStore().getReservation(re);
		final XmlSchedule schedule = reservation.getSchedule();

		// ONETIME and IMMEDIATE start at the schedule's begin date, ANYTIME starts now, and any
		// other type launches nothing.
		if (EnumSet.of(ScheduleType.ONETIME, ScheduleType.IMMEDIATE).contains(schedule.getType()))
		{
			startCalendarIntent(uri, reservation.getTopic(), schedule.getBeginDate().getTime(), schedule.getDuration(),
					template);
		}
		else if (EnumSet.of(ScheduleType.ANYTIME).contains(schedule.getType()))
		{
			startCalendarIntent(uri, reservation.getTopic(), new Date().getTime(), schedule.getDuration(), template);
		}

	}

}
