/*
 * Holds a subject and a body; the class has no setters, and both final getters return the fields
 * unchanged.
 */
package eu.cydanix.android.model.notification;

/**
 * One notification email: its subject and its text.
 */
public class XmlEmailTemplate {

   private String subject;

   private String body;

   public final String getSubject() {
      return subject;
   }

   public final String getBody() {
      return body;
   }

}
