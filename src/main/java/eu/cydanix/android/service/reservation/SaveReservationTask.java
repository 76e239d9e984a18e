/*
 * Saves one reservation in the background and, on success, merges the saved copy into the shared
 * data store before handing its id to the caller. saveInBackground reads only the first execute
 * argument and wraps the provider's returned reservation, or the exception, in a
 * ReservationResult. deliverResult on the main thread picks either onError or the store update
 * followed by onSuccess.
 */
package eu.cydanix.android.service.reservation;

import android.os.AsyncTask;
import android.util.Log;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.c.callback.Callback;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;
import eu.cydanix.android.rest3.provider.RestDataProvider;

import java.util.ArrayList;
import java.util.List;

public class SaveReservationTask extends AsyncTask<XmlReservation, Void, ReservationResult> {

    private RestDataProvider dataProvider;
    private final Callback<ReservationId> callback;
    private XmlReservation reservation;

    public SaveReservationTask(RestDataProvider dataProvider, Callback<ReservationId> callback) {
        this.dataProvider = dataProvider;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    protected ReservationResult saveInBackground(XmlReservation... params) {
        try {
            reservation = params[0];
            return new ReservationResult(dataProvider.saveReservation(reservation));
        }
        catch (LbmRetrofitRestException e) {
            // Logged under REST3 and wrapped, so the failure reaches onError on the main thread
            // instead of being thrown.
            Log.e("REST3", e.getMessage());
            return new ReservationResult(e);
        }
    }

    @Override
    protected ReservationResult doInBackground(XmlReservation... params) {
        return saveInBackground(params);
    }

    @Override
    protected void onPostExecute(ReservationResult result) {
        deliverResult(result);
    }

    protected void deliverResult(ReservationResult result) {
        if (result.hasError()) {
            callback.onError(result.getMessage());
        }
        else {
            // updateReservations takes a list, so the single saved reservation goes into a
            // one-element list. It is the reservation the provider returned, not the one passed
            // in.
            List<XmlReservation> reservations = new ArrayList<XmlReservation>();
            reservations.add(result.getReservation());
            Appliance.getDataStore().updateReservations(reservations);
            callback.onSuccess(result.getReservation().getId());
        }
    }

}
