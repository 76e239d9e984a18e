/*
 * Opens an email composer addressed to a reservation's participants. emailParticipants gathers one
 * address per participant along with the participant template, then sendEmail launches an
 * ACTION_SEND intent from the activity given to setActivity, which must be called first.
 */
package eu.cydanix.android.c.action;

import android.app.Activity;
import android.content.Intent;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.booking.XmlParticipant;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.model.notification.XmlEmailTemplate;
import eu.cydanix.android.model.notification.XmlNotificationMessages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class EmailInviter
{

	private Activity activity;

	private void sendEmail(final XmlEmailTemplate template, final Collection<String> addresses)
	{
		final Intent intent = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type limits the choice of handlers to apps that accept email.
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_EMAIL, addresses.toArray(new String[addresses.size()]));
		if (template != null)
		{
			intent.putExtra(Intent.EXTRA_SUBJECT, template.getSubject());
			intent.putExtra(Intent.EXTRA_TEXT, template.getBody());
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivityForResult(intent, 65463);
	}

	public final EmailInviter setActivity(final Activity activity)
	{
		this.activity = activity;
		return this;
	}

	public void emailParticipants(final ReservationId re, final XmlNotificationMessages messages)
	{
		final XmlEmailTemplate template = messages != null ? messages.getParticipantTemplate() : null;
		final XmlReservation reservation = Appliance.getDataStore().getReservation(re);
		// An unknown reservation yields no participants, so the composer still opens, with an
		// empty recipient list.
		final List<XmlParticipant> participants = reservation != null ? reservation.getParticipants() : Collections
				.<XmlParticipant> emptyList();
		final Collection<String> emails = new ArrayList<String>();
		for (final XmlParticipant participant : participants)
		{
			// Addresses are kept in participant order, duplicates included.
			emails.add(participant.getNotificationInfo().getEmailAddress());
		}
		sendEmail(template, emails);
	}

}
