/*
 * Copies a filled-in booking from ReservationData onto an existing XmlReservation and its audio,
 * dial-in, dial-out, online and schedule sub-objects, which are fetched and changed in place
 * rather than created. fillReservation reads the basics, contacts and features parts in turn. It
 * asks ConferencePermissions, built from the data store's reservation profile, whether the
 * security code and cost center come from the user or are cleared or defaulted. For dial-out
 * bookings, toXmlParticipants turns each contact into a participant, and the enabled dial-in
 * options collect into an array of phone number types.
 */
package eu.cydanix.android.reservation;

import com.google.common.base.Strings;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.bookingform.ConferencePermissions;
import eu.cydanix.android.config.DialInOptions;
import eu.cydanix.android.model.Contact;
import eu.cydanix.android.model.ContactOptions;
import eu.cydanix.android.model.ReservationAccessionOptions;
import eu.cydanix.android.model.ReservationBasics;
import eu.cydanix.android.model.ReservationContacts;
import eu.cydanix.android.model.ReservationData;
import eu.cydanix.android.model.ReservationDialInOptions;
import eu.cydanix.android.model.ReservationDialOutOptions;
import eu.cydanix.android.model.ReservationFeatures;
import eu.cydanix.android.model.booking.XmlAudioSettings;
import eu.cydanix.android.model.booking.XmlDialInSettings;
import eu.cydanix.android.model.booking.XmlDialOutSettings;
import eu.cydanix.android.model.booking.XmlNotificationInfo;
import eu.cydanix.android.model.booking.XmlOnlineConferenceSettings;
import eu.cydanix.android.model.booking.XmlParticipant;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.model.enums.ConferenceParticipantRoles;
import eu.cydanix.android.model.enums.DialOutStrategy;
import eu.cydanix.android.model.enums.DialupPhoneNumberType;
import eu.cydanix.android.model.enums.JoinMode;
import eu.cydanix.android.model.enums.NotificationState;
import eu.cydanix.android.model.enums.ScheduleType;
import eu.cydanix.android.model.enums.SecurityCodeMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the booking data objects onto the XML reservation objects.
 */
public final class ReservationMapper {

    /**
     * Convert contacts to participant.
     * 
     * @param contacts
     *            the contacts
     * @return the participants
     */
    private static List<XmlParticipant> toXmlParticipants(
            final List<Contact> contacts) {
        // Builds one participant per contact, keeping list order; an empty contact list gives an
        // empty participant list.
        final List<XmlParticipant> participants = new ArrayList<XmlParticipant>();
        for (final Contact contact : contacts) {
            final ContactOptions options = contact.getOptions();

            // Both notification channels are disabled for every participant, whatever mail or
            // phone the contact has.
            final NotificationState nsMail = NotificationState.DISABLED;
            final NotificationState nsPhone = NotificationState.DISABLED;

            // Empty or null mail and phone both become null, so the notification info never
            // carries a blank address.
            final String mail = Strings.isNullOrEmpty(contact.getMail()) ? null : contact
                    .getMail();
            final String phone = Strings.isNullOrEmpty(contact.getPhone()) ? null : contact
                    .getPhone();
            final XmlNotificationInfo notificationInfo = new XmlNotificationInfo(
                    mail, phone, nsMail, nsPhone);

            // The moderator flag in the contact options selects MODERATOR; every other contact
            // gets PARTICIPANT.
            final ConferenceParticipantRoles role = options.isModerator() ? ConferenceParticipantRoles.MODERATOR
                    : ConferenceParticipantRoles.PARTICIPANT;

            // Arguments are positional: apart from the notification info, display name, role, the
            // contact's phone as given, the literal true and the contact id, every slot is null.
            final XmlParticipant participant = new XmlParticipant(null,
                    notificationInfo, null, null, contact.getDiplayName(),
                    role, null, contact.getPhone(), null, true, null,
                    contact.getContactId());

            participants.add(participant);
        }
        return participants;
    }

