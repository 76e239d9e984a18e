/*
 * Shows a yes/no exit dialog, and confirming it finishes the host activity. onAttach stores the
 * activity. onCreateDialog then builds the AlertDialog, with one DialogClickListener wired to an
 * ExitAppAction that reads the stored activity when the user confirms.
 */
package eu.cydanix.android.activity.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import eu.cydanix.android.StringIds;

public class ExitAppDialogFragment extends DialogFragment
{
    
    /**
     * Null until onAttach runs; both onCreateDialog and ExitAppAction depend on it being set.
     */
    Activity activity;
    
    //<editor-fold defaultstate="collapsed" desc="Public Interface">
    @Override
    public void onAttach(Activity activity)
    {
        
        super.onAttach(activity);
        this.activity = activity;
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        
        DialogResultHandler interaction = new ExitAppAction(this);
        DialogClickListener listener = new DialogClickListener(interaction);
        return new AlertDialog.Builder(activity).setMessage(StringIds.dialog_exit_app_messages)
            .setPositiveButton(StringIds.yes, listener).setNegativeButton(StringIds.no, listener).create();
    }
    //</editor-fold>
    
}
