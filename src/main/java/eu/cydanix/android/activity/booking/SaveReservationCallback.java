/*
 * Result handler for saving a reservation. Success returns to the list with the saved id and the
 * begin date captured before the update. Failure shows an error dialog.
 */
package eu.cydanix.android.activity.booking;

import eu.cydanix.android.activity.dialogs.MessageDialogFragment;
import eu.cydanix.android.c.callback.CallbackAdapter;
import eu.cydanix.android.model.ReservationId;

import java.util.Date;

class SaveReservationCallback extends CallbackAdapter<ReservationId> {

    final EditReservationActivity activity;
    final Date date;

    SaveReservationCallback(EditReservationActivity activity, Date date) {
        this.activity = activity;
        this.date = date;
    }

    @Override
    public void onSuccess(ReservationId reservationId) {
        this.activity.returnToList(reservationId, this.date);
    }

    @Override
    public void onError(String error) {

        // For example, an error text "timeout" is shown as "Save reservation failed. timeout".
        error = "Save reservation failed. " + error;

        new MessageDialogFragment(error).show(this.activity.getSupportFragmentManager(),
                "error_message_tag");
    }
}
