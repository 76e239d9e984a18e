/*
 * Shows a yes/no dialog about an edited calendar event, and names the event found for the
 * reservation. The host must implement ReservationCallback and is also cast to FragmentActivity in
 * onAttach. The event is located from the original start date and the reservation's schedule
 * duration. Both buttons go to a DialogClickListener wrapping a NotifyParticipantsTask that
 * receives this fragment. Reservation id, notification mode and original date are saved in
 * onSaveInstanceState and restored in onCreate and onCreateDialog.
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
import eu.cydanix.android.service.ReservationCallback;

import java.util.Date;

/**
 * Dialog shown for an edited calendar event
 */
public class EditEventDialogFragment extends DialogFragment {

    /**
     * Package-visible; it is set in onAttach once the host passes the ReservationCallback check.
     */
    ReservationCallback actions;
    ReservationId reservationId;
    NotificationMode notificationMode;

    FragmentActivity activity;
    /**
     * Saved as 0 when null, so after recreation a missing date becomes the epoch, new Date(0).
     */
    Date originalDate;

    public EditEventDialogFragment(ReservationId reservationId, NotificationMode mode, Date originalDate) {
        this.reservationId = reservationId;
        this.notificationMode = mode;
        this.originalDate = originalDate;
    }

    public EditEventDialogFragment() {}

    /**
     * Called from both onCreate and onCreateDialog; the second call simply overwrites the fields
     * again with the saved values.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            this.reservationId = new ReservationId(savedInstanceState.getString("FRAGMENT_RESERVATION_ID"));
            this.notificationMode = NotificationMode.valueOf(savedInstanceState.getString("FRAGMENT_NOTIFICATION_MODE"));
            this.originalDate = new Date(savedInstanceState.getLong("FRAGMENT_ORIGINAL_DATE"));
        }
    }

    /**
     * Finds the calendar event starting at originalDate, passing the reservation's schedule
     * duration as the delta to CalendarQuery.findEvent.
     */
    public CalendarEvent loadEvent() {
        int delta = Appliance.getDataStore().getReservation(this.reservationId).getSchedule().getDuration();
        final CalendarQuery query = new CalendarQuery(getActivity().getContentResolver());
        return query.findEvent(this.originalDate, delta);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        if (!(activity instanceof ReservationCallback)) {
            throw new ClassCastException(activity.toString() + " must implement ApplicationActions");
        }
        this.actions = (ReservationCallback) activity;

        // The host must also be a FragmentActivity; otherwise this cast throws ClassCastException.
        this.activity = (FragmentActivity) activity;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        CalendarEvent event = loadEvent();

        // Construct message
        String message = this.activity.getResources().getString(StringIds.dialog_edit_event_messages, event.title);
        final DialogInterface.OnClickListener clickListener = new DialogClickListener(new NotifyParticipantsTask(this));
        // Both buttons share the listener, which gets the pressed button's id from the dialog.
        return new AlertDialog.Builder(this.activity).setMessage(message).setPositiveButton(StringIds.yes, clickListener).setNegativeButton(StringIds.no, clickListener).create();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The id is stored as its legacy string and rebuilt by the ReservationId constructor on
        // restore. The mode is saved by enum name for valueOf.
        outState.putString("FRAGMENT_RESERVATION_ID", this.reservationId.getLegacyId());
        outState.putString("FRAGMENT_NOTIFICATION_MODE", this.notificationMode.name());
        outState.putLong("FRAGMENT_ORIGINAL_DATE", this.originalDate == null ? 0L : this.originalDate.getTime());
    }
}
