/*
 * Asks whether to delete the calendar event tied to a reservation, and names the event in the
 * message. The event is found by querying the calendar with the original date and the
 * reservation's schedule duration. Both buttons go to a DialogClickListener wrapping
 * SendEmailAction, which deletes the event and sends mail on confirm. Reservation id, notification
 * mode and original date are saved to the bundle and restored in onCreate and onCreateDialog, so
 * the fragment can be recreated through the empty constructor.
 */
package eu.cydanix.android.activity.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.StringIds;
import eu.cydanix.android.calendar.CalendarQuery;
import eu.cydanix.android.model.CalendarEvent;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.enums.NotificationMode;

import java.util.Date;

public class DeleteEventDialogFragment extends DialogFragment {

    ReservationId reservationId;
    private NotificationMode notificationMode;

    /**
     * Set in onAttach; SendEmailAction uses it to start the e-mail activity.
     */
    FragmentActivity activity;
    /**
     * Start of the event to look up. It is saved as 0 when null, so a null date comes back after
     * recreation as new Date(0) rather than null.
     */
    Date originalDate;

    public DeleteEventDialogFragment() {}

    public DeleteEventDialogFragment(ReservationId reservationId, NotificationMode mode, Date originalDate) {
        this.reservationId = reservationId;
        this.notificationMode = mode;
        this.originalDate = originalDate;
    }

    private void restoreState(Bundle savedInstanceState) {
        // Reads all three keys whenever a bundle exists; they are the ones written by
        // onSaveInstanceState below.
        if (null != savedInstanceState) {
            this.reservationId = new ReservationId(savedInstanceState.getString("FRAGMENT_RESERVATION_ID"));
            this.notificationMode = NotificationMode.valueOf(savedInstanceState.getString("FRAGMENT_NOTIFICATION_MODE"));
            this.originalDate = new Date(savedInstanceState.getLong("FRAGMENT_ORIGINAL_DATE"));
        }
    }

    /**
     * Finds the calendar event from the original start date and the reservation's duration.
     * SendEmailAction repeats the same lookup on confirm.
     */
    public CalendarEvent loadEvent() {
        int delta = Appliance.getDataStore().getReservation(this.reservationId).getSchedule().getDuration();
        final CalendarQuery query = new CalendarQuery(getActivity().getContentResolver());
        return query.findEvent(this.originalDate, delta);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.activity = (FragmentActivity) activity;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        CalendarEvent event = loadEvent();
        // The event title fills the placeholder in the delete message string.
        String message = this.activity.getResources().getString(StringIds.dialog_delete_event_messages, event.title);
        // Both buttons share one listener, which receives the pressed button's id from the dialog.
        final DialogInterface.OnClickListener clickListener = new DialogClickListener(new SendEmailAction(this));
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
        // The id is stored as its legacy string and rebuilt through the ReservationId constructor
        // on restore. The mode is stored by enum name so that valueOf can read it back.
        outState.putString("FRAGMENT_RESERVATION_ID", this.reservationId.getLegacyId());
        outState.putString("FRAGMENT_NOTIFICATION_MODE", this.notificationMode.name());
        outState.putLong("FRAGMENT_ORIGINAL_DATE", this.originalDate == null ? 0L : this.originalDate.getTime());
    }
}
