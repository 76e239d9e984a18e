/*
 * Bundles everything one reservation fetch produces, or the exception that stopped it, so
 * FetchReservationsTask can move the data from the background thread to the main thread in a
 * single object.
 */
package eu.cydanix.android.service.reservation;

import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.booking.XmlDirectLoginLink;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.model.conference.XmlConference;
import eu.cydanix.android.model.profile.XmlReservationProfile;
import eu.cydanix.android.model.template.XmlReservationTemplate;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;
import eu.cydanix.android.service.ServiceError;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FetchReservationsResult extends ServiceError {

    private List<XmlReservation> reservations;
    private List<XmlConference> conferences;
    private XmlReservationTemplate reservationTemplate;
    private XmlReservationProfile profile;
    /**
     * Keyed by the reservation id of each conference and filled by FetchReservationsTask.
     */
    private Map<ReservationId, XmlDirectLoginLink> directLoginLinks;

    /**
     * The error form leaves template and profile null but sets the three collections to immutable
     * empty ones. So getReservations, getConferences and getDirectLoginLinks do not return null
     * after a failure.
     */
    public FetchReservationsResult(LbmRetrofitRestException exception) {
        super(exception);
        reservations = Collections.emptyList();
        conferences = Collections.emptyList();
        directLoginLinks = Collections.emptyMap();
    }

    /**
     * Stores the given references as they are, without copying, so later changes made through
     * those lists or that map show through the getters.
     */
    public FetchReservationsResult(List<XmlReservation> reservations, List<XmlConference> conferences,
            XmlReservationTemplate reservationTemplate, XmlReservationProfile profile, Map<ReservationId, XmlDirectLoginLink> directLoginLinks) {
        this.reservations = reservations;
        this.conferences = conferences;
        this.reservationTemplate = reservationTemplate;
        this.profile = profile;
        this.directLoginLinks = directLoginLinks;
    }

    public List<XmlReservation> getReservations() {
        return reservations;
    }

    public XmlReservationTemplate getReservationTemplate() {
        return reservationTemplate;
    }

    public List<XmlConference> getConferences() {
        return conferences;
    }

    public XmlReservationProfile getReservationProfile() {
        return profile;
    }

    public Map<ReservationId, XmlDirectLoginLink> getDirectLoginLinks() {
        return directLoginLinks;
    }

}
