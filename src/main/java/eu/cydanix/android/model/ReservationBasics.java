package eu.cydanix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.cydanix.android.model.enums.RecordingMode;
import eu.cydanix.android.model.enums.ScheduleType;

import java.util.Date;

/**
 * Basic settings of a conference reservation. Every field starts with a default, except the
 * dial-in number and the two access codes, which start null.
 */
public class ReservationBasics implements Parcelable {
	
	/**
	 * Topic of the conference.
	 */
	private String topic = "";
	
	/**
	 * Language, in which the conference is held.
	 */
	private String language = "";
	
	/**
	 * Number from which the conference can be dialed in.
	 */
	private String dialInNumber;
	
	/**
	 * Access code to reach the conference as moderator.
	 */
	private String accessCodeModerator;
	
	/**
	 * Access code to reach the conference as participant.
	 */
	private String accessCodeParticipant;
	
	/**
	 * Type of the schedule.
	 */
	private ScheduleType type = ScheduleType.ONETIME;
	
	/**
	 * Date when the conference begins.
	 */
	private Date beginDate = new Date();
	
	/**
	 * Duration of the confernce. Is measured in minutes.
	 */
	private int duration = 60;
	
	/**
	 * Mode how recording is set for the conference.
	 */
	private RecordingMode recordingMode = RecordingMode.MANUAL;
	
	/**
	 * If true it is permitted to define parameters to set calls via phone number
	 * before conference start.
	 */
	private boolean dialOut = false;
	
	/**
	 * If true it is permitted to conduct and forward a conference from a destined moderator
	 * location.
	 */
	private boolean standalone = false;
	
	/**
	 * Enables the online collaboration whith the conis Plug'n'Share desktop app.
	 * True activates it.
	 */
	private boolean onlineCollaborationEnabled = false;
	
	/**
	 * Enables the online presentation in connection with the conis online collaboration.
	 * True activates it.
	 */
	private boolean onlinePresentationEnabled = false;
	
	/**
	 * Enables the waiting room. True activates it.
	 */
	private boolean waitingRoomEnabled = false;
	
	/**
	 * Enables the automatic ending when the moderator hangs up.
	 * True activated it, so the conference will end when the moderator hangs up.
	 */
	private boolean endOnModeratorHangUpEnabled = false;
	
	
	/**
	 * Returns a ReservationBasics object with default values.
	 */
	public ReservationBasics() {
		// initialize every parameter with der default value
	}
	
	/**
	 * {@inheritDoc}
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the access code to reach the conference as moderator.
	 */
	public String getAccessCodeModerator() {
		return accessCodeModerator;
	}

	/**
	 * Returns the access code to reach the conference as participant.
	 */
	public String getAccessCodeParticipant() {
		return accessCodeParticipant;
	}

	/**
	 * Returns the dial in number of the conference.
	 */
	public String getDialInNumber() {
		return dialInNumber;
	}

	/**
	 * Returns the duration of the conference. Is measured in minutes.
	 */
	public int getDuration() {
		return duration;
	}

	/**
	 * Returns the language of the conference.
	 */
	public String getLanguage() {
		return language;
	}
	
	/**
	 * Returns the recording mode for the conference.
	 */
	public RecordingMode getRecordingMode() {
		return recordingMode;
	}
	
	/**
	 * Returns the beginning date and time of the conference.
	 */
	public Date getBeginDate() {
		return beginDate;
	}

	/**
	 * Returns the topic of the conference.
	 */
	public String getTopic() {
		return topic;
	}

	/**
	 * Returns the schedule type.
	 */
	public ScheduleType getType() {
		return type;
	}

	/**
	 * Returns true if dialOut is permitted. Returns false otherwise.
	 */
	public boolean isDialOut() {
		return dialOut;
	}

	/**
	 * Returns true if the conference will end when the moderator hangs up.
	 * Returns false this behaviour is deactivated.
	 */
	public boolean isEndOnModeratorHangUpEnabled() {
		return endOnModeratorHangUpEnabled;
	}

	/**
	 * Returns true if the online collaboration mode is enabled.
	 * Returns false otherwise.
	 */
	public boolean isOnlineCollaborationEnabled() {
		return onlineCollaborationEnabled;
	}

	/**
	 * Returns true if the online presentation mode is enabled.
	 * Returns false otherwise.
	 */
	public boolean isOnlinePresentationEnabled() {
		return onlinePresentationEnabled;
	}

	/**
	 * Retruns true if a moderator can conduct and forward a conference from a destined location.
	 * Returns false otherwise.
	 */
	public boolean isStandalone() {
		return standalone;
	}

	/**
	 * Returns true if the waiting room is enabled.
	 * Returns false if a waiting room is not used.
	 */
	public boolean isWaitingRoomEnabled() {
		return waitingRoomEnabled;
	}

	/**
	 * Sets the access code for a moderator.
	 */
	public void setAccessCodeModerator(String accessCodeModerator) {
		this.accessCodeModerator = accessCodeModerator;
	}

	/**
	 * Sets the access code for a participant.
	 */
	public void setAccessCodeParticipant(String accessCodeParticipant) {
		this.accessCodeParticipant = accessCodeParticipant;
	}

	/**
	 * Sets the beginning date and time of the conference.
	 */
	public void setBeginDate(Date beginDate) {
		// null is accepted and survives parcelling as the -1 marker.
		this.beginDate = beginDate;
	}

	/**
	 * Sets the dial in number.
	 */
	public void setDialInNumber(String dialInNumber) {
		this.dialInNumber = dialInNumber;
	}

