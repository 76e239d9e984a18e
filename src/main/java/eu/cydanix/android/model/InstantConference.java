package eu.cydanix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Parcelable holder of a conference start date and its access code.
 */
public class InstantConference implements Parcelable {

	private Date date;
	private String accessCode;
	
	public InstantConference(Date date, String accessCode) {
		this.date = date;
		this.accessCode = accessCode;
	}

	/**
	 * Returns the start date of the conference.
	 */
	public Date getDate() {
		return this.date;
	}

	/**
	 * Returns the access code of the conference.
	 * 
	 */
	public String getAccessCode() {
		return this.accessCode;
	}

	/**
	 * Parcelable interface for object serialization.
	 */
	public static final Parcelable.Creator<InstantConference> CREATOR = new Parcelable.Creator<InstantConference>() {
		
		public InstantConference createFromParcel(Parcel in) {
			// read information about conference from parcel and create new object
			return new InstantConference(
					new Date(in.readLong()),
					in.readString()
			);
		}

		public InstantConference[] newArray(int size) {
			return new InstantConference[size];
		}

	};
	
	/**
	 * {@inheritDoc}
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	public void writeToParcel(Parcel dest, int flags) {
		// The date is written as epoch milliseconds before the code, and createFromParcel reads in
		// that order. The date must not be null here, since getTime is called on it.
		dest.writeLong(date.getTime());
		dest.writeString(accessCode);
	}

}
