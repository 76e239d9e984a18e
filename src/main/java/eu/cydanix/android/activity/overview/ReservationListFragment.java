/*
 * Shows the data store's reservations in a list through ReservationAdapter and reports clicks and
 * refresh requests to the host activity. onAttach requires the host to implement
 * ReservationRemovedListener and CompletionListener, and onDetach swaps in empty listeners so
 * later calls go nowhere. The activated row is tracked in activatedPosition, checked in the list
 * when single choice mode is on, saved across recreation and restored once the view exists.
 * Refreshes pass refreshCallback, an AdapterRefreshCallback for this fragment, to the host's
 * onRefresh.
 */
package eu.cydanix.android.activity.overview;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import eu.cydanix.android.MenuIds;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.reservation.ReservationAdapter;
import eu.cydanix.android.c.callback.Callback;
import eu.cydanix.android.model.booking.XmlReservation;

public class ReservationListFragment extends ListFragment
{
    /**
     * Static empty listeners shared by every instance; they stand in for the host before onAttach
     * and after onDetach, so the listener fields are never null.
     */
    private static ReservationRemovedListener dummyListener = new EmptyReservationRemovedListener();

    private static CompletionListener dummyRefreshListener = new EmptyCompletionListener();

    /**
     * Package-private; refreshList notifies it after the host changes the data.
     */
    ArrayAdapter<XmlReservation> adapter;

    private ReservationRemovedListener listener = dummyListener;

    private CompletionListener refreshListener = dummyRefreshListener;

    /**
     * INVALID_POSITION means no row activated; it is the only value not saved in
     * onSaveInstanceState(Bundle).
     */
    private int activatedPosition = AdapterView.INVALID_POSITION;
    /**
     * Created in onCreate and passed to each onRefresh call, bound to this fragment.
     */
    private Callback<Void> refreshCallback;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onListItemClick(final ListView listView, final View view, final int position, final long id)
    {
        // The row is activated before the host is told, so the check is in place when the host
        // shows the detail.
        setActivatedPosition(position);
        final XmlReservation selected = adapter.getItem(position);
        listener.onReservationSelected(selected.getId());
    }

    public void refreshList()
    {
        // Only notifies the existing adapter; no new adapter is set.
        adapter.notifyDataSetChanged();
    }

    public void requestRefresh()
    {
        refreshListener.onRefresh(refreshCallback);
    }

    public void setActivatedPosition(final int position)
    {
        // INVALID_POSITION unchecks the row activated last instead of checking a row.
        if (position == AdapterView.INVALID_POSITION)
        {
            // Unchecks the previous activatedPosition before it is overwritten; if that was
            // already INVALID_POSITION, that value is what gets passed.
            getListView().setItemChecked(activatedPosition, false);
        }
        else
        {
            // In single choice mode, checking a row unchecks the previously checked one, so no
            // separate uncheck is needed here.
            getListView().setItemChecked(position, true);
        }
        activatedPosition = position;
    }

    @Override
    public void onAttach(final Activity activity)
    {
        super.onAttach(activity);
        // Each interface is checked before casting, so a host lacking one fails in onAttach with
        // IllegalStateException instead of at the first click or refresh.
        if (!(activity instanceof ReservationRemovedListener))
        {
            throw new IllegalStateException("Activity must implement fragment's OnReservationSelectedListener callback.");
        }
        listener = (ReservationRemovedListener) activity;
        if (!(activity instanceof CompletionListener))
        {
            throw new IllegalStateException("Activity must implement fragment's OnRefreshListener callback.");
        }
        refreshListener = (CompletionListener) activity;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which adds the refresh item to the host's
        // menu.
        setHasOptionsMenu(true);
        refreshCallback = new AdapterRefreshCallback(this);
        adapter = new ReservationAdapter(getActivity());
        setListAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater)
    {
        inflater.inflate(MenuIds.menu_reservation_list_fragment, menu);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Restored only when a valid position was saved; setActivatedPosition uses getListView,
        // which needs the view created here.
        if (savedInstanceState != null && savedInstanceState.containsKey("activated_position"))
        {
            setActivatedPosition(savedInstanceState.getInt("activated_position"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        boolean handled;
        if (item.getItemId() == ViewIds.action_refresh)
        {
            // The same call requestRefresh makes, with the same callback.
            refreshListener.onRefresh(refreshCallback);
            handled = true;
        }
        else
        {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Reverting to the shared empty listeners drops the references to the detached activity.
        listener = dummyListener;
        refreshListener = dummyRefreshListener;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Skipping INVALID_POSITION means a restored fragment keeps the field's default of no
        // activated row.
        if (activatedPosition != AdapterView.INVALID_POSITION)
        {
            outState.putInt("activated_position", activatedPosition);
        }
    }

    public void setActivateOnItemClick(final boolean activateOnItemClick)
    {
        // Uses getListView, so the host calls this only after the fragment's view exists, as
        // ReservationListActivity does after setContentView.
        getListView().setChoiceMode(
            activateOnItemClick ? AbsListView.CHOICE_MODE_SINGLE : AbsListView.CHOICE_MODE_NONE);
    }
}
