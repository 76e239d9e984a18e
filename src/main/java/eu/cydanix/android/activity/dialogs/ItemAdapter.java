package eu.cydanix.android.activity.dialogs;

/**
 * Position-indexed access to items, plus refresh and selection.
 */
public interface ItemAdapter<T>
{
    
    T getItem(int pos);
    
    void refresh();
    
    void onSelect(T item);
    
}
