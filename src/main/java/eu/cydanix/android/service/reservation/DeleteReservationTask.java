/*
 * Deletes one reservation off the main thread. The caller passes the reservation id to execute,
 * and the background step asks the data provider to delete it. The outcome is wrapped in a
 * DeleteResult. Back on the main thread, deliverResult turns that result into exactly one of
 * onError or onSuccess on the callback.
 */
package eu.cydanix.android.service.reservation;

import android.os.AsyncTask;
import android.util.Log;

import eu.cydanix.android.c.callback.Callback;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;
import eu.cydanix.android.rest3.provider.RestDataProvider;

public class DeleteReservationTask extends AsyncTask<String, Void, DeleteResult> {

    private RestDataProvider dataProvider;
    private final Callback<XmlReservation> callback;
    private String reservationId;

    public DeleteReservationTask(RestDataProvider dataProvider, Callback<XmlReservation> callback) {
        this.dataProvider = dataProvider;
        this.callback = callback;
        reservationId = "";
    }

    /**
     * Runs on the main thread before the request, so onStart fires ahead of onSuccess or
     * onError, not after them.
     */
    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    /**
     * Only the first argument is read as the id. A provider exception is logged under the REST3
     * tag and turned into an error result, so it does not escape the background thread and
     * onPostExecute still runs.
     */
    protected DeleteResult deleteInBackground(String... params) {
        try {
            reservationId = params[0];
            return new DeleteResult(dataProvider.deleteReservation(reservationId));
        }
        catch (LbmRetrofitRestException e) {
            Log.e("REST3", e.getMessage());
            return new DeleteResult(e);
        }
    }

    @Override
    protected DeleteResult doInBackground(String... params) {
        return deleteInBackground(params);
    }

    @Override
    protected void onPostExecute(DeleteResult result) {
        deliverResult(result);
    }

    protected void deliverResult(DeleteResult result) {
        if (result.hasError()) {
            callback.onError(result.getMessage());
        }
        else {
            callback.onSuccess(result.getReservation());
        }
    }

}
