/*
 * Holds the pair of notification email templates, one for moderators and one for participants,
 * filled either through the two-argument constructor or through the setters.
 */
package eu.cydanix.android.model.notification;

/**
 * Notification email templates.
 */
public class XmlNotificationMessages {

   private XmlEmailTemplate moderatorTemplate;

   private XmlEmailTemplate participantTemplate;

   /**
    * Leaves both templates null until the setters run.
    */
   public XmlNotificationMessages() {}

   public XmlNotificationMessages(XmlEmailTemplate moderatorTemplate, XmlEmailTemplate participantTemplate) {
      this.moderatorTemplate = moderatorTemplate;
      this.participantTemplate = participantTemplate;
   }

   /**
    * Final, so a subclass cannot change what is returned.
    */
   public final XmlEmailTemplate getModeratorTemplate() {
      return moderatorTemplate;
   }

   public final XmlEmailTemplate getParticipantTemplate() {
      return participantTemplate;
   }

   public void setModeratorTemplate(XmlEmailTemplate moderatorTemplate) {
      this.moderatorTemplate = moderatorTemplate;
   }

   public void setParticipantTemplate(XmlEmailTemplate participantTemplate) {
      this.participantTemplate = participantTemplate;
   }

}
