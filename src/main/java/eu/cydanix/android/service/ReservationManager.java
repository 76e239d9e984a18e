/*
 * Keeps the client's copy of the server data for the current login. Reservations are kept in fetch
 * order in a list and found by linear search on ReservationId; updateReservations merges new data
 * by id, and removeReservation moves an entry into a separate removed map. Running conferences and
 * moderator links are replaced as a whole on each update, and notification messages are added per
 * reservation. clearCache empties all of it, and hasData becomes true again only when setProfile
 * stores a profile.
 */
package eu.cydanix.android.service;

import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.booking.XmlDirectLoginLink;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.model.conference.XmlConference;
import eu.cydanix.android.model.notification.XmlNotificationMessages;
import eu.cydanix.android.model.profile.XmlReservationProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The process-wide data store: what the last fetch brought (profile, template, reservations,
 * running conferences, moderator links) and the notification messages fetched per reservation.
 * Used from the main thread.
 */
public class ReservationManager {

    private XmlReservationProfile profile;
    private XmlReservation template;
    private final List<XmlReservation> reservations = new ArrayList<XmlReservation>();
    private final List<XmlConference> conferences = new ArrayList<XmlConference>();
    private final Map<ReservationId, XmlDirectLoginLink> moderatorLinks = new HashMap<ReservationId, XmlDirectLoginLink>();
    private final Map<ReservationId, XmlNotificationMessages> notificationMessages = new HashMap<ReservationId, XmlNotificationMessages>();
    /**
     * Deleted reservations by id; entries stay until clearCache, so getReservation still finds
     * them after a delete.
     */
    private final Map<ReservationId, XmlReservation> removed = new HashMap<ReservationId, XmlReservation>();

    /**
     * Forgets everything, as after a new login.
     */
    public void clearCache() {
        profile = null;
        template = null;
        reservations.clear();
        conferences.clear();
        moderatorLinks.clear();
        notificationMessages.clear();
        removed.clear();
    }

    /**
     * True once a full fetch has stored its profile.
     */
    public boolean hasData() {
        return profile != null;
    }

    /**
     * Only the current list is checked; removed reservations do not count.
     */
    public boolean hasReservations() {
        return !reservations.isEmpty();
    }

    /**
     * True when a template is stored.
     */
    public boolean hasTemplate() {
        return template != null;
    }

    /**
     * Returns the live internal list, so changes made through it change the store.
     */
    public List<XmlReservation> getReservations() {
        return reservations;
    }

    /**
     * The position in getReservations(), or -1.
     */
    public int indexOf(ReservationId id) {
        // Compares with equals on ReservationId; a reservation whose id is null makes this call
        // throw.
        for (int i = 0; i < reservations.size(); i++) {
            if (reservations.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    public boolean isMissing(ReservationId id) {
        return indexOf(id) < 0;
    }

    /**
     * The stored reservation, else a removed one (the cancel notification after a delete reads
     * it), or null.
     */
    public XmlReservation getReservation(ReservationId id) {
        int index = indexOf(id);
        return index < 0 ? removed.get(id) : reservations.get(index);
    }

    /**
     * Replaces stored reservations with the same id, and appends the others.
     */
    public void updateReservations(List<XmlReservation> updated) {
        // Example: with A and B stored, the update [B', C] gives [A, B', C]; B' keeps B's
        // position.
        for (XmlReservation reservation : updated) {
            int index = indexOf(reservation.getId());
            if (index < 0) {
                reservations.add(reservation);
            }
            else {
                reservations.set(index, reservation);
            }
        }
    }

    public void removeReservation(XmlReservation reservation) {
        // Put into removed even when it was not in the list.
        int index = indexOf(reservation.getId());
        if (index >= 0) {
            reservations.remove(index);
        }
        removed.put(reservation.getId(), reservation);
    }

    /**
     * Stores the template that createReservation copies.
     */
    public void setTemplate(XmlReservation template) {
        this.template = template;
    }

    /**
     * A fresh copy of the template, without an id.
     */
    public XmlReservation createReservation() {
        // Reads the template set by setTemplate; check hasTemplate before calling.
        return new XmlReservation(new ReservationId(null), template);
    }

    public void setProfile(XmlReservationProfile profile) {
        this.profile = profile;
    }

    public XmlReservationProfile getReservationProfile() {
        return profile;
    }

    /**
     * Replaces the running conferences.
     */
    public void updateConferences(List<XmlConference> running) {
        // Cleared first, so conferences that no longer run are dropped.
        conferences.clear();
        conferences.addAll(running);
    }

    /**
     * The running conference of a reservation, or null.
     */
    public XmlConference getConference(ReservationId id) {
        for (XmlConference conference : conferences) {
            // The conference's raw reservation id is wrapped in a ReservationId so that equals
            // compares like with like.
            if (new ReservationId(conference.getReservationId()).equals(id)) {
                return conference;
            }
        }
        return null;
    }

    public void setModeratorLinks(Map<ReservationId, XmlDirectLoginLink> links) {
        // Replaces all links rather than merging them.
        moderatorLinks.clear();
        moderatorLinks.putAll(links);
    }

    /**
     * The portal login link of a running conference's reservation, or null.
     */
    public String getParticipantPortalUrl(ReservationId id) {
        XmlDirectLoginLink link = moderatorLinks.get(id);
        // Null when no link is stored for this id.
        return link == null ? null : link.getModeratorLink();
    }

    public void setNotificationMessages(ReservationId id, XmlNotificationMessages messages) {
        // A later call for the same id replaces the messages stored earlier.
        notificationMessages.put(id, messages);
    }

    public XmlNotificationMessages getNotificationMessages(ReservationId id) {
        return notificationMessages.get(id);
    }
}
