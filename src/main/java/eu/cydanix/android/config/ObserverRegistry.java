/*
 * Keeps at most one ObserverAdapter per observer, so the adapter registered with the preferences
 * is the same object found again when unregistering.
 */
package eu.cydanix.android.config;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class ObserverRegistry implements Iterable<ObserverAdapter>
{
    private final List<ObserverAdapter> adapters = new ArrayList<ObserverAdapter>();

    private ObserverAdapter findAdapter(ConfigurationObserver observer)
    {
        for (ObserverAdapter adapter : adapters)
        {
            // Identity comparison, not equals: two distinct observers that are equal still get
            // separate adapters.
            if (adapter.getObserver() == observer)
            {
                return adapter;
            }
        }
        return null;
    }

    /**
     * A duplicate add logs a warning and returns the existing adapter instead of creating a second
     * one.
     */
    public ObserverAdapter addAdapter(ConfigurationObserver observer)
    {
        ObserverAdapter adapter = findAdapter(observer);
        if (adapter == null)
        {
            adapter = new ObserverAdapter(observer);
            adapters.add(adapter);
        }
        else
        {
            Log.w("Conferencing", "Adapter already added for observer: " + observer);
        }
        return adapter;
    }

    /**
     * Returns null, after logging, for an observer never added; callers must check before
     * unregistering.
     */
    public ObserverAdapter removeAdapter(ConfigurationObserver observer)
    {
        ObserverAdapter adapter = findAdapter(observer);
        if (adapter != null)
        {
            adapters.remove(adapter);
        }
        else
        {
            Log.w("Conferencing", "Unknown adapter for observer: " + observer);
        }
        return adapter;
    }

    @Override
    public Iterator<ObserverAdapter> iterator()
    {
        return adapters.iterator();
    }
}
