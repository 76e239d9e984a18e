/*
 * Runs when the reservation template arrives. The template becomes the base reservation, the form
 * data is built from it, and the activity then hides the dial-out page if dial-out is off.
 */
package eu.cydanix.android.activity.booking;

import eu.cydanix.android.c.callback.CallbackAdapter;
import eu.cydanix.android.model.ReservationData;
import eu.cydanix.android.model.booking.XmlReservation;

class ReservationCallback extends CallbackAdapter<XmlReservation> {

    final EditReservationActivity activity;

    ReservationCallback(EditReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(XmlReservation reservation) {
        this.activity.reservation = reservation;
        this.activity.reservationData = new ReservationData(this.activity.reservation);
        this.activity.onReservationLoaded();
    }
}
