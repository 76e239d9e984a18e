/*
 * Finds the login screen's widgets once, in the constructor, and sends clicks on the login button
 * and on the instant-conference link back to the owning LoginActivity. The activity drives the
 * screen through setLoginEnabled, setLoading and showLogo. bind does nothing, because this holder
 * has no model to show.
 */
package eu.cydanix.android.bookingform;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import eu.cydanix.android.AppInstance;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.activity.login.LoginActivity;
import eu.cydanix.android.reservation.ViewUtils;

public class LoginViewHolder implements View.OnClickListener, Binder<Void> {

	private final LoginActivity loginActivity;
	private final Button loginButton;
	private final ImageView loginImage;
	private final ProgressBar progressBar;
	private final EditText usernameField;
	private final EditText passwordField;
	private final TextView racLink;

	public LoginViewHolder(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
		loginButton = (Button) loginActivity.findViewById(ViewIds.login_button);
		loginImage = (ImageView) loginActivity.findViewById(ViewIds.login_image);
		// The login button and the instant-conference link share this one listener; onClick tells
		// them apart by view id.
		loginButton.setOnClickListener(this);

		progressBar = (ProgressBar) loginActivity.findViewById(ViewIds.login_progress);
		usernameField = (EditText) loginActivity.findViewById(ViewIds.login_username);
		passwordField = (EditText) loginActivity.findViewById(ViewIds.login_password);
		racLink = (TextView) loginActivity.findViewById(ViewIds.login_rac);
		racLink.setOnClickListener(this);
	}

	/**
	 * getLauncherIcon() is used directly as the image resource id.
	 */
	public void showLogo() {
		loginImage.setImageResource(AppInstance.getInstance().getLauncherIcon());
	}

	@Override
	public void bind(Void config) {

	}

	public void setLoginEnabled(boolean b) {
		loginButton.setEnabled(b);
	}

	public void setLoading(boolean b) {
		// The logo and the progress bar are always shown one at a time: true hides the logo and
		// shows the spinner, and false does the reverse.
		ViewUtils.setVisible(loginImage, !b);
		ViewUtils.setVisible(progressBar, b);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.login_button) {
			loginActivity.login();
		} else if (v.getId() == ViewIds.login_rac) {
			loginActivity.openInstantConference();
		}
	}
}
