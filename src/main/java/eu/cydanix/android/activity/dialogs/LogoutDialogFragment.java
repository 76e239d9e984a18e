/*
 * Shows a yes/no logout dialog; confirming it calls logout on the host activity. onAttach requires
 * the activity to implement ReservationCallback and keeps it both as that callback and as the
 * dialog's context. onCreateDialog wires a LogoutAction through a DialogClickListener, and
 * LogoutAction reads the actions field on confirm.
 */
package eu.cydanix.android.activity.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import eu.cydanix.android.StringIds;
import eu.cydanix.android.service.ReservationCallback;

public class LogoutDialogFragment extends DialogFragment
{
    
    ReservationCallback actions;
    
    private Activity activity;
    
    @Override
    public void onAttach(Activity activity)
    {
        
        super.onAttach(activity);
        // Rejects a host without ReservationCallback when the fragment attaches, before any button
        // can be pressed.
        if (!(activity instanceof ReservationCallback))
        {
            throw new ClassCastException(activity.toString()
                    + " must implement ApplicationActions");
        }
        actions = (ReservationCallback)activity;
        this.activity = activity;
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        
        DialogResultHandler interaction = new LogoutAction(this);
        DialogClickListener listener = new DialogClickListener(interaction);
        return new AlertDialog.Builder(activity).setMessage(StringIds.dialog_logout_messages)
            .setPositiveButton(StringIds.yes, listener).setNegativeButton(StringIds.no, listener).create();
    }
}
