/*
 * Declares the reservation operations the screens use: listing, saving and deleting reservations,
 * reading user data, fetching the reservation and notification templates, and resetting the data
 * provider. All of them return void and take a callback typed for their result, such as a
 * ReservationId for a save or the XmlReservation for a delete. Callers therefore do their
 * follow-up work inside that callback.
 */
package eu.cydanix.android.service.reservation;

import eu.cydanix.android.c.callback.Callback;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.model.enums.NotificationMode;
import eu.cydanix.android.model.enums.NotificationType;
import eu.cydanix.android.model.notification.XmlNotificationMessages;
import eu.cydanix.android.service.login.LoginCallback;

import java.util.Date;

/**
 * Every method returns before its work is done, and outcomes come only through the callback. In
 * the implementation shown, onStart is called first, when the task starts.
 */
public interface ReservationService {
    
    public void resetDataProvider();
    
    public void fetchReservations(Callback<Void> callback);
    
    public void saveReservation(XmlReservation reservation, Callback<ReservationId> callback);
    
    public void getUserData(LoginCallback loginCallback);

    public void deleteReservation(String id, Callback<XmlReservation> callback);
    
    public void getNotificationTemplate(String id, NotificationMode mode, NotificationType type, Date date, Callback<XmlNotificationMessages> callback);
    
    public void getReservationTemplate(Callback<XmlReservation> callback);
    
}
