/*
 * Returns true in every case, after starting the up intent with CLEAR_TOP and finishing the
 * caller.
 */
package stubs.host;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Intent;
import android.os.IBinder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's activity manager when an activity navigates up
 * (Activity.navigateUpTo, as NavUtils.navigateUpTo calls it): the parent named by the up intent is
 * brought back with the intent on top of the task, and the activity finishes. Registered in
 * robolectric.properties next to Device.
 */
@Implements(className = "android.app.ActivityClient", isInAndroidSdk = false)
public class UpNavigation {

    @Implementation
    protected boolean navigateUpTo(IBinder token, Intent destIntent, String resolvedType, int resultCode,
            Intent resultData) {
        Activity activity = ActivityThread.currentActivityThread().getActivity(token);
        activity.startActivity(new Intent(destIntent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
        return true;
    }
}
