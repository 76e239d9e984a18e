/*
 * Dial-in number types as a feature: the default is a set of DialupPhoneNumberType values, so
 * duplicates collapse, while the allowed choices stay an ordered list.
 */
package eu.cydanix.android.model.profile;

import eu.cydanix.android.model.enums.DialupPhoneNumberType;

import java.util.List;
import java.util.Set;

/**
 * Special serialization for dial-up types.
 */
public final class XmlDialupNumbersFeature extends AbstractXmlFeature {

   /**
    * Both collections start null; only the setters fill them.
    */
   private Set<DialupPhoneNumberType> defaultValue;

   private List<DialupPhoneNumberType> values;

   public Set<DialupPhoneNumberType> getDefaultValue() {
      return defaultValue;
   }

   public List<DialupPhoneNumberType> getValues() {
      return values;
   }

   public void setDefaultValue(Set<DialupPhoneNumberType> defaultValue) {
      this.defaultValue = defaultValue;
   }

   public void setValues(List<DialupPhoneNumberType> values) {
      this.values = values;
   }

}
