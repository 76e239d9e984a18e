/*
 * Bundles one conference reservation as an id plus three parts (basics, contacts, features) and
 * lets Android components pass it around as a Parcelable. The XML constructor is the main way in:
 * it reads an XmlReservation with its audio, dial-in, dial-out and online settings, and spreads
 * the values across the three parts and their nested option objects. writeToParcel and
 * CREATOR.createFromParcel are a pair that must keep the same field order: the id string first,
 * then basics, contacts and features as nested parcelables. The getters hand out the live part
 * objects, so edits made through them change this reservation.
 */
package eu.cydanix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.cydanix.android.config.ConfigurationProvider;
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
import eu.cydanix.android.model.enums.SecurityCodeMode;
import eu.cydanix.android.reservation.TextFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReservationData implements Parcelable {
    public static final Parcelable.Creator<ReservationData> CREATOR = new Parcelable.Creator<ReservationData>() {

        @Override
        public ReservationData createFromParcel(final Parcel source) {
            // The id travels as a plain string, and ReservationId turns a null or empty string
            // back into "new", so an unsaved reservation is still unsaved after the round trip.
            final ReservationId reservationId = new ReservationId(source.readString());
            // parts were written with writeParcelable, so they are read back the same way
            final ReservationBasics details = source.readParcelable(ReservationBasics.class.getClassLoader());
            final ReservationContacts contacts = source.readParcelable(ReservationContacts.class.getClassLoader());
            final ReservationFeatures features = source.readParcelable(ReservationFeatures.class.getClassLoader());
            return new ReservationData(reservationId, details, contacts, features);
        }

        @Override
        public ReservationData[] newArray(int size) {
            return new ReservationData[size];
        }

    };

    private ReservationId reservationId;
    /**
     * Each part starts as a fresh empty object, so the id-only and XML constructors always have
     * non-null parts to fill; the four-argument constructor and the setters replace them with
     * whatever they are given.
     */
    private ReservationBasics details = new ReservationBasics();
    private ReservationContacts contacts = new ReservationContacts();
    private ReservationFeatures features = new ReservationFeatures();

    public ReservationData(final ReservationId reservationId) {
        this.reservationId = reservationId;
    }

    /**
     * Stores the given parts as they are, without copying; createFromParcel uses this to put a
     * reservation back together from its parcelled parts.
     */
    public ReservationData(final ReservationId rid, final ReservationBasics rb, final ReservationContacts rc,
            final ReservationFeatures rf) {
        this.reservationId = rid;
        this.details = rb;
        this.contacts = rc;
        this.features = rf;
    }

    /**
     * Chaining to the id constructor runs the field initializers first, so the code below fills in
     * existing part objects instead of creating them. The audio, dial-in, dial-out and online
     * settings are dereferenced directly below, so the XML must carry each of them.
     */
    public ReservationData(final XmlReservation r) {
        this(r.getId());
        final XmlAudioSettings as = r.getAudioSettings();
        final XmlDialInSettings dis = as.getDialInSettings();
        final XmlDialOutSettings dos = as.getDialOutSettings();
        final XmlOnlineConferenceSettings ocs = r.getOnlineSettings();

        this.details.setTopic(r.getTopic());
        this.details.setLanguage(r.getLanguage());
        // The dial-in number comes from the app-wide configuration at the time of the call, not
        // from the XML.
        this.details.setDialInNumber(ConfigurationProvider.getInstance().getDialInNumber());
        this.details.setAccessCodeModerator(r.getModeratorAccessCode());
        this.details.setAccessCodeParticipant(r.getParticipantAccessCode());
        this.details.setType(r.getSchedule().getType());
        this.details.setBeginDate(r.getSchedule().getBeginDate());
        this.details.setDuration(r.getSchedule().getDuration());
        this.details.setOnlineCollaborationEnabled(TextFormat.isTrue(ocs.getOnlineCollaborationEnabled()));
        this.details.setOnlinePresentationEnabled(TextFormat.isTrue(ocs.getOnlinePresentationEnabled()));
        this.details.setRecordingMode(r.getRecordingMode());
        this.details.setWaitingRoomEnabled(TextFormat.isTrue(dis.getDialInWaitingRoomEnabled()));
        this.details.setEndOnModeratorHangUpEnabled(TextFormat.isTrue(as.getAudioCloseConferenceOnModeratorHangup()));
        // Standalone is the inverse of audio being enabled: when TextFormat.isTrue accepts the
        // audio flag, standalone is false, and for any other value it is true.
        this.details.setStandalone(!TextFormat.isTrue(as.getAudioEnabled()));

        final ArrayList<Contact> c = new ArrayList<Contact>();
        // Each XML participant becomes a Contact that carries its moderator and dial-out flags,
        // and the contacts keep the order of the XML list.
        for (final XmlParticipant p : r.getParticipants()) {
            final XmlNotificationInfo ni = p.getNotificationInfo();
            final Contact pc = new Contact(p.getContactId(), p.getName(), p.getPhone(), ni.getEmailAddress());
            final boolean moderator = p.getRole().equals(ConferenceParticipantRoles.MODERATOR);
            final boolean dialout = TextFormat.isTrue(p.getDialOut());
            pc.setOptions(new ContactOptions(moderator, dialout));
            c.add(pc);
            // One dial-out participant is enough to mark the whole reservation as dial-out. The
            // flag is only ever set to true here and never cleared, so with no dial-out
            // participants it keeps its previous value.
            if (dialout) {
                this.details.setDialOut(true);
            }
        }
        this.contacts.setContacts(c);

        this.features.setCostCenter(r.getCostCenter());

        // The dial-in security code is copied only in STRICT mode; in any other mode the features
        // keep their null security code.
        if (SecurityCodeMode.STRICT.equals(dis.getDialInSecurityCodeMode())) {
            this.features.setSecurityCode(dis.getDialInSecurityCode());
        }

        // When TextFormat.getIntOrDefault falls back, the limit becomes -1. ReservationFeatures
        // parcels null as -1 and reads -1 back as null, so this value turns into null after a
        // parcel round trip.
        this.features.setSizeLimit(TextFormat.getIntOrDefault(r.getSizeLimit(), -1));
        this.features.setParticipantListEnabled(TextFormat.isTrue(ocs.getOnlineParticipantListViewEnabled()));
        this.features.setParticipantChatEnabled(TextFormat.isTrue(ocs.getOnlineParticipantChatEnabled()));

        final ReservationAccessionOptions accessionOptions = new ReservationAccessionOptions();
        // Participants join loud only when the join mode is CONFERENCING; any other mode,
        // including null, gives false.
        accessionOptions.setParticipantsAddedLoud(JoinMode.CONFERENCING.equals(as.getAudioJoinMode()));
        accessionOptions.setEntryAnnouncement(as.getAudioAnnouncementOnEntry());
        accessionOptions.setLeftAnnouncement(as.getAudioAnnouncementOnExit());
        this.features.setAccessionOptions(accessionOptions);

        final ReservationDialOutOptions dialout = new ReservationDialOutOptions();
        // Retry count and delay fall back to the class defaults of 3 and 60 when
        // TextFormat.getIntOrDefault cannot use the XML value.
        dialout.setCallRetryCount(TextFormat.getIntOrDefault(dos.getDialOutCallRetryCount(),
                ReservationDialOutOptions.DEFAULT_RETRY_COUNT));
        dialout.setCallRetryDelay(TextFormat.getIntOrDefault(dos.getDialOutCallRetryDelay(),
                ReservationDialOutOptions.DEFAULT_RETRY_DELAY));
        // Calls are concurrent only for the SIMULTANEOUS strategy; every other strategy value,
        // including null, gives false.
        dialout.setCallConcurrent(DialOutStrategy.SIMULTANEOUS.equals(dos.getDialOutStrategy()));
        dialout.setActiveConfirmation(TextFormat.isTrue(dos.getDialOutCalleeConfirmRequired()));

        this.features.setDialOutOptions(dialout);

        final ReservationDialInOptions dialin = new ReservationDialInOptions();
        // Each dial-in flag is true exactly when its number type appears in the XML array. Order
        // and duplicates make no difference, and a type missing from the array leaves its flag
        // false.
        final List<DialupPhoneNumberType> ptypes = Arrays.asList(dis.getDialupPhoneNumberTypes());
        dialin.setCallerPaid(ptypes.contains(DialupPhoneNumberType.NATIONAL_CALLER_PAID));
        dialin.setInternationalCallerPaid(ptypes.contains(DialupPhoneNumberType.INTERNATIONAL_CALLER_PAID));
        dialin.setFreecall(ptypes.contains(DialupPhoneNumberType.NATIONAL_FREECALL));
        dialin.setInternationalFreecall(ptypes.contains(DialupPhoneNumberType.INTERNATIONAL_FREECALL));
        dialin.setSharedCost(ptypes.contains(DialupPhoneNumberType.SHARED_COST));
        dialin.setVoip(ptypes.contains(DialupPhoneNumberType.VOIP));

        this.features.setDialInOptions(dialin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ReservationBasics getBasics() {
        return details;
    }

    public ReservationContacts getContacts() {
        return contacts;
    }

    public ReservationFeatures getFeatures() {
        return features;
    }

    public ReservationId getReservationId() {
        return reservationId;
    }

    public void setContacts(final ReservationContacts contacts) {
        this.contacts = contacts;
    }

    public void setDetails(final ReservationBasics details) {
        this.details = details;
    }

    public void setFeatures(final ReservationFeatures features) {
        this.features = features;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order must mirror createFromParcel: the id string, then basics, contacts and
        // features. reservationId has to be non-null here.
        dest.writeString(reservationId.getId());
        dest.writeParcelable(details, flags);
        dest.writeParcelable(contacts, flags);
        dest.writeParcelable(features, flags);
    }
}
