package eu.cydanix.android.model.profile;

import java.util.ArrayList;
import java.util.List;

/**
 * List of possible values.<br>
 * Examples of serialization:<br>
 * 
 * <pre>
 * {@code
 *    <!-- Integer feature with no value defined (values are undefined) -->
 *    <sizeLimit/>
 *    
 *    <!-- Boolean feature with only one possible value (value True is mandatory) -->
 *    <onlineCollaborationEnabled>
 *       <values><value>true</value></values>
 *    </onlineCollaborationEnabled>
 *    
 *    <!-- Selection of value is limited to True or False without any default value -->
 *    <selfDialOutEnabled>
 *       <values><value>true</value><value>false</value></values>
 *    </selfDialOutEnabled>
 *    
 *    <!-- Selection of recording modes with some defaults -->
 *    <recordingMode defaultValue="MANUAL">
 *       <values>
 *          <value>NONE</value>
 *          <value>MANUAL</value>
 *          <value>AUTOMATIC</value>
 *       </values>
 *    </recordingMode>
 * }
 * </pre>
 */
public class XmlFeature extends AbstractXmlFeature {

   /**
    * Leaves values null, unlike the Feature constructor, which always sets a list.
    */
   public XmlFeature() {}

   /**
    * Copies the flags and turns the default and each value into text via toString().
    */
   public XmlFeature(Feature feature) {
      super(feature);
      this.defaultValue = wrap(feature.getDefaultValue());
      // A null list from the feature throws NullPointerException; an empty list gives an empty
      // list.
      this.values = wrap(feature.getValues(null));
      this.visible = feature.isVisible();
   }

   private String defaultValue;

   private List<String> values;

   private boolean visible;

   private String wrap(Object o) {
      // Null stays null instead of becoming "null"; enum constants turn into their names, e.g.
      // "MANUAL".
      return o != null ? o.toString() : null;
   }

   private List<String> wrap(List<? extends Object> list) {
      // Null elements are kept as null entries, so size and order match the input.
      List<String> result = new ArrayList<String>();
      for (Object o : list)
         result.add(wrap(o));
      return result;
   }


   public String getDefaultValue() {
      return defaultValue;
   }

   public List<String> getValues() {
      return values;
   }

   public boolean isVisible() {
      return visible;
   }

   public void setDefaultValue(String defaultValue) {
      this.defaultValue = defaultValue;
   }

   public void setValues(List<String> values) {
      this.values = values;
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
   }



}
