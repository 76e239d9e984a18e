/*
 * Supplies ViewPager pages for ReservationActivity, one ReservationDetailFragment per reservation
 * in the data store, in data store order. Count, pages and titles are read live from the store, so
 * after a removal the adapter needs notifyDataSetChanged, as ReservationCallback calls.
 */
package eu.cydanix.android.activity.overview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import eu.cydanix.android.Appliance;

public class ReservationPagerAdapter extends FragmentStatePagerAdapter
{
  final ReservationActivity activity;

  public ReservationPagerAdapter(final ReservationActivity activity, final FragmentManager fm)
  {
    super(fm);
    this.activity = activity;
  }

  @Override
  public Fragment getItem(final int position)
  {
    final Bundle arguments = new Bundle();
    // The page index is the data store index, so the activity's indexOf result selects the
    // matching page.
    final String id = Appliance.getDataStore().getReservations().get(position).getId().getId();
    arguments.putString("reservation_id", id);
    final ReservationDetailFragment reservationDetailFragment = new ReservationDetailFragment();
    reservationDetailFragment.setArguments(arguments);
    return reservationDetailFragment;
  }

  @Override
  public int getCount()
  {
    return Appliance.getDataStore().getReservations().size();
  }

  @Override
  public CharSequence getPageTitle(final int position)
  {
    // Each page title is its reservation's topic, looked up by the same index as getItem.
    return Appliance.getDataStore().getReservations().get(position).getTopic();
  }
}
