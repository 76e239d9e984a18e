/*
 * Asks whether to send invitation, modification or cancellation notices for a reservation and, on
 * confirm, hands off to ReservationNotificationAction. The reservation id, mode and optional
 * original date come from the constructor. They are saved in onSaveInstanceState and restored from
 * the saved bundle in both onCreateDialog and onActivityCreated. onAttach must run before
 * onCreateDialog, because it sets the ReservationCallback and FragmentActivity that the action and
 * the dialog builder use. The mode picks both the message and the negative button label.
 */
package eu.cydanix.android.activity.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import eu.cydanix.android.StringIds;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.enums.NotificationMode;
import eu.cydanix.android.service.ReservationCallback;

import java.util.Date;

public class ReservationNotificationDialog extends DialogFragment
{
    
    ReservationId reservationId;
    
    NotificationMode mode;
    
    Date originalDate;
    
    ReservationCallback actions;
    
    FragmentActivity host;
    
    /**
     * Used when the framework recreates the fragment; the fields are then filled only from the
     * saved state bundle.
     */
    public ReservationNotificationDialog()
    {}
    
    public ReservationNotificationDialog(ReservationId reservationId, NotificationMode mode, Date originalDate)
    {
        
        this.reservationId = reservationId;
        this.mode = mode;
        this.originalDate = originalDate;
    }
    
    /**
     * Get the dialog message to show.
     */
    private int getDialogMessageResId(final NotificationMode mode)
    {
        
        int dialogText;
        // For example, Modify maps to dialog_send_modify_messages; a null mode throws
        // NullPointerException at the switch, before the default branch is reached.
        switch (mode)
        {
            case Invite:
            {
                dialogText = StringIds.dialog_send_infite_messages;
                break;
            }
            case Modify:
            {
                dialogText = StringIds.dialog_send_modify_messages;
                break;
            }
            case Cancel:
            {
                dialogText = StringIds.dialog_send_delete_messages;
                break;
            }
            default:
            {
                throw new IllegalStateException("Mode unknown " + mode);
            }
        }
        return dialogText;
    }
    
    private void restoreArguments(Bundle savedInstanceState)
    {
        
        // With no saved state, the values set by the constructor stay as they are.
        if (savedInstanceState != null)
        {
            // These keys must match those written by onSaveInstanceState exactly.
            reservationId = new ReservationId(savedInstanceState.getString("FRAGMENT_RESERVATION_ID"));
            mode = NotificationMode.valueOf(savedInstanceState.getString("FRAGMENT_NOTIFICATION_MODE"));
            // A null date was saved as 0, so 0 restores it as null.
            long date = savedInstanceState.getLong("FRAGMENT_ORIGINAL_DATE");
            originalDate = (date == 0L) ? null : new Date(date);
        }
    }
    
    @Override
    public void onAttach(Activity activity)
    {
        
        super.onAttach(activity);
        if (!(activity instanceof ReservationCallback))
        {
            throw new ClassCastException(activity.toString()
                    + " must implement ApplicationActions");
        }
        actions = (ReservationCallback)activity;
        // A ReservationCallback that is not a FragmentActivity fails this cast with
        // ClassCastException.
        host = (FragmentActivity)activity;
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        
        // Restore first, because the mode selects the message and the button label below.
        restoreArguments(savedInstanceState);
        
        DialogResultHandler confirmation = new ReservationNotificationAction(this);
        
        DialogClickListener listener = new DialogClickListener(confirmation);
        return new AlertDialog.Builder(host).setMessage(getDialogMessageResId(mode))
            .setPositiveButton(StringIds.yes, listener)
            .setNegativeButton((NotificationMode.Invite.equals(mode)) ? StringIds.later : StringIds.no,
                listener).create();
    }
    
    @Override
    public void onActivityCreated(final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Runs the same restore after creation; it does nothing when the bundle is null.
        restoreArguments(savedInstanceState);
    }
    
    @Override
    public void onSaveInstanceState(final Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saving calls methods on reservationId and mode, so both must be non-null by this point.
        outState.putString("FRAGMENT_RESERVATION_ID", reservationId.getLegacyId());
        outState.putString("FRAGMENT_NOTIFICATION_MODE", mode.name());
        outState.putLong("FRAGMENT_ORIGINAL_DATE", (originalDate == null) ? 0L : originalDate.getTime());
    }
}
