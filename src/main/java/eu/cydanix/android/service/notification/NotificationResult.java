package eu.cydanix.android.service.notification;

import eu.cydanix.android.model.enums.NotificationMode;
import eu.cydanix.android.model.enums.NotificationType;
import eu.cydanix.android.model.notification.XmlNotificationMessages;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;
import eu.cydanix.android.service.ServiceError;

/**
 * Result of a notification template request: the messages or the failure, with the mode and type
 * asked for.
 */
public class NotificationResult extends ServiceError {

    private final NotificationMode mode;
    private final NotificationType type;
    private XmlNotificationMessages notificationMessages;

    public NotificationResult(NotificationMode mode, NotificationType type, XmlNotificationMessages notificationMessages) {
        this.mode = mode;
        this.type = type;
        this.notificationMessages = notificationMessages;
    }

    public NotificationResult(NotificationMode mode, NotificationType type, LbmRetrofitRestException exception) {
        super(exception);
        this.mode = mode;
        this.type = type;
    }

    public XmlNotificationMessages getNotificationMessages() {
        return notificationMessages;
    }
}
