/*
 * Hands the bound reservation service to the login activity on connect and sets it back to null on
 * disconnect. LoginActivity.login returns early while it is null.
 */
package eu.cydanix.android.activity.login;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import eu.cydanix.android.service.reservation.ServiceBinder;

class LoginServiceConnection implements ServiceConnection {

    final LoginActivity loginActivity;

    LoginServiceConnection(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder iBinder) {

        ServiceBinder binder = (ServiceBinder) iBinder;
        this.loginActivity.reservationService = binder.getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

        this.loginActivity.reservationService = null;
    }
}
