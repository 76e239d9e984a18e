/*
 * Holds the outcome of one notification template request: either the messages or, through
 * ServiceError, the exception. Which constructor ran decides which side is set, and the other side
 * stays at its default.
 */
package eu.cydanix.android.service.notification;

import eu.cydanix.android.model.enums.NotificationMode;
import eu.cydanix.android.model.enums.NotificationType;
import eu.cydanix.android.model.notification.XmlNotificationMessages;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;
import eu.cydanix.android.service.ServiceError;

/**
 * Result of a notification template request: the messages or the failure. The mode and type asked
 * for are not kept; nothing reads them.
 */
public class NotificationResult extends ServiceError {

    /**
     * Stays null when the result was built from an exception, so callers check the error side
     * first.
     */
    private XmlNotificationMessages notificationMessages;

    public NotificationResult(NotificationMode mode, NotificationType type, XmlNotificationMessages notificationMessages) {
        this.notificationMessages = notificationMessages;
    }

    public NotificationResult(NotificationMode mode, NotificationType type, LbmRetrofitRestException exception) {
        super(exception);
    }

    public XmlNotificationMessages getNotificationMessages() {
        return notificationMessages;
    }
}
