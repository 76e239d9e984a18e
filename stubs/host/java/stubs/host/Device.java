/*
 * Gives tests start, restart and idleUntil next to the package-manager shadow and the FreshProcess
 * reset.
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.ApplicationPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.ContactsContract;

import eu.cydanix.android.AppInstance;
import eu.cydanix.android.Appliance;
import eu.cydanix.android.config.ConfigurationProvider;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import stubs.booking.BookingServer;

/**
 * The host's part: what a device gives every installed app and Robolectric does not.
 * As the package manager (registered in robolectric.properties, so it is there before the
 * Application starts) it reports the app's signing signature; FreshProcess gives each run a fresh
 * process. start() starts the stand-in booking server, runs the app's bound service as a device
 * does (created on the first bind, destroyed after the last unbind) and registers the calendar and
 * contacts providers.
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class Device extends ShadowApplicationPackageManager {

    /** The certificate the app is signed with (a fixed stand-in). */
    static final Signature SIGNATURE = new Signature("3082010a0282010100c0ffee0123456789abcdef");

    @Implementation
    @Override
    protected PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageInfo info = super.getPackageInfo(packageName, flags);
        // Every package asked for with GET_SIGNATURES gets this one SIGNATURE, where a device
        // reports each package's own signing certificate.
        if ((flags & PackageManager.GET_SIGNATURES) != 0) {
            info.signatures = new Signature[] {SIGNATURE};
        }
        return info;
    }

    /** Call first in a test, before the app's activities start. */
    public static void start() {
        BookingServer.start().reset();
        // Robolectric's own device-like binding: the first bindService creates the service, the
        // last unbindService destroys it, and the next bind creates a new one.
        System.setProperty("robolectric.bindRealServices", "true");
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    }

    /**
     * A new process of the app on the same device: its singletons cleared and the Application's
     * onCreate run again, e.g. after a test changed the app's manifest meta-data.
     */
    public static void restart() {
        new FreshProcess().onSetupApplicationState();
        RuntimeEnvironment.getApplication().onCreate();
    }

    /**
     * Runs the main looper, as the device does, until the condition holds: the app's AsyncTasks
     * work on background threads and post their results to it. Fails after a minute.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A device starts each run of the app in a new process; Robolectric keeps one class loader, and
     * so the app's singletons, across tests. Before each test creates the Application, this clears
     * them (found through META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin).
     */
    public static final class FreshProcess implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            // Only these three statics are reset; any other static of the app survives into the
            // next test, where a new process on a device would start with all of them unset.
            clear(ConfigurationProvider.class, "instance");
            clear(Appliance.class, "dataStore");
            AppInstance.setInstance(null);
        }
    }

    private static void clear(Class<?> holder, String field) {
        try {
            Field f = holder.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
