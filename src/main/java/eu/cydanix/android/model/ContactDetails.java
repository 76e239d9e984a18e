/*
 * Holds one phone number of a contact and its provider type and carries both through a Parcel.
 * writeToParcel writes the number and then the type, and CREATOR reads them in that order.
 */
package eu.cydanix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One phone entry of a device contact: the number and its type as the contacts provider gives
 * them (ContactsContract.CommonDataKinds.Phone.TYPE_*).
 */
public class ContactDetails implements Parcelable {

	private final String number;

	private final int type;

	public ContactDetails(String number, int type) {
		this.number = number;
		this.type = type;
	}

	/**
	 * {@inheritDoc}
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	public void writeToParcel(Parcel out, int flags) {
		// CREATOR must read these two values in this same order.
		out.writeString(number);
		out.writeInt(type);
	}

	/**
	 * Parcelable interface for object serialization.
	 */
	public static final Parcelable.Creator<ContactDetails> CREATOR = new Parcelable.Creator<ContactDetails>() {

		public ContactDetails createFromParcel(Parcel in) {
			// Read into a local first so that the number is taken from the parcel before the type.
			String number = in.readString();
			return new ContactDetails(number, in.readInt());
		}

		public ContactDetails[] newArray(int size) {
			return new ContactDetails[size];
		}

	};
}
