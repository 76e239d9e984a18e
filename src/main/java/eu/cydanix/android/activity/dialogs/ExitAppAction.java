/*
 * Confirming the exit dialog finishes the activity that ExitAppDialogFragment stored; cancelling
 * keeps the inherited behavior.
 */
package eu.cydanix.android.activity.dialogs;

class ExitAppAction extends NoOpNegativeAction
{
    
    final ExitAppDialogFragment owner;
    
    ExitAppAction(ExitAppDialogFragment owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onConfirm()
    {
        
        owner.activity.finish();
    }
    
}
