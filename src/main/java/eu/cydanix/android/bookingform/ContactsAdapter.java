/*
 * Holds the participant contacts of a reservation in a list that is shared with the parent
 * adapter, and treats the list view's checked row as the current selection. add and removeSelected
 * work on the checked position, or on the end of the list when nothing is checked. Every change
 * ends by clearing the check and redrawing. populate loads the contacts and the checked index from
 * a ReservationContacts, and writeTo stores them back.
 */
package eu.cydanix.android.bookingform;

import android.widget.ListView;

import eu.cydanix.android.activity.booking.ReservationParticipantsFragment;
import eu.cydanix.android.model.Contact;
import eu.cydanix.android.model.ReservationContacts;
import eu.cydanix.android.reservation.ParticipantAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The editable participant list of the participants tab. It installs itself as the fragment's list
 * adapter; the selection is the list view's single checked row.
 */
public class ContactsAdapter extends ParticipantAdapter
{

	/**
	 * This is the same list object the superclass was built with, so every change made here is
	 * what the adapter displays once notifyDataSetChanged runs.
	 */
	private final List<Contact> contacts;

	private final ListView listView;

	public ContactsAdapter(ReservationParticipantsFragment fragment)
	{
		// A fresh list goes to the private constructor so the superclass and this class share that
		// one instance.
		this(fragment, new ArrayList<Contact>());
	}

	private ContactsAdapter(ReservationParticipantsFragment fragment, List<Contact> contacts)
	{
		super(fragment.getActivity(), contacts);
		this.contacts = contacts;
		this.listView = fragment.getListView();
		fragment.setListAdapter(this);
	}

	/**
	 * With a row selected, the contact replaces that row (the form shows the selected contact, so
	 * this changes it); otherwise it is appended.
	 */
	public void add(Contact contact)
	{
		if (hasSelection()) {
			contacts.set(listView.getCheckedItemPosition(), contact);
		}
		else {
			contacts.add(contact);
		}
		// Clearing also notifies the adapter, so every edit ends with a redraw and no row checked.
		clearSelection();
	}

	public void removeSelected()
	{
		if (hasSelection()) {
			// The checked position is read before clearSelection drops the check.
			contacts.remove(listView.getCheckedItemPosition());
		}
		clearSelection();
	}

	public void clearSelection()
	{
		listView.clearChoices();
		notifyDataSetChanged();
	}

	public boolean hasSelection()
	{
		return listView.getCheckedItemPosition() != ListView.INVALID_POSITION;
	}

	public void populate(ReservationContacts reservationContacts)
	{
		contacts.clear();
		contacts.addAll(reservationContacts.getContacts());
		clearSelection();
		// A negative stored index, such as the -1 that writeTo stores when nothing is checked,
		// leaves every row unchecked.
		if (reservationContacts.getSelectedIndex() >= 0) {
			listView.setItemChecked(reservationContacts.getSelectedIndex(), true);
		}
	}

	/**
	 * Writes a copy of the list and the selected index (-1 for none).
	 */
	public void writeTo(ReservationContacts reservationContacts)
	{
		reservationContacts.setContacts(new ArrayList<Contact>(contacts));
		reservationContacts.setSelectedIndex(listView.getCheckedItemPosition());
	}
}
