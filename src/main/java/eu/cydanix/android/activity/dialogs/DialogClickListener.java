/*
 * Routes AlertDialog button clicks to a DialogResultHandler: the positive and negative buttons
 * both dismiss the dialog and call onDismiss, then call onConfirm or onCancel. Any other button
 * code does nothing.
 */
package eu.cydanix.android.activity.dialogs;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener
{
    
    private DialogResultHandler handler;
    
    public DialogClickListener(DialogResultHandler handler)
    {
        this.handler = handler;
    }
    
    @Override
    public void onClick(DialogInterface d, int which)
    {
        
        switch (which)
        {
            // onDismiss runs before onConfirm, so a handler's cleanup happens before it acts on
            // the result.
            case DialogInterface.BUTTON_POSITIVE:
                d.dismiss();
                handler.onDismiss();
                handler.onConfirm();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                d.dismiss();
                handler.onDismiss();
                handler.onCancel();
                break;
        }
    }
}
