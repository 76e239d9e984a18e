package eu.cydanix.android.model.booking;

/**
 * Holds three audio identifiers as plain strings. Nothing here checks them, so any of them may be
 * null or empty.
 */
public class XmlAudioFileSettings {

    /**
     * 
     * @uml.property name="moderatorSalutationAudioId"
     */
    private String moderatorSalutationAudioId;

    /**
     * 
     * @uml.property name="participantSalutationAudioId"
     */
    private String participantSalutationAudioId;

    /**
     * 
     * @uml.property name="waitingRoomAudioId"
     */
    private String waitingRoomAudioId;

    /**
     * Leaves all three identifiers null until the setters run.
     */
    public XmlAudioFileSettings() {
    };

    /**
     * Copy constructor
     * 
     * @param audioFileSettings
     */
    public XmlAudioFileSettings(XmlAudioFileSettings audioFileSettings) {
        // The argument must not be null, or this line throws NullPointerException. Strings are
        // immutable, so sharing the references still gives a copy independent of the source.
        this.moderatorSalutationAudioId = audioFileSettings
                .getModeratorSalutationAudioId();
        this.participantSalutationAudioId = audioFileSettings
                .getParticipantSalutationAudioId();
        this.waitingRoomAudioId = audioFileSettings.getWaitingRoomAudioId();
    }

    /**
     * Constructor with parameters. Initialize all members.
     * @param moderatorSalutationAudioId
     * @param participantSalutationAudioId
     * @param waitingRoomAudioId
     */
    public XmlAudioFileSettings(String moderatorSalutationAudioId,
            String participantSalutationAudioId, String waitingRoomAudioId) {
        // Values are stored as given, null included, and the getters hand back exactly what was
        // passed in.
        this.moderatorSalutationAudioId = moderatorSalutationAudioId;
        this.participantSalutationAudioId = participantSalutationAudioId;
        this.waitingRoomAudioId = waitingRoomAudioId;
    }

    /**
     * Getter for moderatorSalutationAudioId member.
     * @return
     */
    public String getModeratorSalutationAudioId() {
        return moderatorSalutationAudioId;
    }

    /**
     * Getter for participantSalutationAudioId member.
     * @return
     */
    public String getParticipantSalutationAudioId() {
        return participantSalutationAudioId;
    }

    /**
     * Getter for waitingRoomAudioId member.
     * @return
     */
    public String getWaitingRoomAudioId() {
        return waitingRoomAudioId;
    }

    /**
     * Setter for moderatorSalutationAudioId member.
     * @param moderatorSalutationAudioId
     */
    public void setModeratorSalutationAudioId(
            String moderatorSalutationAudioId) {
        this.moderatorSalutationAudioId = moderatorSalutationAudioId;
    }

    /**
     * Setter for participantSalutationAudioId member.
     * @param participantSalutationAudioId
     */
    public void setParticipantSalutationAudioId(
            String participantSalutationAudioId) {
        this.participantSalutationAudioId = participantSalutationAudioId;
    }

    /**
     * Setter for waitingRoomAudioId member.
     * @param waitingRoomAudioId
     */
    public void setWaitingRoomAudioId(String waitingRoomAudioId) {
        this.waitingRoomAudioId = waitingRoomAudioId;
    }

}
