/*
 * Six menu resource ids as compile-time int constants, consecutive from 2131623936 to 2131623941
 * in alphabetical name order.
 */
package eu.cydanix.android;

/**
 * Menu resource ids.
 */
public final class MenuIds {

  public static final int menu_edit_reservation_activity = 2131623936;
  public static final int menu_instant_conference_activity = 2131623937;
  public static final int menu_login_activity = 2131623938;
  public static final int menu_reservation_detail_fragment = 2131623939;
  public static final int menu_reservation_list_activity = 2131623940;
  public static final int menu_reservation_list_fragment = 2131623941;

}
