/*
 * Shows a titled list of notification options for a reservation. The title is chosen from the
 * notification mode, and the list is invite_array for Invite or notify_array otherwise. A tap goes
 * through ChoiceClickListener to NotificationModeListener, which clears the matching intent extra
 * on the host and maps the index to a ReminderOption. The host must implement ReservationCallback
 * and be a FragmentActivity. Reservation id, mode and original date are saved to the bundle and
 * restored in onCreate and onCreateDialog.
 */
package eu.cydanix.android.activity.dialogs;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import eu.cydanix.android.ArrayResources;
import eu.cydanix.android.StringIds;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.enums.NotificationMode;
import eu.cydanix.android.service.ReservationCallback;

import java.util.Date;

/**
 * Fragment used by other activities to notify the participants. I.e. deleted, edited, and
 * in-vitation.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class NotificationModeDialog extends DialogFragment {

    ReservationId reservationId;
    NotificationMode notificationMode;

    /**
     * The host activity, set in onAttach; NotificationModeListener and MessageTemplateCallback
     * reach it through this field.
     */
    FragmentActivity dialogManager;
    /**
     * Saved as 0 when null, so after recreation it becomes new Date(0) rather than null.
     */
    Date originalDate;

    public NotificationModeDialog(ReservationId reservationId, NotificationMode mode, Date originalDate) {
        this.reservationId = reservationId;
        this.notificationMode = mode;
        this.originalDate = originalDate;
    }

    public NotificationModeDialog() {}

    /**
     * For example, Modify gives dialog_send_modify_messages. Any other mode throws
     * IllegalStateException, and a null mode throws NullPointerException from the switch.
     */
    private int getModeTitleRes(NotificationMode mode) {

        switch (mode) {
            case Invite:
                return StringIds.dialog_send_infite_messages;
            case Modify:
                return StringIds.dialog_send_modify_messages;
            case Cancel:
                return StringIds.dialog_send_delete_messages;
            default:
                throw new IllegalStateException("Mode unknown " + mode);
        }
    }

    private void restoreState(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            // Rebuilds the id from its legacy string; valueOf needs the exact enum name that
            // onSaveInstanceState wrote.
            this.reservationId = new ReservationId(savedInstanceState.getString("FRAGMENT_RESERVATION_ID"));
            this.notificationMode = NotificationMode.valueOf(savedInstanceState.getString("FRAGMENT_NOTIFICATION_MODE"));
            this.originalDate = new Date(savedInstanceState.getLong("FRAGMENT_ORIGINAL_DATE"));
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        if (!(activity instanceof ReservationCallback)) {
            throw new ClassCastException(activity.toString() + " must implement DialogManager");
        }
        // The FragmentActivity cast throws ClassCastException if the host is not one, even after
        // it passes the ReservationCallback check.
        dialogManager = (FragmentActivity) activity;
    }


    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        // Do restoring
        restoreState(savedInstanceState);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // For example, Invite shows invite_array, while Modify and Cancel both show notify_array.
        // Rows map to ReminderOption by index, so CALENDAR is row 0 and LATER is row 1.
        final int resourceToDisplay = NotificationMode.Invite.equals(this.notificationMode) ? ArrayResources.invite_array : ArrayResources.notify_array;  // Options

        // setItems makes a tap on each row call the ChoiceClickListener with that row's index.
        builder.setTitle(getModeTitleRes(notificationMode))
                .setItems(resourceToDisplay, new ChoiceClickListener(new NotificationModeListener(this)));
        return builder.create();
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
        outState.putString("FRAGMENT_NOTIFICATION_MODE", this.notificationMode.name());
        outState.putLong("FRAGMENT_ORIGINAL_DATE", this.originalDate == null ? 0L : this.originalDate.getTime());
    }
}
