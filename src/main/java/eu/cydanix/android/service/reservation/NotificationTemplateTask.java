/*
 * Loads notification message templates for one reservation in the background. Mode, type and date
 * are fixed when the task is built, while the reservation id arrives as the first execute
 * argument. loadTemplates sends all four to the data provider and wraps the answer or the
 * exception in a NotificationResult. deliverResult, run on the main thread, passes either the
 * error message or the loaded messages to the callback.
 */
package eu.cydanix.android.service.reservation;

import android.os.AsyncTask;
import android.util.Log;

import eu.cydanix.android.c.callback.Callback;
import eu.cydanix.android.model.enums.NotificationMode;
import eu.cydanix.android.model.enums.NotificationType;
import eu.cydanix.android.model.notification.XmlNotificationMessages;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;
import eu.cydanix.android.rest3.provider.RestDataProvider;
import eu.cydanix.android.service.notification.NotificationResult;

import java.util.Date;

public class NotificationTemplateTask extends AsyncTask<String, Void, NotificationResult> {

    private RestDataProvider dataProvider;
    private String reservationId;
    private NotificationMode mode;
    private NotificationType type;
    private Date date;
    private final Callback<XmlNotificationMessages> callback;

    public NotificationTemplateTask(RestDataProvider dataProvider, NotificationMode mode, NotificationType type,
                                    Date date, Callback<XmlNotificationMessages> callback) {
        this.dataProvider = dataProvider;
        this.mode = mode;
        this.type = type;
        this.date = date;
        this.callback = callback;
    }

    /**
     * Called before loading starts, so callers see onStart first and the outcome later.
     */
    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    /**
     * Both the success and the error result are given mode and type, so the result records what
     * was asked for even when the request failed. Exceptions are logged under the REST3 tag rather
     * than thrown.
     */
    protected NotificationResult loadTemplates(String... params) {
        try {
            reservationId = params[0];
            XmlNotificationMessages notificationTemplates = dataProvider.getNotificationTemplates(mode, type, date,
                    reservationId);
            return new NotificationResult(mode, type, notificationTemplates);
        }
        catch (LbmRetrofitRestException e) {
            Log.e("REST3", e.getMessage());
            return new NotificationResult(mode, type, e);
        }
    }

    @Override
    protected NotificationResult doInBackground(String... params) {
        return loadTemplates(params);
    }

    @Override
    protected void onPostExecute(NotificationResult result) {
        deliverResult(result);
    }

    /**
     * Exactly one of onError and onSuccess is called for each run.
     */
    protected void deliverResult(NotificationResult result) {
        if (result.hasError()) {
            callback.onError(result.getMessage());
        }
        else {
            callback.onSuccess(result.getNotificationMessages());
        }
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

}
