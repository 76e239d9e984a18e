/*
 * Receives a dialog's outcome; DialogClickListener calls onDismiss before onConfirm or onCancel.
 */
package eu.cydanix.android.activity.dialogs;

public interface DialogResultHandler
{
    
    void onConfirm();
    
    void onCancel();
    
    void onDismiss();
    
}
