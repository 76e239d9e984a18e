/*
 * Participant feature whose default and allowed values are both lists of XmlParticipant, filled
 * through the setters.
 */
package eu.cydanix.android.model.profile;

import eu.cydanix.android.model.booking.XmlParticipant;

import java.util.List;

public class XmlParticipantsFeature extends AbstractXmlFeature {

   /**
    * Starts null, as does values; the inherited flags keep their no-argument defaults.
    */
   private List<XmlParticipant> defaultValue;

   private List<XmlParticipant> values;

   public List<XmlParticipant> getDefaultValue() {
      return defaultValue;
   }

   public List<XmlParticipant> getValues() {
      return values;
   }

   public void setDefaultValue(List<XmlParticipant> defaultValue) {
      this.defaultValue = defaultValue;
   }

   public void setValues(List<XmlParticipant> values) {
      this.values = values;
   }

}
