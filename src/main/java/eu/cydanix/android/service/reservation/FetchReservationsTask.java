/*
 * Loads the whole reservation picture in one background pass and, on success, writes it into the
 * shared data store from Appliance before telling the caller. The background step gathers profile,
 * template, reservations and conferences. Then, for each conference, it fetches the direct login
 * link and the reservation, and packs everything into a FetchReservationsResult. deliverResult
 * runs on the main thread and either reports the error message or updates the store and calls
 * onSuccess with null, as Callback<Void> carries no value.
 */
package eu.cydanix.android.service.reservation;

import android.os.AsyncTask;
import android.util.Log;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.c.callback.Callback;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.booking.XmlDirectLoginLink;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.model.conference.XmlConference;
import eu.cydanix.android.model.profile.XmlReservationProfile;
import eu.cydanix.android.model.template.XmlReservationTemplate;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;
import eu.cydanix.android.rest3.provider.RestDataProvider;
import eu.cydanix.android.service.ReservationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FetchReservationsTask extends AsyncTask<String, Void, FetchReservationsResult> {

    private RestDataProvider dataProvider;
    private final Callback<Void> callback;

    public FetchReservationsTask(RestDataProvider dataProvider, Callback<Void> callback) {
        this.dataProvider = dataProvider;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        Log.v("LbmConferencing", "ConferenceListTask: request started.");

        callback.onStart();
    }

    @Override
    protected void onProgressUpdate(Void... progress) {
        super.onProgressUpdate(progress);
    }

    /**
     * Requests run one after another, and any exception aborts the whole fetch, so the result has
     * either all parts or the error with empty collections. For example, 3 reservations and 2
     * conferences cost 4 extra requests and give a list of 5 reservations with 2 login links.
     */
    protected FetchReservationsResult fetchInBackground(String... params) {
        try {
            XmlReservationProfile profile = dataProvider.getDefaultProfile();
            XmlReservationTemplate template = dataProvider.getDefaultReservation();
            List<XmlReservation> reservations = dataProvider.getReservations(params);
            List<XmlConference> conferences = dataProvider.getConferences();
            List<XmlReservation> conferenceReservations = new ArrayList<XmlReservation>();
            Map<ReservationId, XmlDirectLoginLink> directLoginLinks = new HashMap<ReservationId, XmlDirectLoginLink>();
            for (XmlConference conference : conferences) {
                // The conference's reservation id is wrapped once so the same object serves as the
                // map key and, via getLegacyId, as the login link request argument.
                ReservationId reservationId = new ReservationId(conference.getReservationId());
                directLoginLinks.put(reservationId, dataProvider.getDirectLoginLink(reservationId.getLegacyId()));
                conferenceReservations.add(dataProvider.getReservationById(conference.getReservationId()));
            }
            // Conference reservations are appended after those from getReservations, so both
            // arrive in one list.
            reservations.addAll(conferenceReservations);
            return new FetchReservationsResult(reservations, conferences, template, profile, directLoginLinks);
        }
        catch (LbmRetrofitRestException e) {
            Log.e("REST3", e.getMessage());
            return new FetchReservationsResult(e);
        }
    }

    @Override
    protected FetchReservationsResult doInBackground(String... params) {
        return fetchInBackground(params);
    }

    @Override
    protected void onPostExecute(FetchReservationsResult result) {
        deliverResult(result);
    }

    protected void deliverResult(FetchReservationsResult result) {
        if (result.hasError()) {
            callback.onError(result.getMessage());
        }
        else {
            // The store is filled in this order before onSuccess, so the callback runs with
            // profile, template, reservations, conferences and moderator links already in place.
            ReservationManager dataStore = Appliance.getDataStore();
            dataStore.setProfile(result.getReservationProfile());
            dataStore.setTemplate(result.getReservationTemplate().getReservation());
            dataStore.updateReservations(result.getReservations());
            dataStore.updateConferences(result.getConferences());
            dataStore.setModeratorLinks(result.getDirectLoginLinks());
            callback.onSuccess(null);
        }
    }

}
