/*
 * Places a phone call into a reservation's conference. dial reads the reservation from the data
 * store, combines the configured dial-in number with the moderator and security codes through
 * DialInFormatter, and starts the call from the host given to setHost.
 */
package eu.cydanix.android.c.action;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.google.common.base.Strings;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.config.ConfigurationProvider;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.util.DialInFormatter;

public class CallHelper
{

	private FragmentActivity host;

	public final CallHelper setHost(final FragmentActivity host)
	{
		this.host = host;
		return this;
	}

	public void dial(final ReservationId reservationId)
	{
		final XmlReservation reservation = Appliance.getDataStore().getReservation(reservationId);
		if (reservation != null)
		{
			final String dialInNumber = ConfigurationProvider.getInstance().getDialInNumber();
			final String moderatorAccessCode = reservation.getModeratorAccessCode();
			final String securityCode = reservation.getAudioSettings().getDialInSettings().getDialInSecurityCode();

			// Without a dial-in number or a moderator code nothing is dialed; the security code is
			// passed on unchecked.
			if (!Strings.isNullOrEmpty(dialInNumber) && !Strings.isNullOrEmpty(moderatorAccessCode))
			{
				final String dialString = DialInFormatter.format(dialInNumber, moderatorAccessCode,
						securityCode);
				// ACTION_CALL dials directly, without the dialer asking for confirmation first.
				final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dialString));
				host.startActivity(intent);
			}
		}
	}

}
