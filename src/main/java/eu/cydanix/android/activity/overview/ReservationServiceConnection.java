/*
 * Links ReservationActivity to the bound RestServiceImpl: on connect it takes the service from the
 * ServiceBinder and stores it in the activity's reservationService field, and on disconnect it
 * sets that field to null.
 */
package eu.cydanix.android.activity.overview;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import eu.cydanix.android.service.reservation.ServiceBinder;

class ReservationServiceConnection implements ServiceConnection
{
  final ReservationActivity activity;

  ReservationServiceConnection(final ReservationActivity activity)
  {
    this.activity = activity;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onServiceConnected(final ComponentName className, final IBinder service)
  {
    final ServiceBinder binder = (ServiceBinder) service;
    activity.reservationService = binder.getService();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onServiceDisconnected(final ComponentName className)
  {
    activity.reservationService = null;
  }
}
