/*
 * Shows the about screen and, on back or the action bar's up button, returns to the screen named
 * in the "ACTIVITY_CALLER" extra. The known callers "login", "instant" and "overview" have their
 * activity started with FLAG_ACTIVITY_CLEAR_TOP before this one finishes. Any other or missing
 * value just finishes this activity.
 */
package eu.cydanix.android.activity.about;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import eu.cydanix.android.LayoutIds;
import eu.cydanix.android.activity.instant.InstantConferenceActivity;
import eu.cydanix.android.activity.login.LoginActivity;
import eu.cydanix.android.activity.overview.ReservationListActivity;

public final class AboutActivity extends ActionBarActivity {

    private void returnToCaller() {

        // check caller of about page
        String caller = this.getIntent().getStringExtra("ACTIVITY_CALLER");

        // Calling equals on the literal keeps a missing extra (null) from throwing; it falls
        // through to the plain finish.
        if ("login".equals(caller)) {

            Intent intent = new Intent(this, LoginActivity.class);
            // CLEAR_TOP removes the activities above an existing instance of the caller in the
            // task, rather than stacking another copy on top of this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            this.finish();

        } else if ("instant".equals(caller)) {

            Intent intent = new Intent(this, InstantConferenceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            this.finish();

        } else if ("overview".equals(caller)) {

            Intent intent = new Intent(this, ReservationListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            this.finish();

        } else {
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        this.returnToCaller();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activity_about);

        android.support.v7.app.ActionBar actionBar = this.getSupportActionBar();
        // The up arrow's press arrives as android.R.id.home in onOptionsItemSelected and takes the
        // same path as back.
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // handle item selection
        boolean ret;
        switch (item.getItemId()) {

            case android.R.id.home:
                returnToCaller();
                ret = true;
                break;

            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

}
