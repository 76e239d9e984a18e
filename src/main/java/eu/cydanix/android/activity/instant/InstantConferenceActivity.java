/*
 * Hosts the instant-conference screen. On first creation it builds an InstantConferenceFragment
 * with a fresh six-digit access code and places it in the container, and the create menu item can
 * replace it with another fragment carrying a new code. As a PickerHost it holds the
 * DateTimeListener that the fragment registers, so anything reaching pickers through the activity
 * talks to the fragment's presenter. Back, Up and the login item all leave through
 * openStartScreen, which returns to LoginActivity and finishes this activity.
 */
package eu.cydanix.android.activity.instant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;

import eu.cydanix.android.LayoutIds;
import eu.cydanix.android.MenuIds;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.activity.about.AboutActivity;
import eu.cydanix.android.activity.login.LoginActivity;
import eu.cydanix.android.c.picker.listener.DateTimeListener;
import eu.cydanix.android.c.picker.listener.PickerHost;

import java.security.SecureRandom;

public class InstantConferenceActivity extends ActionBarActivity implements PickerHost
{
  /**
   * Set by InstantConferenceFragment in its onActivityCreated; null until then, and overwritten by
   * each fragment that binds afterwards.
   */
  private DateTimeListener presenter;

  @Override
  public void setListener(final DateTimeListener listener)
  {
    presenter = listener;
  }

  @Override
  public DateTimeListener getListener()
  {
    return presenter;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onBackPressed()
  {
    // Back does not call super, so fragment entries pushed with addToBackStack are not popped by
    // the back key; it always leaves for the login screen.
    openStartScreen();
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_instant_conference);

    // On recreation the fragment manager restores the existing fragment, which keeps its saved
    // code, so a new fragment and code are made only on first creation.
    if (savedInstanceState == null)
    {
      final InstantConferenceFragment instantConferenceFragment = InstantConferenceFragment.newInstance(
        generateAccessCode());
      getSupportFragmentManager().beginTransaction()
          .replace(ViewIds.container, instantConferenceFragment)
          .addToBackStack(null)
          .commit();
    }

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  private String generateAccessCode()
  {
    // six-digit code between 100000 and 999998
    final SecureRandom random = new SecureRandom();
    // For example a draw of 23456 gives 123456; a new SecureRandom is created on each call.
    final int randomInteger = random.nextInt(899999) + 100000;
    return String.valueOf(randomInteger);
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu)
  {
    getMenuInflater().inflate(MenuIds.menu_instant_conference_activity, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item)
  {
    boolean handled = true;
    final int menuItemId = item.getItemId();
    if (menuItemId == ViewIds.action_create_instant)
    {
      // Replaces the shown fragment with one holding a newly generated code; the earlier code is
      // not carried over.
      showConferenceFragment();
    }
    else if (menuItemId == ViewIds.action_show_about)
    {
      final Intent aboutIntent = new Intent(this, AboutActivity.class);
      aboutIntent.putExtra("ACTIVITY_CALLER", "instant");
      startActivity(aboutIntent);
    }
    else if (menuItemId == android.R.id.home || menuItemId == ViewIds.action_login)
    {
      openStartScreen();
    }
    else
    {
      // Items not listed above go to the superclass, and its result is returned.
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  private void showConferenceFragment()
  {
    final InstantConferenceFragment conferenceFragment = InstantConferenceFragment.newInstance(generateAccessCode());
    getSupportFragmentManager().beginTransaction()
        .replace(ViewIds.container, conferenceFragment)
        .addToBackStack(null)
        .commit();
  }

  private void openStartScreen()
  {
    final Intent intentLogin = new Intent(this, LoginActivity.class);
    intentLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intentLogin);
    finish();
  }
}
