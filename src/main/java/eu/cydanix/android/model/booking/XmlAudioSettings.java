package eu.cydanix.android.model.booking;

import eu.cydanix.android.model.enums.AnnouncementType;
import eu.cydanix.android.model.enums.CallFlowAction;
import eu.cydanix.android.model.enums.JoinMode;
import eu.cydanix.android.model.enums.ParticipantLabelingType;

/**
 * Groups the audio options of a booking, including the nested dial-out, dial-in and audio-file
 * settings. The flags are Boolean objects rather than primitives, so each can be null. Unboxing a
 * null one into boolean throws NullPointerException.
 */
public class XmlAudioSettings {

	private Boolean audioEnabled;

	/**
	 * 
	 * @uml.property name="audioAnnouncementOnEntry"
	 */
	private AnnouncementType audioAnnouncementOnEntry;

	/**
	 * 
	 * @uml.property name="audioAnnouncementOnExit"
	 */
	private AnnouncementType audioAnnouncementOnExit;

	/**
	 * 
	 * @uml.property name="audioJoinMode"
	 */
	private JoinMode audioJoinMode;

	/**
	 * 
	 * @uml.property name="audioCloseConferenceOnModeratorHangup"
	 */
	private Boolean audioCloseConferenceOnModeratorHangup;

	/**
	 * 
	 * @uml.property name="audioParticipantLabeling"
	 */
	private ParticipantLabelingType audioParticipantLabeling;

	/**
	 * Kept as a String and never checked for length or characters.
	 */
	private String recordingPin;

	private Boolean recordingAnnouncementEnabled;

	/**
	 * 
	 * @uml.property name="moderatorPostSalutationAction"
	 */
	private CallFlowAction moderatorPostSalutationAction;

	/**
	 * 
	 * @uml.property name="participantPostSalutationAction"
	 */
	private CallFlowAction participantPostSalutationAction;

	/**
	 * 
	 * @uml.property name="dialOutSettings"
	 */
	private XmlDialOutSettings dialOutSettings;

	/**
	 * 
	 * @uml.property name="dialInSettings"
	 */
	private XmlDialInSettings dialInSettings;

	/**
	 * 
	 * @uml.property name="audioFileSettings"
	 */
	private XmlAudioFileSettings audioFileSettings;

	/**
	 * Leaves every field null, nested settings included, so the copy constructor cannot take such
	 * an instance until they are all set.
	 */
	public XmlAudioSettings() {
		
	}
	
	/**
     * Copy constructor
     * 
     * @param audioSettings
     */
    public XmlAudioSettings(XmlAudioSettings audioSettings) {
        // Boolean and String values are immutable and shared by reference, which is enough for an
        // independent copy.
        this.audioEnabled = audioSettings.getAudioEnabled();
        // Every enum field of the source must be non-null, because name() on a null value throws
        // NullPointerException. valueOf(name()) returns the very same constant, since each enum
        // constant exists only once.
        this.audioAnnouncementOnEntry = AnnouncementType
                .valueOf(audioSettings.getAudioAnnouncementOnEntry().name());
        this.audioAnnouncementOnExit = AnnouncementType.valueOf(audioSettings
                .getAudioAnnouncementOnExit().name());
        this.audioJoinMode = JoinMode.valueOf(audioSettings.getAudioJoinMode()
                .name());
        this.audioCloseConferenceOnModeratorHangup = audioSettings
                .getAudioCloseConferenceOnModeratorHangup();
        this.audioParticipantLabeling = ParticipantLabelingType
                .valueOf(audioSettings.getAudioParticipantLabeling().name());
        this.recordingPin = audioSettings.getRecordingPin();
        this.recordingAnnouncementEnabled = audioSettings
                .getRecordingAnnouncementEnabled();
        this.moderatorPostSalutationAction = CallFlowAction
                .valueOf(audioSettings.getModeratorPostSalutationAction()
                        .name());
        this.participantPostSalutationAction = CallFlowAction
                .valueOf(audioSettings.getParticipantPostSalutationAction()
                        .name());
        // The nested objects are rebuilt through their own copy constructors, so changing the
        // copy's dial-out, dial-in or file settings never touches the source. Each must be
        // non-null. Their copy constructors add further requirements, such as a non-null dial-out
        // strategy and a non-null dial-in security code mode.
        this.dialOutSettings = new XmlDialOutSettings(
                audioSettings.getDialOutSettings());
        this.dialInSettings = new XmlDialInSettings(
                audioSettings.getDialInSettings());
        this.audioFileSettings = new XmlAudioFileSettings(
                audioSettings.getAudioFileSettings());
    }

