/*
 * Entry screen. It skips straight to the reservation list when the stored configuration validates,
 * and otherwise shows a login form. A login press stores the entered credentials, encrypted. It
 * then resets the service's data provider, clears the cache and fetches reservations with a
 * LoginCallback built on this activity. The reservation service comes from a binding made on the
 * first onStart and released in onDestroy. onLoginResult opens the settings screen on success; on
 * failure it re-enables the form and stores an empty password.
 */
package eu.cydanix.android.activity.login;

import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.LayoutIds;
import eu.cydanix.android.MenuIds;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.activity.about.AboutActivity;
import eu.cydanix.android.activity.instant.InstantConferenceActivity;
import eu.cydanix.android.activity.overview.ReservationListActivity;
import eu.cydanix.android.activity.settings.ConferencePreferenceActivity;
import eu.cydanix.android.bookingform.LoginViewHolder;
import eu.cydanix.android.config.AuthMode;
import eu.cydanix.android.config.Configuration;
import eu.cydanix.android.config.ConfigurationProvider;
import eu.cydanix.android.config.ConfigurationValidator;
import eu.cydanix.android.crypto.CipherException;
import eu.cydanix.android.service.login.LoginCallback;
import eu.cydanix.android.service.reservation.ReservationService;
import eu.cydanix.android.service.reservation.RestServiceImpl;
import eu.cydanix.android.util.HashUtils;

import java.security.NoSuchAlgorithmException;

public class LoginActivity extends ActionBarActivity {

	private LoginViewHolder loginPresenter;
	ReservationService reservationService = null;
	private ServiceConnection serviceConnection;

	/**
	 * In PASSTOKEN mode the password is hashed twice with HashUtils and lowercased. Any other mode
	 * returns it unchanged.
	 */
	private String preparePassword(String password) throws NoSuchAlgorithmException {

		// get configured auth mode
		AuthMode authMode = ConfigurationProvider.getInstance().getEndpoint().getAuthMode();

		// pass token -> hash password
		if (AuthMode.PASSTOKEN.equals(authMode)) {
			return HashUtils.hash(HashUtils.hash(password)).toLowerCase();
		}

		return password;
	}

	private void openSettings() {
		// The validation_recommended extra is set for the settings screen. Finishing here means
		// back from there does not return to this form.
		Intent intent = new Intent(this.getApplicationContext(), ConferencePreferenceActivity.class);
		intent.putExtra("validation_recommended", true);
		this.startActivity(intent);
		this.finish();
	}

	private void openReservationList() {
		Intent intent = new Intent(this.getApplicationContext(), ReservationListActivity.class);
		// AUTO_REFRESH is set for the list. Finishing keeps the login screen out of the back
		// stack.
		intent.putExtra("AUTO_REFRESH", true);
		this.startActivity(intent);
		this.finish();
	}

	public void storeCredentials(String username, String password) {

		// get default preferences
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this.getApplicationContext());

		// save user preferences
		SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
		preferencesEditor.putString("user.username", username);
		preferencesEditor.putString("user.password", password);
		preferencesEditor.commit();
	}

	/**
	 * false unlocks the form and stores the configured username together with an empty password
	 * entry.
	 */
	public void onLoginResult(boolean result) {
		if (result) {
			this.openSettings();
		} else {

			// clear stored password
			this.loginPresenter.setLoading(false);
			this.loginPresenter.setLoginEnabled(true);

			Configuration configuration = ConfigurationProvider.getInstance();
			this.storeCredentials(configuration.getUsername(), "");
		}
	}

	public void login() {
		// reservationService is set only once the binding from onStart has connected. It is null
		// before that and after a disconnect, and a press then does nothing.
		if (this.reservationService == null)
			return;

		// The loading state and the disabled button block a second press while the request runs;
		// onLoginResult(false) undoes both.
		loginPresenter.setLoading(true);
		loginPresenter.setLoginEnabled(false);

		Configuration configuration = ConfigurationProvider.getInstance();
		try {

			// get user name from view
			EditText usernameView = (EditText) this.findViewById(ViewIds.login_username);
			String username = usernameView.getText().toString();

			// get password from view
			EditText passwordView = (EditText) this.findViewById(ViewIds.login_password);
			String password = this.preparePassword(passwordView.getText().toString());

			// save encrypted credentials
			this.storeCredentials(configuration.getCipher().encrypt(username), configuration.getCipher().encrypt(password));

		} catch (CipherException | NoSuchAlgorithmException e) {
			// If hashing or encryption throws, only this toast is shown. The previously stored
			// credentials stay, and the login request below still runs.
			Toast.makeText(this, "Read password failed.", Toast.LENGTH_LONG).show();
		}

		// The fetch below starts only after the data provider is reset and the cached data is
		// cleared.
		this.reservationService.resetDataProvider();

		// clear cached data
		Appliance.getDataStore().clearCache();

		// execute login
		this.reservationService.fetchReservations(new LoginCallback(this));

	}

	public void openInstantConference() {
		Intent intent = new Intent(this.getApplicationContext(), InstantConferenceActivity.class);
		this.startActivity(intent);
		this.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// check if configuration is valid
		boolean isConfigured = ConfigurationValidator.isConfigured(ConfigurationProvider.getInstance());
		// A valid configuration never sets the layout or loginPresenter. login and onLoginResult
		// therefore depend on the else branch having run.
		if (isConfigured) {
			this.openReservationList();
		} else {

			// show authentication screen
			this.setContentView(LayoutIds.activity_login);

			// init presenter
			this.loginPresenter = new LoginViewHolder(this);
			this.loginPresenter.showLogo();

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		this.getMenuInflater().inflate(MenuIds.menu_login_activity, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// Unbinding happens only when onStart made the one-time binding.
		super.onDestroy();

		// unbind reservation service
		if (this.serviceConnection != null)
			this.unbindService(this.serviceConnection);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean ret;

		// handle action bar item clicks
		if (item.getItemId() == ViewIds.action_show_about) {

			// The caller extra lets AboutActivity come back here with CLEAR_TOP when it closes.
			Intent intent = new Intent(this, AboutActivity.class);
			intent.putExtra("ACTIVITY_CALLER", "login");
			this.startActivity(intent);

			ret = true;
		} else {
			ret = super.onOptionsItemSelected(item);
		}

		// done
		return ret;
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The connection is made on the first start only. It fills reservationService on connect;
		// unbinding happens only in onDestroy.
		if (this.serviceConnection == null) {
			this.serviceConnection = new LoginServiceConnection(this);

			// bind to reservation service
			Intent intent = new Intent(this, RestServiceImpl.class);
			this.bindService(intent, serviceConnection, BIND_AUTO_CREATE);
		}
	}

}
