/*
 * A read-only view of the conference features and call types that a reservation profile permits.
 * It combines the mandatory-field flags and the editable-default flags into one type, and every
 * member is a boolean getter.
 */
package eu.cydanix.android.config;

/**
 * What the reservation profile allows for a conference, together with the mandatory fields and the
 * editable defaults.
 */
public interface DialInOptions extends Permissions, PermissionsService
{
    boolean isAudioEnabled();

    boolean isDialOutEnabled();

    boolean isDialInSecurityCodeVisible();

    boolean isOnlineCollaborationEnabled();

    boolean isOnlinePresentationEnabled();

    boolean isParticipantListViewEnabled();

    boolean isParticipantChatEnabled();

    boolean isDialInWaitingRoomEnabled();

    boolean isCloseOnModeratorHangup();

    /**
     * The caller-paid and freecall permissions are each split into a national and an international
     * flag.
     */
    boolean isNationalCallerPaidAllowed();

    boolean isInternationalCallerPaidAllowed();

    boolean isNationalFreecallAllowed();

    boolean isInternationalFreecallAllowed();

    boolean isSharedCostAllowed();

    boolean isVoipAllowed();
}