	/**
	 * Sets the dialOut mode. true activates this mode, it is deactivated with false.
	 */
	public void setDialOut(boolean dialOut) {
		this.dialOut = dialOut;
	}

	/**
	 * Sets the duration of the conference. Is measured in minutes.
	 */
	public void setDuration(int duration) {
		// There is no range check; the value is parcelled as given, in minutes.
		this.duration = duration;
	}

	/**
	 * Sets the end on moderator hang up mode. true activates this mode, it is deactivated with false.
	 */
	public void setEndOnModeratorHangUpEnabled(boolean endOnModeratorHangUpEnabled) {
		this.endOnModeratorHangUpEnabled = endOnModeratorHangUpEnabled;
	}

	/**
	 * Sets the language of the conference.
	 */
	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * Sets the online collaboration mode. true activates this mode, it is deactivated with false.
	 */
	public void setOnlineCollaborationEnabled(boolean onlineCollaborationEnabled) {
		this.onlineCollaborationEnabled = onlineCollaborationEnabled;
	}

	/**
	 * Sets the online presentation mode. true activates this mode, it is deactivated with false.
	 */
	public void setOnlinePresentationEnabled(boolean onlinePresentationEnabled) {
		this.onlinePresentationEnabled = onlinePresentationEnabled;
	}

	/**
	 * Sets the recording mode for the conference.
	 */
	public void setRecordingMode(RecordingMode recordingMode) {
		// Must not be null by the time the object is parcelled, since writeToParcel calls name()
		// on it.
		this.recordingMode = recordingMode;
	}

	/**
	 * Sets if it is permitted to conduct and forward the conference from a destined location.
	 */
	public void setStandalone(boolean standalone) {
		this.standalone = standalone;
	}

	/**
	 * Sets the topic of the conference.
	 */
	public void setTopic(String topic) {
		// null replaces the empty-string default; writeString and readString carry null through
		// unchanged.
		this.topic = topic;
	}

	/**
	 * Sets the schedule type, for instance one time or daily.
	 */
	public void setType(ScheduleType type) {
		// Must not be null by the time the object is parcelled, since writeToParcel calls name()
		// on it.
		this.type = type;
	}

	/**
	 * Sets the waiting room mode. true activates this mode, it is deactivated with false.
	 */
	public void setWaitingRoomEnabled(boolean waitingRoomEnabled) {
		this.waitingRoomEnabled = waitingRoomEnabled;
	}

	/**
	 * {@inheritDoc}
	 */
	public void writeToParcel(Parcel out, int flags) {
		// The write order is the parcel format. createFromParcel must read topic, language,
		// dial-in number, moderator code, participant code, type, begin date, duration, recording
		// mode and flags in this same sequence.
		out.writeString(topic);
		out.writeString(language);
		out.writeString(dialInNumber);
		out.writeString(accessCodeModerator);
		out.writeString(accessCodeParticipant);
		// Enums are written by name and restored with valueOf, so the names of ScheduleType and
		// RecordingMode constants must stay stable.
		out.writeString(type.name());
		// A null begin date is written as -1 and read back as null, so a date of exactly -1 ms
		// also comes back as null.
		out.writeLong(beginDate == null ? -1 : beginDate.getTime());
		out.writeInt(duration);
		out.writeString(recordingMode.name());
		// Six flags go in one array. Their index order is the order in which createFromParcel
		// assigns them, so new flags belong at the end on both sides.
		out.writeBooleanArray(new boolean[]{dialOut, standalone, onlineCollaborationEnabled, onlinePresentationEnabled, waitingRoomEnabled, endOnModeratorHangUpEnabled});
	}
	
	/**
	 * Parcelable interface for object serialization.
	 */
	public static final Parcelable.Creator<ReservationBasics> CREATOR = new Parcelable.Creator<ReservationBasics>() {
		public ReservationBasics createFromParcel(Parcel in) {
			
			String topic = in.readString();
			String language = in.readString();
			String dialInNumber = in.readString();
			String accessCodeMod = in.readString();
			String accessCodePart = in.readString();
			// Built with defaults, then every field is overwritten from the parcel. The strings
			// are read first because the parcel can only be read in sequence.
			ReservationBasics basics = new ReservationBasics();
			basics.setTopic(topic);
			basics.setLanguage(language);
			basics.setDialInNumber(dialInNumber);
			basics.setAccessCodeModerator(accessCodeMod);
			basics.setAccessCodeParticipant(accessCodePart);
			basics.setType(ScheduleType.valueOf(in.readString()));
			long time = in.readLong();
			basics.setBeginDate(time == -1 ? null : new Date(time));
			basics.setDuration(in.readInt());
			basics.setRecordingMode(RecordingMode.valueOf(in.readString()));
			// readBooleanArray needs this length to equal the length written, so 6 must match the
			// array in writeToParcel.
			boolean[] booleans = new boolean[6];
			in.readBooleanArray(booleans);
			basics.setDialOut(booleans[0]);
			basics.setStandalone(booleans[1]);
			basics.setOnlineCollaborationEnabled(booleans[2]);
			basics.setOnlinePresentationEnabled(booleans[3]);
			basics.setWaitingRoomEnabled(booleans[4]);
			basics.setEndOnModeratorHangUpEnabled(booleans[5]);
			
			return basics;
		}

		public ReservationBasics[] newArray(int size) {
			return new ReservationBasics[size];
		}
	};
	
}
