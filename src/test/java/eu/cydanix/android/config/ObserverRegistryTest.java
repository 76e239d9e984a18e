/*
 * Checks how ObserverRegistry keeps adapters. Adding the same observer again returns the adapter
 * it already has, while a different observer gets a new one. The adapter passes the changed key on
 * to its observer, which records it in the shared list. Removing an observer returns its adapter
 * the first time and null after that.
 */
package eu.cydanix.android.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ObserverRegistryTest
{
    private final List<String> changed = new ArrayList<String>();
    /**
     * Adds each key it receives to changed, so the test can see exactly what the adapter passed
     * on.
     */
    private final ConfigurationObserver observer = key -> changed.add(key);

    @Test
    public void keepsOneAdapterPerObserverThatPassesOnTheKey()
    {
        ObserverRegistry registry = new ObserverRegistry();
        ObserverAdapter adapter = registry.addAdapter(observer);
        assertSame(adapter, registry.addAdapter(observer));
        assertNotSame(adapter, registry.addAdapter(key -> { }));

        adapter.onSharedPreferenceChanged(null, "server.config.id");
        assertEquals("[server.config.id]", changed.toString());

        assertSame(adapter, registry.removeAdapter(observer));
        assertNull(registry.removeAdapter(observer));
        // The second observer added above is still registered, so next() has an element, and that
        // element must not belong to the observer that was removed.
        assertFalse(registry.iterator().next().getObserver() == observer);
    }
}
