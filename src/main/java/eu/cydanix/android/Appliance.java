/*
 * Lazily creates one shared ReservationManager; initInstance must be called before getDataStore,
 * which otherwise throws IllegalStateException.
 */
package eu.cydanix.android;

import eu.cydanix.android.service.ReservationManager;

public class Appliance
{
  private static ReservationManager dataStore = null;
  private static final Object LOCK = new Object();

  /**
   * Repeated calls keep the first ReservationManager rather than building a new one.
   */
  static void initInstance()
  {
    synchronized (LOCK)
    {
      if (dataStore == null)
      {
        dataStore = new ReservationManager();
      }
    }
  }

  public static ReservationManager getDataStore()
  {
    synchronized (LOCK)
    {
      if (dataStore == null)
      {
        throw new IllegalStateException(
            "DataStore not initialized, call Appliance.initInstance(Context) first!");
      }
      return dataStore;
    }
  }
}
