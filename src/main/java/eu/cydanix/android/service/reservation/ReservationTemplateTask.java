/*
 * Fetches the default reservation template in the background and unwraps the reservation it holds.
 * On the main thread it either reports the error or stores that reservation as the template in the
 * shared data store and hands it to the callback.
 */
package eu.cydanix.android.service.reservation;

import android.os.AsyncTask;
import android.util.Log;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.c.callback.Callback;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.model.template.XmlReservationTemplate;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;
import eu.cydanix.android.rest3.provider.RestDataProvider;

public class ReservationTemplateTask extends AsyncTask<Void, Void, ReservationResult> {

    private RestDataProvider dataProvider;
    private final Callback<XmlReservation> callback;

    public ReservationTemplateTask(RestDataProvider dataProvider, Callback<XmlReservation> callback) {
        this.dataProvider = dataProvider;
        this.callback = callback;
    }

    /**
     * onStart fires here, before the request.
     */
    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected void onProgressUpdate(Void... progress) {
        super.onProgressUpdate(progress);
    }

    /**
     * Takes no arguments; execute() with none gives an empty array that is never read. A provider
     * exception is logged and wrapped so onPostExecute still runs.
     */
    protected ReservationResult fetchInBackground(Void... params) {
        try {
            XmlReservationTemplate template = dataProvider.getDefaultReservation();
            return new ReservationResult(template.getReservation());
        }
        catch (LbmRetrofitRestException e) {
            Log.e("REST3", e.getMessage());
            return new ReservationResult(e);
        }
    }

    @Override
    protected ReservationResult doInBackground(Void... params) {
        return fetchInBackground(params);
    }

    @Override
    protected void onPostExecute(ReservationResult result) {
        deliverResult(result);
    }

    /**
     * The store is updated before onSuccess, so a callback reading the template from the store
     * sees the new one. FetchReservationsTask sets the same template as part of its larger fetch.
     */
    protected void deliverResult(ReservationResult result) {
        if (result.hasError()) {
            callback.onError(result.getMessage());
        }
        else {
            Appliance.getDataStore().setTemplate(result.getReservation());
            callback.onSuccess(result.getReservation());
        }
    }

}
