/*
 * Runs the credential check off the main thread. onPreExecute calls the callback's onStart,
 * doInBackground fetches the account and wraps any LbmRetrofitRestException in a ServiceError, and
 * onPostExecute calls onError or onSuccess on the main thread. Only this exception type becomes an
 * error result.
 */
package eu.cydanix.android.service.login;

import android.os.AsyncTask;
import android.util.Log;

import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;
import eu.cydanix.android.rest3.provider.RestDataProvider;
import eu.cydanix.android.service.ServiceError;

/**
 * Checks the credentials by fetching the account (GET /account).
 */
public class LoginTask extends AsyncTask<Void, Void, ServiceError> {

    private final RestDataProvider dataProvider;
    private final LoginCallback callback;

    public LoginTask(RestDataProvider dataProvider, LoginCallback callback) {
        this.dataProvider = dataProvider;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected ServiceError doInBackground(Void... params) {
        try {
            // The account content is not used; reaching the next line means the credentials were
            // accepted.
            dataProvider.getAccount();
            return new ServiceError();
        }
        catch (LbmRetrofitRestException e) {
            Log.e("REST3", e.getMessage());
            return new ServiceError(e);
        }
    }

    @Override
    protected void onPostExecute(ServiceError result) {
        // Runs on the main thread, so the callback may update the UI.
        if (result.hasError()) {
            callback.onError(result.getMessage());
        }
        else {
            callback.onSuccess(null);
        }
    }
}
