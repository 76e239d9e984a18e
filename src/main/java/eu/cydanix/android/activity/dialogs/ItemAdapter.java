package eu.cydanix.android.activity.dialogs;

/**
 * Position-indexed access to items, plus refresh and append.
 */
public interface ItemAdapter<T>
{
    
    T getItem(int pos);
    
    void refresh();
    
    void addItem(T uri);
    
}
