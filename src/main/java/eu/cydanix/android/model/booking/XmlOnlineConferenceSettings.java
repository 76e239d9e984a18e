package eu.cydanix.android.model.booking;

/**
 * Four online-conference switches held as Boolean objects, so each may be null. Unboxing a null
 * one into boolean throws NullPointerException.
 */
public class XmlOnlineConferenceSettings {

    private Boolean onlinePresentationEnabled;

    private Boolean onlineCollaborationEnabled; 

    private Boolean onlineParticipantListViewEnabled;

    private Boolean onlineParticipantChatEnabled;

    /**
     * Leaves all four switches null.
     */
    public XmlOnlineConferenceSettings() {

    }

    /**
     * Copy constructor
     * 
     * @param onlineConferenceSettings
     */
    public XmlOnlineConferenceSettings(
            XmlOnlineConferenceSettings onlineConferenceSettings) {
        // Unlike the other settings copies, this one places no non-null requirement on the fields.
        // Null values are copied as null, and only a null argument throws. Boolean values are
        // immutable, so sharing them is enough for an independent copy.
        this.onlinePresentationEnabled = onlineConferenceSettings
                .getOnlinePresentationEnabled();
        this.onlineCollaborationEnabled = onlineConferenceSettings
                .getOnlineCollaborationEnabled();
        this.onlineParticipantListViewEnabled = onlineConferenceSettings
                .getOnlineParticipantListViewEnabled();
        this.onlineParticipantChatEnabled = onlineConferenceSettings
                .getOnlineParticipantChatEnabled();
    }

    /**
     * Constructor with parameters. Initialize all members.
     * @param onlinePresentationEnabled
     * @param onlineCollaborationEnabled
     * @param onlineParticipantListViewEnabled
     * @param onlineParticipantChatEnabled
     */
    public XmlOnlineConferenceSettings(Boolean onlinePresentationEnabled,
            Boolean onlineCollaborationEnabled,
            Boolean onlineParticipantListViewEnabled,
            Boolean onlineParticipantChatEnabled) {
        // All four parameters are Boolean, so any reordering at a call site compiles unnoticed.
        // The order is presentation, collaboration, participant list view, participant chat.
        this.onlinePresentationEnabled = onlinePresentationEnabled;
        this.onlineCollaborationEnabled = onlineCollaborationEnabled;
        this.onlineParticipantListViewEnabled = onlineParticipantListViewEnabled;
        this.onlineParticipantChatEnabled = onlineParticipantChatEnabled;
    }

    /**
     * Getter for onlineCollaborationEnabled member.
     * 
     * @return
     * @uml.property name="onlineCollaborationEnabled"
     */
    public final Boolean getOnlineCollaborationEnabled() {
        // The getters are final, so subclasses cannot change what the copy constructor reads.
        return onlineCollaborationEnabled;
    }

    /**
     * Getter for onlineParticipantChatEnabled member.
     * 
     * @return
     * @uml.property name="onlineParticipantChatEnabled"
     */
    public final Boolean getOnlineParticipantChatEnabled() {
        return onlineParticipantChatEnabled;
    }

    /**
     * Getter for onlineParticipantListViewEnabled member.
     * 
     * @return
     * @uml.property name="onlineParticipantListViewEnabled"
     */
    public final Boolean getOnlineParticipantListViewEnabled() {
        return onlineParticipantListViewEnabled;
    }

    /**
     * Getter for onlinePresentationEnabled member.
     * 
     * @return
     * @uml.property name="onlinePresentationEnabled"
     */
    public final Boolean getOnlinePresentationEnabled() {
        return onlinePresentationEnabled;
    }

    /**
     * Setter for onlineCollaborationEnabled member.
     * 
     * @param onlineCollaborationEnabled
     * @uml.property name="onlineCollaborationEnabled"
     */
    public void setOnlineCollaborationEnabled(
            Boolean onlineCollaborationEnabled) {
        this.onlineCollaborationEnabled = onlineCollaborationEnabled;
    }

    /**
     * Setter for onlineParticipantChatEnabled member.
     * 
     * @param onlineParticipantChatEnabled
     * @uml.property name="onlineParticipantChatEnabled"
     */
    public void setOnlineParticipantChatEnabled(
            Boolean onlineParticipantChatEnabled) {
        this.onlineParticipantChatEnabled = onlineParticipantChatEnabled;
    }

    /**
     * Setter for onlineParticipantListViewEnabled member.
     * 
     * @param onlineParticipantListViewEnabled
     * @uml.property name="onlineParticipantListViewEnabled"
     */
    public void setOnlineParticipantListViewEnabled(
            Boolean onlineParticipantListViewEnabled) {
        this.onlineParticipantListViewEnabled = onlineParticipantListViewEnabled;
    }

    /**
     * Setter for onlinePresentationEnabled member.
     * 
     * @param onlinePresentationEnabled
     * @uml.property name="onlinePresentationEnabled"
     */
    public void setOnlinePresentationEnabled(
            Boolean onlinePresentationEnabled) {
        this.onlinePresentationEnabled = onlinePresentationEnabled;
    }

}
