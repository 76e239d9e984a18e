package eu.cydanix.android.model.profile;

/**
 * Feature names.
 */
public interface FeatureName {

   /**
    * Resource key necessary to translate the name.
    */
   public abstract String getResourceKey();

   /**
    * Full property path in ReservationDescriptor.
    */
   public abstract String getProperty();

   /**
    * Matches Enum.name(), so an enum can implement this interface without extra code.
    */
   String name();

}
