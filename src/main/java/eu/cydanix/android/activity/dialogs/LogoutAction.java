package eu.cydanix.android.activity.dialogs;

class LogoutAction extends NoOpNegativeAction
{
    
    final LogoutDialogFragment owner;
    
    LogoutAction(LogoutDialogFragment owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onConfirm()
    {
        
        // Confirming calls logout on the attached activity's callback.
        owner.actions.logout();
    }
    
}
