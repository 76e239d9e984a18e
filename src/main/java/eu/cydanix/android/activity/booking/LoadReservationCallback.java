package eu.cydanix.android.activity.booking;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.c.callback.CallbackAdapter;
import eu.cydanix.android.model.ReservationData;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.service.ReservationManager;

/**
 * Runs after the reservations are fetched. It builds the form data from the stored reservation
 * with the given id and takes a fresh template as the base reservation, then lets the activity
 * show or hide the dial-out page for it.
 */
class LoadReservationCallback extends CallbackAdapter<Void> {

    final EditReservationActivity activity;
    private final ReservationId reservationId;

    public LoadReservationCallback(EditReservationActivity activity, ReservationId reservationId) {
        this.activity = activity;
        this.reservationId = reservationId;
    }

    @Override
    public void onSuccess(Void result) {

        ReservationManager dataStore = Appliance.getDataStore();
        this.activity.reservation = dataStore.createReservation();
        this.activity.reservationData = new ReservationData(dataStore.getReservation(this.reservationId));
        this.activity.onReservationLoaded();
    }
}