    /**
     * Fills the reservation with the given data.
     * 
     * @param reservation
     *            the reservation to be filled
     * @param data
     *            the needed data
     */
    public static void fillReservation(XmlReservation reservation,
            final ReservationData data) {
        // Decides the security code and cost center branches below from what the reservation
        // profile lets the user set.
        final DialInOptions permissions = new ConferencePermissions(Appliance
                .getDataStore().getReservationProfile());

        final ReservationBasics basics = data.getBasics();
        final ReservationContacts contacts = data.getContacts();
        final ReservationFeatures features = data.getFeatures();

        // These getters return the reservation's existing sub-objects, which are then modified
        // directly, so each must already be present or the setters below fail with a
        // NullPointerException.
        final XmlAudioSettings audio = reservation.getAudioSettings();
        final XmlDialInSettings dialInSettings = audio.getDialInSettings();
        final XmlDialOutSettings dialOutSettings = audio.getDialOutSettings();
        final XmlOnlineConferenceSettings onlineSettings = reservation
                .getOnlineSettings();

        // Topic and language
        reservation.setTopic(basics.getTopic());
        reservation.setLanguage(basics.getLanguage());

        // Schedule
        reservation.getSchedule().setType(basics.getType());
        // Only one-time schedules get a begin date; for other types whatever begin date the
        // schedule already holds is left unchanged.
        if (ScheduleType.ONETIME.equals(basics.getType())) {
            reservation.getSchedule().setBeginDate(basics.getBeginDate());
        }
        reservation.getSchedule().setDuration(basics.getDuration());

        // Conference/recording/audio mode
        onlineSettings.setOnlineCollaborationEnabled(basics
                .isOnlineCollaborationEnabled());
        onlineSettings.setOnlinePresentationEnabled(basics
                .isOnlinePresentationEnabled());
        reservation.setRecordingMode(basics.getRecordingMode());
        dialInSettings.setDialInWaitingRoomEnabled(basics.isWaitingRoomEnabled());
        audio.setAudioCloseConferenceOnModeratorHangup(basics
                .isEndOnModeratorHangUpEnabled());
        // Standalone switches audio off, but a non-standalone booking does not switch it on, so
        // the reservation's existing audio flag is kept.
        if (basics.isStandalone()) {
            reservation.getAudioSettings().setAudioEnabled(false);
        }

        // Setup participants.
        if (basics.isDialOut()) {
            // Participants are replaced only for dial-out bookings; otherwise the reservation
            // keeps whatever participant list it already has.
            reservation.setParticipants(toXmlParticipants(contacts
                    .getContacts()));
        }

        reservation.setLanguage(basics.getLanguage());

        // Security code
        if (permissions.isDialInSecurityCodeVisible()) {
            // A null or empty code stores no code with mode NONE, while any non-empty code such as
            // "1234" is stored with mode STRICT; when the field is hidden, both are cleared to
            // null.
            final boolean isEmpty = Strings.isNullOrEmpty(features.getSecurityCode());
            dialInSettings.setDialInSecurityCode(isEmpty ? null : features
                    .getSecurityCode());
            dialInSettings
                    .setDialInSecurityCodeMode(isEmpty ? SecurityCodeMode.NONE
                            : SecurityCodeMode.STRICT);
        } else {
            dialInSettings.setDialInSecurityCode(null);
            dialInSettings.setDialInSecurityCodeMode(null);
        }

        // Cost center
        if (permissions.isCostCenterEditable()) {
            reservation.setCostCenter(features.getCostCenter());
        } else {
            // When the cost center is not editable, the profile's default replaces whatever the
            // user's data holds.
            reservation.setCostCenter(Appliance.getDataStore().getReservationProfile()
                    .getCostCenter().getDefaultValue());
        }

        // Participantsize
        reservation.setSizeLimit(features.getSizeLimit());

        // Participant list and chat
        onlineSettings.setOnlineParticipantListViewEnabled(features
                .isParticipantListEnabled());
        onlineSettings.setOnlineParticipantChatEnabled(features
                .isParticipantChatEnabled());

        // Accession options
        final ReservationAccessionOptions accessionOptions = features
                .getAccessionOptions();
        // Loud joining maps to CONFERENCING; otherwise participants enter MUTED.
        audio.setAudioJoinMode(accessionOptions.isParticipantsAddedLoud() ? JoinMode.CONFERENCING
                : JoinMode.MUTED);
        audio.setAudioAnnouncementOnEntry(accessionOptions.getEntryAnnouncement());
        audio.setAudioAnnouncementOnExit(accessionOptions.getLeftAnnouncement());

        // Dial out options
        final ReservationDialOutOptions dialOutOptions = features
                .getDialOutOptions();
        dialOutSettings.setDialOutCallRetryCount(dialOutOptions
                .getCallRetryCount());
        dialOutSettings.setDialOutCallRetryDelay(dialOutOptions
                .getCallRetryDelay());
        // Concurrent calling maps to SIMULTANEOUS; otherwise callees are dialled SEQUENTIAL.
        dialOutSettings.setDialOutStrategy(dialOutOptions
                .isCallConcurrent() ? DialOutStrategy.SIMULTANEOUS : DialOutStrategy.SEQUENTIAL);
        dialOutSettings.setDialOutCalleeConfirmRequired(dialOutOptions
                .isActiveConfirmation());

        // Dial in options
        final ReservationDialInOptions dialInOptions = features
                .getDialInOptions();
        // Each enabled dial-in option adds one number type in this fixed order; for example,
        // caller paid plus VoIP gives NATIONAL_CALLER_PAID then VOIP, and with none enabled an
        // empty array is set.
        final List<DialupPhoneNumberType> phoneNumberTypes = new ArrayList<DialupPhoneNumberType>();
        if (dialInOptions.isCallerPaid()) {
            phoneNumberTypes.add(DialupPhoneNumberType.NATIONAL_CALLER_PAID);
        }

        if (dialInOptions.isInternationalCallerPaid()) {
            phoneNumberTypes.add(DialupPhoneNumberType.INTERNATIONAL_CALLER_PAID);
        }

        if (dialInOptions.isFreecall()) {
            phoneNumberTypes.add(DialupPhoneNumberType.NATIONAL_FREECALL);
        }

        if (dialInOptions.isInternationalFreecall()) {
            phoneNumberTypes.add(DialupPhoneNumberType.INTERNATIONAL_FREECALL);
        }

        if (dialInOptions.isSharedCost()) {
            phoneNumberTypes.add(DialupPhoneNumberType.SHARED_COST);
        }

        if (dialInOptions.isVoip()) {
            phoneNumberTypes.add(DialupPhoneNumberType.VOIP);
        }

        // The array is sized exactly to the list, so toArray fills and returns this same array
        // instance.
        final DialupPhoneNumberType[] typeArray = new DialupPhoneNumberType[phoneNumberTypes
                .size()];
        final DialupPhoneNumberType[] types = phoneNumberTypes
                .toArray(typeArray);
        dialInSettings.setDialInPhoneNumberTypes(types);
    }
}
