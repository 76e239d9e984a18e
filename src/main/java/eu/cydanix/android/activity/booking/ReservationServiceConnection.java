/*
 * Gives the edit activity its reservation service once the binding connects, and sets it to null
 * on disconnect. A connect while no form data exists starts loadReservation; a connect with data
 * already present, such as restored data, skips it.
 */
package eu.cydanix.android.activity.booking;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import eu.cydanix.android.service.reservation.ServiceBinder;

class ReservationServiceConnection implements ServiceConnection {

    final EditReservationActivity activity;

    ReservationServiceConnection(EditReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder iBinder) {

        ServiceBinder binder = (ServiceBinder) iBinder;
        this.activity.reservationService = binder.getService();
        if (this.activity.reservationData == null)
            this.activity.loadReservation();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.activity.reservationService = null;
    }
}