	/**
	 * Constructor for initializing all members
	 * 
	 * @param audioEnabled
	 * @param audioAnnouncementOnEntry
	 * @param audioAnnouncementOnExit
	 * @param audioJoinMode
	 * @param audioCloseConferenceOnModeratorHangup
	 * @param audioParticipantLabeling
	 * @param recordingPin
	 * @param recordingAnnouncementEnabled
	 * @param moderatorPostSalutationAction
	 * @param participantPostSalutationAction
	 * @param dialOutSettings
	 * @param dialInSettings
	 * @param audioFileSettings
	 */
	public XmlAudioSettings(Boolean audioEnabled,
			final AnnouncementType audioAnnouncementOnEntry,
			final AnnouncementType audioAnnouncementOnExit,
			final JoinMode audioJoinMode,
			final Boolean audioCloseConferenceOnModeratorHangup,
			final ParticipantLabelingType audioParticipantLabeling,
			String recordingPin, Boolean recordingAnnouncementEnabled,
			CallFlowAction moderatorPostSalutationAction,
			CallFlowAction participantPostSalutationAction,
			XmlDialOutSettings dialOutSettings, XmlDialInSettings dialInSettings,
			XmlAudioFileSettings audioFileSettings) {
		// Unlike the copy constructor, this stores every argument as given. Nothing is checked and
		// null is accepted. The nested settings objects are shared with the caller, so later
		// changes made through the caller's references show up here.
		this.audioEnabled = audioEnabled;
		this.audioAnnouncementOnEntry = audioAnnouncementOnEntry;
		this.audioAnnouncementOnExit = audioAnnouncementOnExit;
		this.audioJoinMode = audioJoinMode;
		this.audioCloseConferenceOnModeratorHangup = audioCloseConferenceOnModeratorHangup;
		this.audioParticipantLabeling = audioParticipantLabeling;
		this.recordingPin = recordingPin;
		this.recordingAnnouncementEnabled = recordingAnnouncementEnabled;
		this.moderatorPostSalutationAction = moderatorPostSalutationAction;
		this.participantPostSalutationAction = participantPostSalutationAction;
		this.dialOutSettings = dialOutSettings;
		this.dialInSettings = dialInSettings;
		this.audioFileSettings = audioFileSettings;
	}
	
	/**
	 * Getter for audioAnnouncementOnEntry member.
	 * 
	 * @return
	 * @uml.property name="audioAnnouncementOnEntry"
	 */
	public final AnnouncementType getAudioAnnouncementOnEntry() {
		return audioAnnouncementOnEntry;
	}

	/**
	 * Getter for audioAnnouncementOnExit member.
	 * 
	 * @return
	 * @uml.property name="audioAnnouncementOnExit"
	 */
	public final AnnouncementType getAudioAnnouncementOnExit() {
		return audioAnnouncementOnExit;
	}

	/**
	 * Getter for audioCloseConferenceOnModeratorHangup member.
	 * 
	 * @return 
	 * @uml.property name="audioCloseConferenceOnModeratorHangup"
	 */
	public final Boolean getAudioCloseConferenceOnModeratorHangup() {
		return audioCloseConferenceOnModeratorHangup;
	}

	/**
	 * Getter for audioEnabled member.
	 * 
	 * @return
	 */
	public Boolean getAudioEnabled() {
		return audioEnabled;
	}

	/**
	 * Getter for audioFileSettings member.
	 * 
	 * @return
	 * @uml.property name="audioFileSettings"
	 */
	public XmlAudioFileSettings getAudioFileSettings() {
		// Returns the stored object itself, not a copy, so changes made through it alter this
		// instance.
		return audioFileSettings;
	}

	/**
	 * Getter for audioJoinMode member.
	 * 
	 * @return 
	 * @uml.property name="audioJoinMode"
	 */
	public final JoinMode getAudioJoinMode() {
		return audioJoinMode;
	}

	/**
	 * Getter for audioParticipantLabeling member.
	 * 
	 * @return 
	 * @uml.property name="audioParticipantLabeling"
	 */
	public final ParticipantLabelingType getAudioParticipantLabeling() {
		return audioParticipantLabeling;
	}

	/**
	 * Getter for dialInSettings member.
	 * 
	 * @return 
	 * @uml.property name="dialInSettings"
	 */
	public final XmlDialInSettings getDialInSettings() {
		// Returns the shared nested object, so editing it changes this settings object too.
		return dialInSettings;
	}

	/**
	 * Getter for dialOutSettings member.
	 * 
	 * @return 
	 * @uml.property name="dialOutSettings"
	 */
	public final XmlDialOutSettings getDialOutSettings() {
		return dialOutSettings;
	}

	/**
	 * Getter for moderatorPostSalutationAction member.
	 * 
	 * @return
	 * @uml.property name="moderatorPostSalutationAction"
	 */
	public CallFlowAction getModeratorPostSalutationAction() {
		return moderatorPostSalutationAction;
	}

