package eu.cydanix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A Contact extended by phone id, lookup key and phone numbers. It parcels the base Contact fields
 * first, then its own.
 */
public class PhoneContact extends Contact implements Parcelable {
	
	/**
	 * Id of the contact's phone.
	 */
	private Long phoneId;
	
	/**
	 * Lookup key of the contact's phone.
	 */
	private String lookupKey;
	
	/**
	 * List of the contact's phone numbers.
	 */
	private List<ContactDetails> phones;
	
	/**
	 * Creates a new object. It combines the given contact object with
	 * additional phone data.
	 * 
	 * @param phoneId Id of the contact's phone.
	 * @param lookupKey Lookup key of the contact's phone.
	 * @param phones List of the contact's phone numbers.
	 * @param contact Contact object that defines other propterties of this object.
	 */
	public PhoneContact(long phoneId, String lookupKey, List<ContactDetails> phones, Contact contact) {
		// Only the four base values are copied from contact; the contact object itself is not
		// kept.
		super(contact.getContactId(), contact.getDiplayName(), contact.getPhone(), contact.getMail());
		this.phoneId = phoneId;
		this.lookupKey = lookupKey;
		this.phones = phones;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Returns the lookup key of the contact's phone.
	 */
	public String getLookupKey() {
		return lookupKey;
	}
	
	/**
	 * Returns the id of the contact's phone.
	 */
	public Long getPhoneId() {
		return phoneId;
	}
	
	/**
	 * Returns the list of the contact's phone numbers.
	 */
	public List<ContactDetails> getPhones() {
		return phones;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		// These are written after the base fields in a fixed order: id, lookup key, list.
		// createFromParcel must read the same sequence.
		out.writeLong(phoneId);
		out.writeString(lookupKey);
		out.writeTypedList(phones);
	}
	
	/**
	 * Parcelable interface for object serialization.
	 */
	public static final Parcelable.Creator<PhoneContact> CREATOR = new Parcelable.Creator<PhoneContact>() {
		
		public PhoneContact createFromParcel(Parcel in) {
			
			// Contact.CREATOR must consume exactly what super.writeToParcel wrote, or the phone
			// fields that follow are read from the wrong position.
			Contact contact = Contact.CREATOR.createFromParcel(in);
			long phoneId = in.readLong();
			String lookupKey = in.readString();
			// A new list is filled, so the recreated object never shares a list with the one that
			// was written.
			List<ContactDetails> phones = new ArrayList<ContactDetails>();
			in.readTypedList(phones, ContactDetails.CREATOR);
			
			return new PhoneContact(phoneId, lookupKey, phones, contact);
		}
		
		public PhoneContact[] newArray(int size) {
			return new PhoneContact[size];
		}
		
	};

}
