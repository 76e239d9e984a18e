/*
 * Adapts an ItemAdapter to a click on a dialog list row. On each tap it first calls refresh on the
 * adapter, then passes the item at the tapped index to onSelect.
 */
package eu.cydanix.android.activity.dialogs;

import android.content.DialogInterface;

public class ChoiceClickListener<T> implements DialogInterface.OnClickListener {

    private ItemAdapter<T> callback;

    public ChoiceClickListener(ItemAdapter<T> callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(DialogInterface dialog, int item) {

        callback.refresh();
        callback.onSelect(this.callback.getItem(item));
    }
}