	/**
	 * Getter for participantPostSalutationAction member.
	 * 
	 * @return 
	 * @uml.property name="participantPostSalutationAction"
	 */
	public CallFlowAction getParticipantPostSalutationAction() {
		return participantPostSalutationAction;
	}

	/**
	 * Getter for recordingAnnouncementEnabled member.
	 * 
	 * @return
	 */
	public Boolean getRecordingAnnouncementEnabled() {
		return recordingAnnouncementEnabled;
	}

	/**
	 * Getter for recordingPin member.
	 * 
	 * @return
	 */
	public String getRecordingPin() {
		return recordingPin;
	}

	/**
	 * Setter for audioAnnouncementOnEntry member.
	 * 
	 * @param audioAnnouncementOnEntry
	 * @uml.property name="audioAnnouncementOnEntry"
	 */
	public void setAudioAnnouncementOnEntry(
			AnnouncementType audioAnnouncementOnEntry) {
		this.audioAnnouncementOnEntry = audioAnnouncementOnEntry;
	}

	/**
	 * Setter for audioAnnouncementOnExit member.
	 * 
	 * @param audioAnnouncementOnExit
	 * @uml.property name="audioAnnouncementOnExit"
	 */
	public void setAudioAnnouncementOnExit(
			AnnouncementType audioAnnouncementOnExit) {
		this.audioAnnouncementOnExit = audioAnnouncementOnExit;
	}

	/**
	 * Setter for audioCloseConferenceOnModeratorHangup member.
	 * 
	 * @param audioCloseConferenceOnModeratorHangup
	 * @uml.property name="audioCloseConferenceOnModeratorHangup"
	 */
	public void setAudioCloseConferenceOnModeratorHangup(
			Boolean audioCloseConferenceOnModeratorHangup) {
		this.audioCloseConferenceOnModeratorHangup = audioCloseConferenceOnModeratorHangup;
	}

	/**
	 * Setter for audioEnabled member.
	 * 
	 * @param audioEnabled
	 */
	public void setAudioEnabled(Boolean audioEnabled) {
		this.audioEnabled = audioEnabled;
	}

	/**
	 * Setter for audioFileSettings member.
	 * 
	 * @param audioFileSettings
	 * @uml.property name="audioFileSettings"
	 */
	public void setAudioFileSettings(XmlAudioFileSettings audioFileSettings) {
		this.audioFileSettings = audioFileSettings;
	}

	/**
	 * Setter for audioJoinMode member.
	 * 
	 * @param audioJoinMode
	 * @uml.property name="audioJoinMode"
	 */
	public void setAudioJoinMode(JoinMode audioJoinMode) {
		this.audioJoinMode = audioJoinMode;
	}

	/**
	 * Setter for audioParticipantLabeling member.
	 * 
	 * @param audioParticipantLabeling
	 * @uml.property name="audioParticipantLabeling"
	 */
	public void setAudioParticipantLabeling(
			ParticipantLabelingType audioParticipantLabeling) {
		this.audioParticipantLabeling = audioParticipantLabeling;
	}

	/**
	 * Setter for dialInSettings member.
	 * 
	 * @param dialInSettings
	 * @uml.property name="dialInSettings"
	 */
	public void setDialInSettings(XmlDialInSettings dialInSettings) {
		this.dialInSettings = dialInSettings;
	}

	/**
	 * Setter for dialOutSettings member.
	 * 
	 * @param dialOutSettings
	 * @uml.property name="dialOutSettings"
	 */
	public void setDialOutSettings(XmlDialOutSettings dialOutSettings) {
		this.dialOutSettings = dialOutSettings;
	}

	/**
	 * Setter for moderatorPostSalutationAction member.
	 * 
	 * @param moderatorPostSalutationAction
	 * @uml.property name="moderatorPostSalutationAction"
	 */
	public void setModeratorPostSalutationAction(
			CallFlowAction moderatorPostSalutationAction) {
		this.moderatorPostSalutationAction = moderatorPostSalutationAction;
	}

	/**
	 * Setter for participantPostSalutationAction member.
	 * 
	 * @param participantPostSalutationAction
	 * @uml.property name="participantPostSalutationAction"
	 */
	public void setParticipantPostSalutationAction(
			CallFlowAction participantPostSalutationAction) {
		this.participantPostSalutationAction = participantPostSalutationAction;
	}

	/**
	 * Setter for recordingAnnouncementEnabled member.
	 * 
	 * @param recordingAnnouncementEnabled
	 */
	public void setRecordingAnnouncementEnabled(
			Boolean recordingAnnouncementEnabled) {
		this.recordingAnnouncementEnabled = recordingAnnouncementEnabled;
	}

	/**
	 * Setter for recordingPin member.
	 * 
	 * @param recordingPin
	 */
	public void setRecordingPin(String recordingPin) {
		this.recordingPin = recordingPin;
	}

}
