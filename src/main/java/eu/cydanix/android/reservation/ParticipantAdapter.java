/*
 * Backs a list view of conference participants with a caller-supplied list of contacts. Row count
 * and items come from that list rather than from the ArrayAdapter's own store, and each row shows
 * the contact's name, phone and mail, with moderator and dial-out labels shown or hidden.
 */
package eu.cydanix.android.reservation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import eu.cydanix.android.LayoutIds;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.model.Contact;

import java.util.List;

public class ParticipantAdapter extends ArrayAdapter{
	private List<Contact> contacts;

	public ParticipantAdapter(Context context, List<Contact> contacts) {
		// The base adapter's own item list stays empty, which is why getCount and getItem are
		// overridden to read from contacts instead.
		super(context, LayoutIds.participant_list_item, ViewIds.firstLineHead);				
		this.contacts = contacts;
	}
	
	public Contact getContact(int position)
	{
		return contacts.get(position);
	}
	
    public void removeContact(final Contact contact) {

	}	

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return getContact(position);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		final Contact contact = getContact(position);
			
		// The base adapter inflates or reuses the row layout and writes the item's toString into
		// firstLineHead, which the name set just below then replaces.
		View v = super.getView(position, convertView, parent);

        final TextView nameView = ((TextView)v.findViewById(ViewIds.firstLineHead));
        // Each view is looked up by id and left alone when the row layout lacks it, so one adapter
        // can serve layouts without some of these fields.
        if (nameView != null) {
            nameView.setText(TextFormat.orEmpty(contact.getDiplayName()));
        }

        final TextView phoneView = ((TextView)v.findViewById(ViewIds.firstLineText));
        if (phoneView != null) {
			phoneView.setText(TextFormat.orEmpty(contact.getPhone()));
		}

		final TextView mailView = ((TextView)v.findViewById(ViewIds.secondLine));
        if (mailView != null) {
            mailView.setText(TextFormat.orEmpty(contact.getMail()));
        }

		final View moderatorLabel = v.findViewById(ViewIds.roleLabel);
		// Label visibility follows the contact's options, so a reused row never keeps the previous
		// contact's labels.
		ViewUtils.setVisible(moderatorLabel, contact.getOptions().isModerator());

		final View dialOutLabel = v.findViewById(ViewIds.callLabel);
		ViewUtils.setVisible(dialOutLabel, contact.getOptions().isDialOut());

		return v;
	}

	@Override
	public void remove(Object object) {
		removeContact((Contact)object);
	}

}
