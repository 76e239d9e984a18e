package eu.cydanix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Basic options for a contact of a virtual conference.
 */
public class ContactOptions implements Parcelable {
	/**
	 * If true, contact has moderator rights in conis.
	 */
	private final boolean moderator;
	
	/**
	 * If true, call is performed in addition to any other confis call 
	 * (phone, VoIP). If false, only this call is performed.
	 */
	private final boolean dialOut;
	
	/**
	 * Creates an object with the given options.
	 * 
	 * @param moderator If true contact has moderator rights in conis.
	 * @param dialOut If true the conis call is performed as dialOut.
	 */
	public ContactOptions(boolean moderator, boolean dialOut) {
		// Both fields are final, so options never change after creation; build a new object to
		// change them.
		this.moderator = moderator;
		this.dialOut = dialOut;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Returns true if dial out is used for the call or false otherwise.
	 * If it is true the call is performed in addition to any other 
	 * confis call (phone, VoIP). If it is false only this call will performed.
	 */
	public boolean isDialOut() {
		return dialOut;
	}
	
	/**
	 * Returns true if the moderator rights are allowed for the contact
	 * or false otherwise.
	 */
	public boolean isModerator() {
		return moderator;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void writeToParcel(Parcel out, int flags) {
		// Both flags go as one array, moderator first; createFromParcel reads them back at index 0
		// and 1, so the order here and there must match.
		out.writeBooleanArray(new boolean[]{moderator, dialOut});
	}
	
	/**
	 * Parcelable interface for object serialization.
	 */
	public static final Parcelable.Creator<ContactOptions> CREATOR = new Parcelable.Creator<ContactOptions>() {
		
		public ContactOptions createFromParcel(Parcel in) {
			
			// The array length comes from the parcel, so it holds two entries only when it was
			// written by writeToParcel above.
			boolean[] booleans = in.createBooleanArray();
			return new ContactOptions(booleans[0], booleans[1]);
		}
		
		public ContactOptions[] newArray(int size) {
			return new ContactOptions[size];
		}
		
	};
}
