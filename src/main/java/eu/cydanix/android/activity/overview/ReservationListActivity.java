/*
 * Lists reservations and, on large landscape screens, shows the selected one in a detail pane
 * beside the list; on other screens a selection opens ReservationActivity instead. The selection
 * comes from a click, from saved state or from the RESERVATION_ID intent extra, and
 * hasSelectedReservation treats it as absent once the data store no longer holds it. While started
 * the activity is bound to RestServiceImpl through ListServiceConnection, which receives the
 * AUTO_REFRESH extra, and refreshes and deletes go through reservationService with callbacks tied
 * to progress views. The menu offers about, settings, create and logout.
 */
package eu.cydanix.android.activity.overview;

import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.BoolResources;
import eu.cydanix.android.LayoutIds;
import eu.cydanix.android.MenuIds;
import eu.cydanix.android.StringIds;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.activity.about.AboutActivity;
import eu.cydanix.android.activity.booking.EditReservationActivity;
import eu.cydanix.android.activity.dialogs.ExitAppDialogFragment;
import eu.cydanix.android.activity.dialogs.LogoutDialogFragment;
import eu.cydanix.android.activity.dialogs.MessageDialogFragment;
import eu.cydanix.android.activity.login.LoginActivity;
import eu.cydanix.android.activity.settings.ConferencePreferenceActivity;
import eu.cydanix.android.reservation.ViewUtils;
import eu.cydanix.android.c.action.CallHelper;
import eu.cydanix.android.c.action.ReservationDeleter;
import eu.cydanix.android.c.action.ReservationNotifier;
import eu.cydanix.android.c.callback.Callback;
import eu.cydanix.android.c.callback.CompositeCallback;
import eu.cydanix.android.c.callback.ViewCallback;
import eu.cydanix.android.config.ConfigurationProvider;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.enums.NotificationMode;
import eu.cydanix.android.service.ReservationCallback;
import eu.cydanix.android.service.reservation.RestServiceImpl;
import eu.cydanix.android.service.reservation.ReservationService;

