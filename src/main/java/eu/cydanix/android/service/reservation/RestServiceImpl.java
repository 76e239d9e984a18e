/*
 * An Android service that starts one background task per request and returns immediately. Each
 * task is built with the current data provider and the caller's callback, and results arrive later
 * through that callback on the main thread. Bound clients reach the service through the single
 * ServiceBinder returned by onBind. resetDataProvider swaps the provider for later requests only,
 * because tasks already running keep the reference they were given.
 */
package eu.cydanix.android.service.reservation;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import eu.cydanix.android.c.callback.Callback;
import eu.cydanix.android.config.ConfigurationProvider;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.model.enums.NotificationMode;
import eu.cydanix.android.model.enums.NotificationType;
import eu.cydanix.android.model.notification.XmlNotificationMessages;
import eu.cydanix.android.rest3.provider.RestDataProvider;
import eu.cydanix.android.service.login.LoginCallback;
import eu.cydanix.android.service.login.LoginTask;

import java.util.Date;

public final class RestServiceImpl extends Service implements ReservationService {

    private final ServiceBinder binder;

    /**
     * Built from the ConfigurationProvider instance at construction and again on each
     * resetDataProvider call.
     */
    private RestDataProvider dataProvider;

    public RestServiceImpl() {
        binder = new ServiceBinder(this);
        dataProvider = new RestDataProvider(ConfigurationProvider.getInstance());
    }

    @Override
    public void resetDataProvider() {
        dataProvider = new RestDataProvider(ConfigurationProvider.getInstance());
    }

    @Override
    public void fetchReservations(Callback<Void> callback) {
        Log.v("LbmConferencing", "RestServiceImpl: starting fetchReservations.");
        // A new task is created per call because an AsyncTask instance can run only once. The
        // single argument is forwarded to getReservations unchanged.
        new FetchReservationsTask(dataProvider, callback).execute("");
    }

    @Override
    public void saveReservation(XmlReservation reservation, Callback<ReservationId> callback) {
        Log.v("LbmConferencing", "RestServiceImpl: starting save reservation for: " + reservation.getTopic());
        new SaveReservationTask(dataProvider, callback).execute(reservation);
    }
    @Override
    public void getUserData(LoginCallback loginCallback) {
        Log.v("LbmConferencing", "RestServiceImpl: starting get userdata.");
        // The cast makes execute receive a one-element array holding null rather than a null
        // array.
        new LoginTask(dataProvider, loginCallback).execute((Void)null);
        
    }
    
    @Override
    public void deleteReservation(String id, Callback<XmlReservation> callback) {
        Log.v("LbmConferencing", "RestServiceImpl: starting deleteReservation.");
        new DeleteReservationTask(dataProvider, callback).execute(id);
    }
    
    @Override
    public void getNotificationTemplate(String id, NotificationMode mode, NotificationType type, Date date,
                                        Callback<XmlNotificationMessages> callback) {
        Log.v("LbmConferencing", "RestServiceImpl: starting get notificationTemplate for "+type);
        // The id is the execute argument; the other request values go into the constructor.
        new NotificationTemplateTask(dataProvider, mode, type, date, callback).execute(id);       
    }
       
    @Override
    public void getReservationTemplate(Callback<XmlReservation> callback) {
        Log.v("LbmConferencing", "RestServiceImpl: starting get reservationTemplate.");
        // No arguments are passed, since ReservationTemplateTask ignores its parameters.
        new ReservationTemplateTask(dataProvider, callback).execute();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.v("LbmConferencing", "RestServiceImpl: bound.");
        return binder;
    }
}
