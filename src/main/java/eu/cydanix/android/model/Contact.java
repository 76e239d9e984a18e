/*
 * Holds one participant's data and moves it between components through a Parcel. writeToParcel
 * writes the four strings and then the options, and CREATOR reads them back in the same order
 * through the four-string constructor and setOptions. Because CREATOR reads exactly those fields,
 * a subclass can parcel its own data after them.
 */
package eu.cydanix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A conference participant as edited in the booking form: contact id, display name, phone, mail
 * and the moderator and dial-out options. PhoneContact extends it and parcels its own fields after
 * these.
 */
public class Contact implements Parcelable {

	private String contactId;

	private String displayName;

	private String phone;

	private String mail;

	/**
	 * Never null: a contact without options is a plain participant without dial-out.
	 */
	private ContactOptions options = new ContactOptions(false, false);

	/**
	 * Creates an empty contact.
	 */
	public Contact() {
	}

	/**
	 * Options keep their default, a plain participant without dial-out, until setOptions is
	 * called.
	 */
	public Contact(String contactId, String displayName, String phone, String mail) {
		this.contactId = contactId;
		this.displayName = displayName;
		this.phone = phone;
		this.mail = mail;
	}

	/**
	 * {@inheritDoc}
	 */
	public int describeContents() {
		return 0;
	}

	public String getContactId() {
		return contactId;
	}

	public String getDiplayName() {
		return displayName;
	}

	public String getPhone() {
		return phone;
	}

	public String getMail() {
		return mail;
	}

	public ContactOptions getOptions() {
		return options;
	}

	/**
	 * writeToParcel calls options.writeToParcel, so options must not be null when the contact is
	 * parcelled.
	 */
	public void setOptions(ContactOptions options) {
		this.options = options;
	}

	/**
	 * {@inheritDoc}
	 */
	public void writeToParcel(Parcel out, int flags) {
		// CREATOR reads the same sequence: id, name, phone, mail, options.
		out.writeString(contactId);
		out.writeString(displayName);
		out.writeString(phone);
		out.writeString(mail);
		options.writeToParcel(out, flags);
	}

	/**
	 * Parcelable interface for object serialization. It consumes exactly what writeToParcel
	 * writes, so PhoneContact can read its own fields after it.
	 */
	public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {

		public Contact createFromParcel(Parcel in) {
			// Java evaluates arguments from left to right, so the four reads take id, name, phone
			// and mail in the order written.
			Contact contact = new Contact(in.readString(), in.readString(), in.readString(), in.readString());
			// The options are read last because writeToParcel writes them last.
			contact.setOptions(ContactOptions.CREATOR.createFromParcel(in));
			return contact;
		}

		public Contact[] newArray(int size) {
			return new Contact[size];
		}

	};
}
