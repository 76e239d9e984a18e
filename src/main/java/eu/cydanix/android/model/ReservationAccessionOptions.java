package eu.cydanix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.cydanix.android.model.enums.AnnouncementType;

/**
 * Options a moderator can set to specify the behavior when 
 * partcicipants join the conference.
 */
public class ReservationAccessionOptions implements Parcelable {

	/**
	 * If true an announcement is made, if new participants
	 * added during an running conference.
	 */
	private boolean participantsAddedLoud = false;

	/**
	 * Type of the announcement when a participant added via phone enters the conference.
	 */
	private AnnouncementType entryAnnouncement = AnnouncementType.BEEP;

	/**
	 * Type of the announcement when a participant leaves the conference.
	 */
	private AnnouncementType leftAnnouncement = AnnouncementType.NONE;

	/**
	 * {@inheritDoc}
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the annoucement type, when a participant added via phone enters the conference.
	 */
	public AnnouncementType getEntryAnnouncement() {
		return entryAnnouncement;
	}

	/**
	 * Returns the annoucement type, when a participant leaves the conference.
	 */
	public AnnouncementType getLeftAnnouncement() {
		return leftAnnouncement;
	}

	/**
	 * redturns true if an announcement is made, if new participants
	 * added during an running conference. 
	 * Returns false if it is not announced when a new participants will be added.
	 */
	public boolean isParticipantsAddedLoud() {
		return participantsAddedLoud;
	}

	/**
	 * Sets the annoucement type. When a participant added via phone enters the conference,
	 * the announcement is made.
	 */
	public void setEntryAnnouncement(AnnouncementType entryAnnouncement) {
		// A null argument is ignored, and the previous value stays. That value is BEEP until it is
		// first set.
		if (entryAnnouncement != null) {
			this.entryAnnouncement = entryAnnouncement;
		}
	}
	
	/**
	 * Sets the annoucement type. When a participant leaves the conference,
	 * the announcement is made.
	 */
	public void setLeftAnnouncement(AnnouncementType leftAnnouncement) {
		// A null argument is ignored, and the previous value stays. That value is NONE until it is
		// first set.
		if (leftAnnouncement != null) {
			this.leftAnnouncement = leftAnnouncement;
		}
	}

	/**
	 * Sets whether an announcement is made when new participants are added during an running conference.
	 * true activates the announcement.
	 */
	public void setParticipantsAddedLoud(boolean participantsAddedLoud) {
		this.participantsAddedLoud = participantsAddedLoud;
	}

	/**
	 * {@inheritDoc}
	 */
	public void writeToParcel(Parcel out, int flags) {
		// The flag goes as an int, 1 for true and 0 for false. createFromParcel treats any value
		// other than 1 as false.
		out.writeInt(participantsAddedLoud ? 1 : 0);
		// Enums are written by name and read back with valueOf, which throws for unknown names.
		// Renaming an AnnouncementType constant therefore breaks reading parcels that hold the old
		// name.
		out.writeString(entryAnnouncement.name());
		out.writeString(leftAnnouncement.name());
	}

	/**
	 * Parcelable interface for object serialization.
	 */
	public static final Parcelable.Creator<ReservationAccessionOptions> CREATOR = new Parcelable.Creator<ReservationAccessionOptions>() {
		public ReservationAccessionOptions createFromParcel(Parcel in) {

			// Starts from the defaults and overwrites each field in write order: loud flag, entry
			// announcement, left announcement.
			ReservationAccessionOptions createdOptions = new ReservationAccessionOptions();
			createdOptions.setParticipantsAddedLoud(in.readInt() == 1);
			createdOptions.setEntryAnnouncement(AnnouncementType.valueOf(in.readString()));
			createdOptions.setLeftAnnouncement(AnnouncementType.valueOf(in.readString()));
			
			return createdOptions;
		}

		public ReservationAccessionOptions[] newArray(int size) {
			return new ReservationAccessionOptions[size];
		}
	};

}
