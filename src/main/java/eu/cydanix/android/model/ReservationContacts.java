package eu.cydanix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts of a reservation plus editing state: the selected index, whether the editor is
 * visible, and the contact being edited.
 */
public class ReservationContacts implements Parcelable {

	/**
	 * The index which indicates which contact of the reservation is selected.
	 */
	private int selectedIndex = -1;
	
	/**
	 * True if the editor for editing a contact is visible.
	 */
	private boolean editorVisible = false;
	
	/**
	 * List for managing the contacts.
	 */
	private List<Contact> contacts;
	
	/**
	 * Current contact under edition.
	 */
	private Contact current = new Contact();
	
	/**
	 * Creates a ReservationContacts object with a default empty list.
	 */
	public ReservationContacts() {
		this(new ArrayList<Contact>());
	}
	
	/**
	 * Creates a ReservationContacts object with the given list.
	 */
	public ReservationContacts(ArrayList<Contact> contacts) {
		// The list is stored as given, not copied, so later changes by the caller show here.
		this.contacts = contacts;		
	}
	
	/**
	 * {@inheritDoc}
	 */
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Returns the list of contacts a reservation holds.
	 */
	public List<Contact> getContacts() {
		return contacts;
	}
	
	/**
	 * Returns the currently edited contact.
	 */
	public Contact getCurrent() {
		return current;
	}
	
	/**
	 * Returns the selected index which indicates which contact of the reservation is selected.
	 * Returns -1 If no contact is selected.
	 */
	public int getSelectedIndex() {
		return selectedIndex;
	}
	
	/**
	 * Returns true if the editor is visible.
	 */
	public boolean isEditorVisible() {
		return editorVisible;
	}

	/**
	 * Sets the contacts list.
	 */
	public void setContacts(List<Contact> contacts) {
		this.contacts = contacts;
	}
	
	/**
	 * Sets the current contact which is being edited.
	 */
	public void setCurrent(Contact current) {
		this.current = current;
	}

	/**
	 * Sets whether the editor is visible or not.
	 * true indicates visibility, false not.
	 */
	public void setEditorVisible(boolean editorVisible) {
		this.editorVisible = editorVisible;
	}

	/**
	 * Sets the selected contact index. Use -1 to not select any contact.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void writeToParcel(Parcel out, int flags) {
		// Written as is, -1 for no selection; the index is not checked against the list size.
		out.writeInt(selectedIndex);
		out.writeInt(editorVisible ? 1 : 0);
		// current is not parcelled; a recreated object starts with a new empty Contact.
		out.writeTypedList(contacts);
	}

	/**
	 * Parcelable interface for object serialization.
	 */
	public static final Parcelable.Creator<ReservationContacts> CREATOR = new Parcelable.Creator<ReservationContacts>() {
		public ReservationContacts createFromParcel(Parcel in) {
			int index = in.readInt();
			// Any value other than 1 reads as false.
			boolean visible = in.readInt() == 1;
			ArrayList<Contact> contacts = new ArrayList<Contact>();
			// Read order matches write order: index, visibility flag, then the list.
			in.readTypedList(contacts, Contact.CREATOR);
			
			ReservationContacts contactList = new ReservationContacts(contacts);
			contactList.setSelectedIndex(index);
			contactList.setEditorVisible(visible);
			
			return contactList;
		}

		public ReservationContacts[] newArray(int size) {
			return new ReservationContacts[size];
		}
	};
	
}
