package eu.cydanix.android.model.profile;

import java.io.Serializable;
import java.util.List;

/**
 * Reservation feature.
 */
public interface Feature extends Serializable {

   /**
    * Default value.
    */
   Object getDefaultValue();

   /**
    * Maximum field length in a middle layer.
    */
   int getMaxLength();

   /**
    * XmlFeature calls getValues with a null owner and iterates the result, so implementations must
    * accept null and never return a null list.
    */
   FeatureName getName();

   /**
    * Possible values.
    */
   List<? extends Object> getValues(Object owner);

   /**
    * A value is mandatory when creating / editing a reservation.
    */
   boolean isMandatory();

   /**
    * Update not allowed.
    */
   boolean isReadonly();

   /**
    * Show or hide feature in UI.
    */
   boolean isVisible();

}
