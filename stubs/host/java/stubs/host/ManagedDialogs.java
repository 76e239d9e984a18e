/*
 * Sets ShadowActivity's lastShownDialogId, then runs the platform's own showDialog so both
 * callbacks receive the args.
 */
package stubs.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stands in for the device's managed dialogs (Activity.showDialog(id, args)): the device hands the
 * args to onCreateDialog(id, args) and onPrepareDialog(id, dialog, args), where Robolectric's own
 * ShadowActivity calls onCreateDialog(id) without them. Runs the platform's code instead.
 * Registered in robolectric.properties next to Device.
 */
@Implements(Activity.class)
public class ManagedDialogs extends ShadowActivity {

    @RealObject
    private Activity activity;

    @Implementation
    @Override
    protected boolean showDialog(int id, Bundle args) {
        ReflectionHelpers.setField(ShadowActivity.class, this, "lastShownDialogId", id);
        return reflector(PlatformActivity.class, activity).showDialog(id, args);
    }

    @ForType(Activity.class)
    interface PlatformActivity {
        @Direct
        boolean showDialog(int id, Bundle args);
    }
}
