/*
 * Base for feature beans that copy a Feature's readonly, mandatory and maximum-length settings
 * into plain fields.
 */
package eu.cydanix.android.model.profile;

public abstract class AbstractXmlFeature {

   /**
    * Leaves both flags false and maxlength null.
    */
   public AbstractXmlFeature() {}

   /**
    * A null feature throws NullPointerException at the first call on it.
    */
   public AbstractXmlFeature(Feature feature) {
      this.readonly = feature.isReadonly();
      this.mandatory = feature.isMandatory();
      // Integer.MAX_VALUE means no limit and becomes null; a maximum length of 255 stays 255.
      this.maxlength = feature.getMaxLength() < Integer.MAX_VALUE ? feature.getMaxLength() : null;
   }

   protected boolean readonly;

   protected boolean mandatory;

   protected Integer maxlength;

   public Integer getMaxlength() {
      return maxlength;
   }

   public boolean isMandatory() {
      return mandatory;
   }

   public boolean isReadonly() {
      return readonly;
   }

   public void setMandatory(boolean mandatory) {
      this.mandatory = mandatory;
   }

   public void setMaxlength(Integer maxlength) {
      this.maxlength = maxlength;
   }

   public void setReadonly(boolean readonly) {
      this.readonly = readonly;
   }

}