public class ReservationListActivity extends android.support.v4.app.FragmentActivity
    implements ReservationActionListener, CompletionListener, ReservationRemovedListener, ReservationCallback
{
  /**
   * Taken from the layout in onCreate; stays null when onCreate redirects to ReservationActivity,
   * since no layout is set then.
   */
  ReservationListFragment listFragment;
  /**
   * Filled in by the service connection after onStart binds; onRefresh and cancel call it.
   */
  ReservationService reservationService;
  /**
   * Read from the large_landscape boolean resource in onCreate; chooses between the detail pane
   * and a separate activity.
   */
  private boolean largeLayout;
  /**
   * The fragment currently in the detail pane; replaced by each showReservationDetail and removed
   * by hideReservationDetail.
   */
  private ReservationDetailFragment detailFragment;
  private ServiceConnection serviceConnection;
  /**
   * Null until a click, saved state or intent extra supplies an id.
   */
  private ReservationId selectedReservation;

  /**
   * {@inheritDoc}
   */
  @Override
  public void onReservationSelected(final ReservationId reservationId)
  {
    // Stored before showing so hasSelectedReservation and onSaveInstanceState see the new
    // selection.
    selectedReservation = reservationId;

    showSelectedReservation();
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
    // Only the user.password preference is overwritten before the login screen opens and this
    // activity finishes.
    clearStoredPassword();

    final Intent loginIntent = new Intent(this, LoginActivity.class);
    startActivity(loginIntent);
    finish();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void edit(final ReservationId id)
  {
    // Only the large layout opens the edit screen from here; on other screens this call does
    // nothing.
    if (largeLayout)
    {
      final Intent intent = new Intent(this, EditReservationActivity.class);
      intent.putExtra("reservation-id", id.getId());
      startActivity(intent);
    }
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
    // As with edit, only the large layout acts, passing the detail pane's progress and content
    // views to CancelReservationCallback.
    if (largeLayout)
    {
      final View progress = findViewById(ViewIds.reservation_view_progress_container);
      final View content = findViewById(ViewIds.reservation_detail_container);
      final CancelReservationCallback callback = new CancelReservationCallback(this, content, progress);

      new ReservationDeleter(reservationService)
          .setActivity(this)
          .setCallback(callback)
          .delete(id);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onRefresh(final Callback<Void> callback)
  {
    final View progress = findViewById(ViewIds.reservations_progress_container);
    // The caller's callback and a RefreshCallback for this activity both get the result, and
    // ViewCallback wraps the pair with the list's progress view.
    final CompositeCallback<Void> compositeCallback = new CompositeCallback<Void>(callback, new RefreshCallback(this));
    reservationService.fetchReservations(new ViewCallback<Void>(progress, compositeCallback));
  }

  @Override
  public void onBackPressed()
  {
    // With warn-on-exit configured, back only opens a confirmation dialog; otherwise the activity
    // finishes at once.
    if (ConfigurationProvider.getInstance().isWarnOnExit())
    {
      final ExitAppDialogFragment exitAppDialogFragment = new ExitAppDialogFragment();
      final String tag = "exit_app_tag";
      exitAppDialogFragment.show(getSupportFragmentManager(), tag);
    }
    else
    {
      finish();
    }
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    final boolean hasState = savedInstanceState != null;
    // The intent extra counts only on first creation; after recreation the saved RESERVATION_ID
    // below is used, so the extra cannot override a later selection.
    final boolean fromNotification = savedInstanceState == null && getIntent().hasExtra("RESERVATION_ID");
    if (fromNotification)
    {
      selectedReservation = new ReservationId(getIntent().getStringExtra("RESERVATION_ID"));
    }
    // Saved in legacy form by onSaveInstanceState, the same form
    // ReservationActivity.showReservationList sends.
    if (hasState && savedInstanceState.containsKey("RESERVATION_ID"))
    {
      selectedReservation = new ReservationId(savedInstanceState.getString("RESERVATION_ID"));
    }
    largeLayout = getResources().getBoolean(BoolResources.large_landscape);

    // On small screens a selection opens the detail activity and this one finishes before any
    // layout is set.
    if (hasSelectedReservation() && !largeLayout)
    {
      openReservationActivity();
      finish();
    }
    else
    {
      setContentView(LayoutIds.activity_reservation_list);

      // The list fragment is declared in the layout, so it can be looked up right after
      // setContentView.
      listFragment = (ReservationListFragment) getSupportFragmentManager().findFragmentById(ViewIds.reservation_list);

      if (largeLayout)
      {
        // Single choice mode lets setActivatedPosition check a row, marking the reservation shown
        // in the pane.
        listFragment.setActivateOnItemClick(true);
        // INVALID_POSITION marks no activated row when nothing is selected or the selection has
        // left the data store.
        final int selectedPosition =
            (hasSelectedReservation() ? Appliance.getDataStore().indexOf(selectedReservation) : AdapterView.INVALID_POSITION);
        listFragment.setActivatedPosition(selectedPosition);
        if (hasSelectedReservation())
        {
          showReservationDetail();
        }
      }

      // Runs in both layouts once the layout exists, so the placeholder views match the data store
      // from the start.
      updateEmptyViews();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu)
  {
    getMenuInflater().inflate(MenuIds.menu_reservation_list_activity, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item)
  {
    boolean handled;
    final int menuItemId = item.getItemId();
    if (menuItemId == ViewIds.action_show_about)
    {
      final Intent intent = new Intent(this, AboutActivity.class);
      intent.putExtra("ACTIVITY_CALLER", "overview");
      startActivity(intent);
      handled = true;
    }
    else if (menuItemId == ViewIds.action_show_conference_settings)
    {
      final Intent intent = new Intent(this, ConferencePreferenceActivity.class);
      startActivity(intent);
      handled = true;
    }
    else if (menuItemId == ViewIds.action_create)
    {
      // Creating needs loaded data; without it a dialog shows error_no_template instead of opening
      // the edit screen.
      if (Appliance.getDataStore().hasData())
      {
        startActivity(new Intent(this, EditReservationActivity.class));
      }
      else
      {
        final MessageDialogFragment fragment = new MessageDialogFragment(StringIds.error_no_template);
        fragment.show(getSupportFragmentManager(), "error_message_tag");
      }
      handled = true;
    }
    else if (menuItemId == ViewIds.action_logout)
    {
      // Logout is not done here directly; a LogoutDialogFragment is shown instead.
      final LogoutDialogFragment fragment = new LogoutDialogFragment();
      fragment.show(getSupportFragmentManager(), "tag");
      handled = true;
    }
    else
    {
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  @Override
  public void onSaveInstanceState(final Bundle outState)
  {
    super.onSaveInstanceState(outState);
    if (hasSelectedReservation())
    {
      // Written under the key onCreate reads, so recreation restores the selection and, on large
      // screens, the detail pane.
      outState.putString("RESERVATION_ID", selectedReservation.getLegacyId());
    }
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    final Intent intent = getIntent();
    // Defaults to false when the intent has no AUTO_REFRESH extra; a new connection is made on
    // each start so onStop unbinds the same object.
    final boolean autoRefresh = intent.getBooleanExtra("AUTO_REFRESH", false);
    serviceConnection = new ListServiceConnection(this, autoRefresh);
    final Intent bindIntent = new Intent(this, RestServiceImpl.class);
    bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    unbindService(serviceConnection);
  }

  private void showSelectedReservation()
  {
    if (largeLayout)
    {
      showReservationDetail();
    }
    else
    {
      openReservationActivity();
    }
  }

  private void openReservationActivity()
  {
    final Intent intent = new Intent(this, ReservationActivity.class);
    intent.putExtra("reservation_id", selectedReservation.getId());
    // ReservationActivity reads this id under reservation_id and turns it into a pager index.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  private void showReservationDetail()
  {
    detailFragment = new ReservationDetailFragment();
    final Bundle arguments = new Bundle();
    arguments.putString("reservation_id", selectedReservation.getId());
    detailFragment.setArguments(arguments);
    // Each selection replaces the pane's fragment and adds a back-stack entry; the placeholder is
    // then hidden and the container shown.
    getSupportFragmentManager().beginTransaction()
        .replace(ViewIds.reservation_detail_container, detailFragment)
        .addToBackStack(null)
        .commit();
    ViewUtils.hide(findViewById(ViewIds.no_reservation_selected));
    ViewUtils.show(findViewById(ViewIds.reservation_detail_container));
  }

  final void hideReservationDetail()
  {
    ViewUtils.show(findViewById(ViewIds.no_reservation_selected));
    ViewUtils.hide(findViewById(ViewIds.reservation_detail_container));
    // Reverses showReservationDetail: placeholder shown, container hidden, and the fragment from
    // the last showReservationDetail removed.
    getSupportFragmentManager().beginTransaction()
        .remove(detailFragment)
        .commit();
  }


  final void updateEmptyViews()
  {
    // The three conditions exclude one another, so at most one placeholder is visible; for example
    // data loaded with reservations but no selection shows only no_reservation_selected.
    ViewUtils.setVisible(findViewById(ViewIds.no_data), !Appliance.getDataStore().hasData());
    ViewUtils.setVisible(findViewById(ViewIds.reservations_empty_list),
        Appliance.getDataStore().hasData() && !Appliance.getDataStore().hasReservations());
    ViewUtils.setVisible(findViewById(ViewIds.no_reservation_selected),
        Appliance.getDataStore().hasData() && Appliance.getDataStore().hasReservations() && !hasSelectedReservation());
  }

  private boolean hasSelectedReservation()
  {
    // A reservation deleted from the data store counts as unselected, so the pane, saved state and
    // placeholders all drop it.
    return selectedReservation != null && selectedReservation.isSet()
        && !Appliance.getDataStore().isMissing(selectedReservation);
  }

  private void clearStoredPassword()
  {
    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    final SharedPreferences.Editor editor = preferences.edit();
    editor.putString("user.password", "");
    editor.commit();
  }

  void handleNotification(final String notificationKey, final NotificationMode notificationMode)
  {
    final Intent intent = getIntent();
    // The extra is removed after notifying, so a later call with the same intent and key sends
    // nothing again.
    if (intent.hasExtra(notificationKey))
    {
      final ReservationId reservationId = new ReservationId(intent.getStringExtra(notificationKey));
      new ReservationNotifier(this).notifyParticipants(reservationId, notificationMode);
      intent.removeExtra(notificationKey);
    }
  }
}
