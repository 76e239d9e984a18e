/*
 * Saves an edited reservation through the reservation service. Callers set the callback first,
 * since update hands it to saveReservation, and the result type it receives is ReservationId.
 */
package eu.cydanix.android.c.action;

import android.app.Activity;

import eu.cydanix.android.activity.booking.EditReservationActivity;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.c.callback.Callback;
import eu.cydanix.android.service.reservation.ReservationService;

public class ReservationUpdater
{

	private Activity activity;
	private final ReservationService service;
	private Callback<ReservationId> callback;
	private XmlReservation reservation;

	public ReservationUpdater(final ReservationService service)
	{
		this.service = service;
	}

	public final ReservationUpdater setActivity(final EditReservationActivity activity)
	{
		this.activity = activity;
		return this;
	}

	public ReservationUpdater setCallback(final Callback<ReservationId> callback)
	{
		this.callback = callback;
		return this;
	}

	public void update(final XmlReservation reservation)
	{
		this.reservation = reservation;
		// The reservation is also kept in a field; the outcome of the save arrives only through
		// the callback.
		service.saveReservation(reservation, callback);
	}

}
