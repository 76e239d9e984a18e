/*
 * Shows reservation details on phones as a ViewPager with one ReservationDetailFragment per
 * reservation in the data store, starting at the saved position or at the index of the reservation
 * id from the intent. On large landscape screens it builds no layout of its own but forwards the
 * current reservation to ReservationListActivity and finishes. While started it is bound to
 * RestServiceImpl, and ReservationServiceConnection puts the service into reservationService,
 * which cancel hands to ReservationDeleter. Edit, invite, dial-in and cancel act on the id passed
 * in; a successful cancel returns to the list through returnToListAfterDelete.
 */
package eu.cydanix.android.activity.overview;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.BoolResources;
import eu.cydanix.android.LayoutIds;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.activity.booking.EditReservationActivity;
import eu.cydanix.android.c.action.CallHelper;
import eu.cydanix.android.c.action.ReservationDeleter;
import eu.cydanix.android.c.action.ReservationNotifier;
import eu.cydanix.android.c.callback.ViewCallback;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.enums.NotificationMode;
import eu.cydanix.android.service.reservation.RestServiceImpl;
import eu.cydanix.android.service.reservation.ReservationService;

public class ReservationActivity extends android.support.v7.app.ActionBarActivity
    implements OnPageChangeListener, ReservationActionListener,
    eu.cydanix.android.service.ReservationCallback
{
  /**
   * Package-private so ReservationCallback can call notifyDataSetChanged after a delete; set only
   * in the pager layout.
   */
  ReservationPagerAdapter pagerAdapter;
  /**
   * Written by ReservationServiceConnection; null before the service connects and after it
   * disconnects.
   */
  ReservationService reservationService;
  private ViewPager viewPager;
  private ServiceConnection serviceConnection;
  /**
   * Page position and data store index at once, because the pager adapter reads getReservations by
   * position; -1 until onCreate sets it.
   */
  private int selectedIndex = -1;

  /**
   * {@inheritDoc}
   */
  @Override
  public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
  {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onPageSelected(final int position)
  {
    // Kept so onSaveInstanceState can bring back the same page after recreation.
    selectedIndex = position;
    Log.d("MeetingApp", "selected index: " + selectedIndex);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onPageScrollStateChanged(final int state)
  {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void edit(final ReservationId id)
  {
    final Intent intent = new Intent(this, EditReservationActivity.class);
    intent.putExtra("reservation-id", id.getId());
    startActivity(intent);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void invite(final ReservationId id)
  {
    new ReservationNotifier(this).notifyParticipants(id, NotificationMode.Invite);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void dialIn(final ReservationId id)
  {
    new CallHelper().setHost(this).dial(id);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void cancel(final ReservationId id)
  {
    // Unqualified, this name is the delete callback class in this package, not the service
    // ReservationCallback interface this activity implements.
    final ReservationCallback deleteCallback = new ReservationCallback(this, id);
    final View progress = findViewById(ViewIds.reservation_view_progress_container);
    final View content = findViewById(ViewIds.reservation_detail_container);
    final ViewCallback callback = new ViewCallback<>(progress, content, deleteCallback);

    new ReservationDeleter(reservationService)
        .setActivity(this)
        .setCallback(callback)
        .delete(id);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ReservationService getReservationService()
  {
    return reservationService;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void logout()
  {
  }

  @Override
  public void onBackPressed()
  {
    final Intent intent = new Intent(this, ReservationListActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  @Override
  protected void onCreate(final Bundle savedState)
  {
    super.onCreate(savedState);
    // A saved position wins over the intent extra, so after rotation the pager stays on the page
    // last swiped to, not the one first opened.
    if ((savedState != null) && savedState.containsKey("SELECTED_POSITION"))
    {
      selectedIndex = savedState.getInt("SELECTED_POSITION");
    }
    else
    {
      final String reservationId = getIntent().getStringExtra("reservation_id");
      // The id arrives under reservation_id from ReservationListActivity; indexOf turns it into
      // the page index.
      selectedIndex = Appliance.getDataStore().indexOf(new ReservationId(reservationId));
    }

    final boolean hasLargeLayout = getResources().getBoolean(BoolResources.large_landscape);
    if (hasLargeLayout)
    {
      Log.d("MeetingApp", "Reservation size: " + Appliance.getDataStore().getReservations().size());
      // On large screens the list activity shows details in its own pane, so the current
      // reservation is handed to it and this activity finishes without setting a layout.
      final ReservationId currentId =
          Appliance.getDataStore().getReservations().get(selectedIndex).getId();
      showReservationList(currentId);
    }
    else
    {
      setContentView(LayoutIds.activity_reservation_detail);

      getSupportActionBar().setDisplayHomeAsUpEnabled(true);

      pagerAdapter = new ReservationPagerAdapter(this, getSupportFragmentManager());
      viewPager = (ViewPager) findViewById(ViewIds.reservation_detail_container);
      viewPager.setAdapter(pagerAdapter);
      viewPager.setOnPageChangeListener(this);
      // Opens the pager at selectedIndex; onPageSelected keeps the field updated as the user
      // swipes.
      viewPager.setCurrentItem(selectedIndex);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean onOptionsItemSelected(final MenuItem item)
  {
    boolean handled = false;
    if (item.getItemId() == android.R.id.home)
    {
      // Up navigates to ReservationListActivity through NavUtils rather than a parent declared
      // elsewhere.
      NavUtils.navigateUpTo(this, new Intent(this, ReservationListActivity.class));
      handled = true;
    }
    else
    {
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  @Override
  protected void onSaveInstanceState(final Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // Read back in onCreate, where it takes precedence over the intent extra.
    outState.putInt("SELECTED_POSITION", selectedIndex);
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    // A new connection on each start; onStop unbinds that same object, so bind and unbind stay
    // paired over every start and stop.
    serviceConnection = new ReservationServiceConnection(this);
    final Intent intent = new Intent(this, RestServiceImpl.class);
    bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    unbindService(serviceConnection);
  }

  private void showReservationList(final ReservationId reservationId)
  {
    final Intent intent = new Intent(this, ReservationListActivity.class);
    // ReservationListActivity reads this key in onCreate as its selection, so it opens with the
    // detail pane for this reservation.
    intent.putExtra("RESERVATION_ID", reservationId.getLegacyId());
    startActivity(intent);
    finish();
  }

  final void returnToListAfterDelete(final ReservationId id)
  {
    final Intent intent = new Intent(this, ReservationListActivity.class);
    // CLEAR_TOP brings back the existing list activity and this one finishes; ReservationCallback
    // calls this after a successful delete.
    intent.putExtra("DELETED_RESERVATION_ID", id.getId());
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

}
