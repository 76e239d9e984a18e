/*
 * Plain bean that pairs an id and a label with an XmlReservation. It is built either empty and
 * filled through the setters, or filled at once through the three-argument constructor. No field
 * is checked, so nulls pass through unchanged.
 */
package eu.cydanix.android.model.template;

import eu.cydanix.android.model.booking.XmlReservation;

public class XmlReservationTemplate {

  private String id;

  private String label;

  private XmlReservation reservation;

  /**
   * The no-argument form leaves every field null until the setters run.
   */
  public XmlReservationTemplate() {
    super();
  }

  public XmlReservationTemplate(String id, String label, XmlReservation reservation) {
    super();
    this.id = id;
    this.label = label;
    this.reservation = reservation;
  }

  public String getId() {
    return this.id;
  }

  public String getLabel() {
    return this.label;
  }

  public XmlReservation getReservation() {
    return this.reservation;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setReservation(XmlReservation reservation) {
    this.reservation = reservation;
  }
}
