/*
 * Backs a reservation list view with rows built from the application's data store. The adapter
 * keeps no list of its own: getCount, getItem and getReservation read the store's current
 * reservation list on each call, so rows follow whatever the store holds. getView lets
 * ArrayAdapter inflate or recycle the row. It then fills a running-conference indicator, the topic
 * and a schedule line, and, unless the large_landscape resource flag is set, duration, language
 * and feature labels.
 */
package eu.cydanix.android.reservation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.BoolResources;
import eu.cydanix.android.LayoutIds;
import eu.cydanix.android.StringIds;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.model.conference.XmlConference;
import eu.cydanix.android.model.enums.ConferenceState;
import eu.cydanix.android.model.enums.RecordingMode;
import eu.cydanix.android.model.enums.ScheduleType;

import java.util.List;
import java.util.Locale;

public class ReservationAdapter extends ArrayAdapter
{

	private Context context;

	public ReservationAdapter(final Context context)
	{
		super(context, LayoutIds.reservation_list_item, ViewIds.firstLineHead);
		this.context = context;
	}

	private List<XmlReservation> getReservations()
	{
		return Appliance.getDataStore().getReservations();
	}

	/**
	 * position indexes the store's list as it is now, so it must be below the current getCount.
	 */
	public XmlReservation getReservation(final int position)
	{
		return getReservations().get(position);
	}

	public void removeReservation(final XmlReservation reservation)
	{
	}

	@Override
	public int getCount()
	{
		return getReservations().size();
	}

	@Override
	public Object getItem(final int position)
	{
		return getReservation(position);
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent)
	{
		final Resources res = context.getResources();
		final XmlReservation reservation = getReservation(position);
		// The superclass inflates reservation_list_item when convertView is null and fills
		// firstLineHead from getItem; the topic set below overwrites that text.
		convertView = super.getView(position, convertView, parent);

		final View view = convertView.findViewById(ViewIds.statusColorContainer);
		final XmlConference active = Appliance.getDataStore().getConference(reservation.getId());
		// The indicator shows only when the store has a conference for this reservation's id in
		// state RUNNING; no conference hides it.
		ViewUtils.setVisible(view, active != null && ConferenceState.RUNNING.equals(active.getState()));

		final TextView firstLine = (TextView) convertView.findViewById(ViewIds.firstLineHead);
		if (firstLine != null)
		{
			firstLine.setText(TextFormat.orEmpty(reservation.getTopic()));
		}

		final TextView secondLine = (TextView) convertView.findViewById(ViewIds.secondLine);
		if (secondLine != null)
		{
			// ONETIME rows show the begin date formatted in the reservation's language, ANYTIME
			// and IMMEDIATE show a resource string, and any other type shows its enum constant
			// name.
			if (ScheduleType.ONETIME.equals(reservation.getSchedule().getType()))
			{
				secondLine.setText(TextFormat.formatDate(reservation.getSchedule().getBeginDate(),
						new Locale(reservation.getLanguage())));
			}
			else if (ScheduleType.ANYTIME.equals(reservation.getSchedule().getType()))

			{
				secondLine.setText(TextFormat.orEmpty(context.getResources().getString(StringIds.conference_anytime)));
			}
			else if (ScheduleType.IMMEDIATE.equals(reservation.getSchedule().getType()))

			{
				secondLine.setText(TextFormat.orEmpty(context.getResources().getString(StringIds.conference_immediate)));
			}
			else
			{
				secondLine.setText(reservation.getSchedule().getType().name());
			}
		}

		// When large_landscape is true, both detail areas are hidden and the block below is
		// skipped.
		ViewUtils.setVisible(convertView.findViewById(ViewIds.reservation_item_extras),
				!res.getBoolean(BoolResources.large_landscape));
		ViewUtils.setVisible(convertView.findViewById(ViewIds.reservation_item_features),
				!res.getBoolean(BoolResources.large_landscape));

		if (!res.getBoolean(BoolResources.large_landscape))
		{
			final TextView firstLineText = (TextView) convertView.findViewById(ViewIds.firstLineText);
			if (firstLineText != null)
			{
				// The minutes resource is a format string that receives the duration as its
				// argument.
				firstLineText.setText(res.getString(StringIds.duration)
						+ ": "
						+ res.getString(StringIds.minutes, reservation.getSchedule().getDuration()));
			}

			final View onlineCollaborationLabel = convertView.findViewById(ViewIds.label_for_online_collaboration);
			final View onlinePresentationLabel = convertView.findViewById(ViewIds.label_for_online_presentation);
			final View autoRecordingLabel = convertView.findViewById(ViewIds.label_for_auto_recording);
			final TextView languageLabel = (TextView) convertView.findViewById(ViewIds.label_for_language);
			// The reservation's language code is turned into a display name by a LanguageList
			// built for each row.
			languageLabel.setText(new LanguageList(getContext()).getLanguageName(reservation.getLanguage()));
			ViewUtils.setVisible(onlineCollaborationLabel, reservation.getOnlineSettings().getOnlineCollaborationEnabled());
			ViewUtils.setVisible(onlinePresentationLabel, reservation.getOnlineSettings().getOnlinePresentationEnabled());
			// The recording label appears only for AUTOMATIC mode; a null mode hides it.
			ViewUtils.setVisible(autoRecordingLabel, RecordingMode.AUTOMATIC.equals(reservation.getRecordingMode()));
		}

		return convertView;
	}

	/**
	 * Removal is routed to removeReservation instead of ArrayAdapter's own storage, since rows
	 * come from the data store.
	 */
	@Override
	public void remove(final Object object)
	{
		removeReservation((XmlReservation) object);
	}

}
