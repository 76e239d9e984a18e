/*
 * Lets clients bound in the same process get the RestServiceImpl that created this binder as a
 * ReservationService.
 */
package eu.cydanix.android.service.reservation;

import android.os.Binder;

public class ServiceBinder extends Binder {
    
  final RestServiceImpl service;

  public ServiceBinder(RestServiceImpl service) {
      this.service = service;
  }
  public ReservationService getService() {
      return service;
  }
}
