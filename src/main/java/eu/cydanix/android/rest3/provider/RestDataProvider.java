/*
 * Facade the rest of the app uses for server data: it builds one Retrofit adapter from the
 * configuration's endpoint and credentials and shares it among six service wrappers. Most methods
 * forward straight to one wrapper. getNotificationTemplates assembles query parameters,
 * getReservations follows the list call with one detail fetch per entry, and saveReservation
 * chooses POST-and-reload or PUT depending on whether the reservation's id is set.
 */
package eu.cydanix.android.rest3.provider;

import com.google.common.io.ByteStreams;

import eu.cydanix.android.config.Configuration;
import eu.cydanix.android.model.account.XmlAccountData;
import eu.cydanix.android.model.booking.XmlDirectLoginLink;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.model.conference.XmlConference;
import eu.cydanix.android.model.enums.NotificationMode;
import eu.cydanix.android.model.enums.NotificationType;
import eu.cydanix.android.model.notification.XmlNotificationMessages;
import eu.cydanix.android.model.profile.XmlReservationProfile;
import eu.cydanix.android.model.template.XmlReservationTemplate;
import eu.cydanix.android.rest3.AccountService;
import eu.cydanix.android.rest3.ConferenceService;
import eu.cydanix.android.rest3.NotificationService;
import eu.cydanix.android.rest3.ReservationProfileService;
import eu.cydanix.android.rest3.ReservationService;
import eu.cydanix.android.rest3.ReservationTemplateService;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.RestAdapter;
import retrofit.client.Response;

public class RestDataProvider {

    private final AccountService accountService;
    private final RestAdapter adapter;
    private final ConferenceService conferenceService;
    private final Configuration config;
    private final NotificationService notificationService;
    private final ReservationProfileService profileService;
    private final ReservationService reservationService;
    private final ReservationTemplateService templateService;
    /**
     * Per-instance formatter producing 24-hour, second-precision timestamps in the default time
     * zone, used only for the originalDate query parameter.
     */
    private final SimpleDateFormat DATE_PATTERN = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public RestDataProvider(Configuration config) {
        this.config = config;
        // All six services below are created from this one adapter, so they reach the same
        // endpoint with the same username and password.
        this.adapter = LbmRestFactory
                .buildAdapter(config.getEndpoint(), config.getUsername(), config.getPassword());

        this.accountService = new AccountService(this.adapter);
        this.profileService = new ReservationProfileService(this.adapter);
        this.templateService = new ReservationTemplateService(this.adapter);
        this.conferenceService = new ConferenceService(this.adapter);
        this.reservationService = new ReservationService(this.adapter);
        this.notificationService = new NotificationService(this.adapter);
    }

    public XmlReservation deleteReservation(String id) throws LbmRetrofitRestException {
        return this.reservationService.deleteReservationById(id);
    }

    public XmlAccountData getAccount() throws LbmRetrofitRestException {
        return this.accountService.getAccount();
    }

    public List<XmlConference> getConferences() throws LbmRetrofitRestException {
        return this.conferenceService.getConferences();
    }

    public XmlReservationProfile getDefaultProfile() throws LbmRetrofitRestException {
        return this.profileService.getReservationProfile();
    }

    public XmlReservationTemplate getDefaultReservation() throws LbmRetrofitRestException {
        return this.templateService.getReservationTemplate();
    }

    public XmlDirectLoginLink getDirectLoginLink(String id) throws LbmRetrofitRestException {
        return this.reservationService.getDirectLoginLink(id);
    }

    public XmlNotificationMessages getNotificationTemplates(
            NotificationMode operation,
            NotificationType type,
            Date originalDate,
            String occurrenceId) throws LbmRetrofitRestException {
        // Type and operation are sent as upper-cased enum names; for example,
        // NotificationMode.Modify becomes operation=MODIFY.
        final Map<String, String> parameter = new HashMap<String, String>();

        parameter.put("type", type.name().toUpperCase());
        parameter.put("operation", operation.name().toUpperCase());

        // Only a Modify request carries originalDate, so originalDate must be non-null there; for
        // other modes it is ignored and may be null.
        if (NotificationMode.Modify.equals(operation)) {
            parameter.put("originalDate", this.DATE_PATTERN.format(originalDate));
        }

        // occurrenceId fills the path segment of /notifications/reservations/{id}.
        return this.notificationService.getNotificationMessages(occurrenceId, parameter);
    }

    public XmlReservation getReservationById(String id) throws LbmRetrofitRestException {
        return this.reservationService.getReservationById(id);
    }

    public List<XmlReservation> getReservations(String... scheduledTypes) throws LbmRetrofitRestException {
        // Only the first schedule type is sent and any further arguments are ignored; calling with
        // no arguments throws ArrayIndexOutOfBoundsException.
        List<XmlReservation> result = this.reservationService.getReservations(scheduledTypes[0]);
        List<XmlReservation> detailedResult = new ArrayList<XmlReservation>();

        // Each listed entry is replaced by its full record fetched by legacy id, so N listed
        // reservations cost N+1 requests, and any failing fetch aborts the whole call.
        for (XmlReservation reservation : result) {
            detailedResult.add(this.reservationService
                    .getReservationById(reservation.getId().getLegacyId()));
        }
        return detailedResult;
    }

    public XmlReservation saveReservation(XmlReservation reservation) throws LbmRetrofitRestException {
        // An unset id means a new reservation: it is POSTed, then reloaded by the id the response
        // body returns, so the caller gets the server's stored version.
        if (!reservation.getId().isSet()) {
            Response response = this.reservationService.saveReservation(reservation);

            try {
                // The response body holds the id of the newly created reservation
                String newId = new String(ByteStreams.toByteArray(response.getBody().in()));
                return this.reservationService.getReservationById(newId);
            } catch (IOException e) {
                // A read failure after the POST is reported with code 400, even though the
                // reservation may already exist on the server.
                throw new LbmRetrofitRestException(400, "Reading result failed. Please 'refresh' your data.");
            }
        } else {
            // An existing reservation is updated via PUT on its legacy id, and the server's
            // returned representation is passed back to the caller.
            return this.reservationService.editReservation(reservation.getId().getLegacyId(), reservation);
        }
    }
}
