/*
 * Asks the user to confirm deleting a reservation, and shows its topic from the data store in the
 * message. The host activity must implement ReservationCallback; onAttach checks this and keeps
 * the host as actions. ConfirmDeleteAction calls actions to cancel the reservation when the user
 * confirms. Only the reservation id is kept across recreation: it is saved as its legacy string
 * and restored in onCreate and onCreateDialog.
 */
package eu.cydanix.android.activity.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.StringIds;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.service.ReservationCallback;

public class DeleteReservationDialogFragment extends DialogFragment {

    /**
     * Package-visible so that ConfirmDeleteAction can reach it; it is set only in onAttach.
     */
    ReservationCallback actions;
    private Activity activity;
    ReservationId reservationId;

    public DeleteReservationDialogFragment(ReservationId reservationId) {
        this.reservationId = reservationId;
    }

    public DeleteReservationDialogFragment() {}

    private void restoreState(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            this.reservationId = new ReservationId(savedInstanceState.getString("FRAGMENT_RESERVATION_ID"));
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        if (!(activity instanceof ReservationCallback)) {
            // The check runs on attach, before any dialog is built, so a wrong host fails before
            // the user sees the question.
            throw new ClassCastException(activity.toString() + " must implement ApplicationActions");
        }
        this.actions = (ReservationCallback) activity;

        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        // The reservation must be present in the data store for the topic lookup.
        final String topic = Appliance.getDataStore().getReservation(reservationId).getTopic();
        String message = this.activity.getResources().getString(StringIds.dialog_reservation_delete_messages, topic);
        // Both buttons share this listener; ConfirmDeleteAction does nothing on cancel or dismiss.
        final DialogInterface.OnClickListener clickListener = new DialogClickListener(new ConfirmDeleteAction(this));
        return new AlertDialog.Builder(this.activity)
                .setMessage(message)
                .setPositiveButton(StringIds.yes, clickListener)
                .setNegativeButton(StringIds.no, clickListener)
                .create();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FRAGMENT_RESERVATION_ID", this.reservationId.getLegacyId());
    }
}
