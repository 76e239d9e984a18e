/*
 * Shows and edits the features of a reservation, with dial-out and dial-in features enabled
 * according to the reservation's basics. onAttach requires the activity to be a state registry,
 * which the fragment joins in onActivityCreated and leaves in onDetach. bindState, called directly
 * or through restoreState, builds the form over the inflated view. saveState, saveFeatures and
 * onDestroyView write form input back into the bound features.
 */
package eu.cydanix.android.activity.booking;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Preconditions;

import eu.cydanix.android.LayoutIds;
import eu.cydanix.android.bookingform.BookingFeaturesForm;
import eu.cydanix.android.c.picker.listener.Listener;
import eu.cydanix.android.c.picker.listener.ListenerRegistry;
import eu.cydanix.android.model.ReservationData;

/** Fragment presenting the {@link ReservationData} features. */
public class ReservationFeaturesFragment extends Fragment implements Listener {

    /**
     * Null until bindState runs. setDialOut and setFeaturesEnabled use it without a check, so they
     * must follow a bind.
     */
    private BookingFeaturesForm featuresPresenter;
    private ListenerRegistry<ReservationData> stateManager;
    private ReservationData state;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // Create view
        return inflater.inflate(LayoutIds.fragment_edit_reservation_features, container, false);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Fragment - Activity communication
        try {
            stateManager = (ListenerRegistry<ReservationData>) activity;
        } catch (final ClassCastException e) {
            throw new IllegalStateException("Activity must implement fragment's SharedStateManager callback.");
        }
    }

    public void bindState(final ReservationData state) {
        Preconditions.checkArgument(state != null, "State must be not null");
        // Dial-in is enabled when the reservation is not standalone. For example, basics with
        // dial-out true and standalone false enable both groups.
        this.state = state;
        // Initialize presenter (must be done after view creation)
        featuresPresenter = new BookingFeaturesForm(getActivity(), getView());
        featuresPresenter.bind(state.getFeatures());
        featuresPresenter.setDialOutEnabled(state.getBasics().isDialOut());
        featuresPresenter.setDialInEnabled(!state.getBasics().isStandalone());
    }

    @Override
    public void saveState(final Object newState) {
        saveFeatures((ReservationData) newState);
    }

    public void setDialOut(final boolean dialOut) {
        featuresPresenter.setDialOutEnabled(dialOut);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stateManager.removeListener(this);
        stateManager = null;
    }

    /**
     * Writes pending form input into the bound features, then sets them on the given reservation;
     * does nothing while nothing is bound.
     */
    public void saveFeatures(final ReservationData fragmentState) {
        if (state != null) {
            featuresPresenter.writeTo(state.getFeatures());
            fragmentState.setFeatures(state.getFeatures());
        }
    }

    @Override
    public void restoreState(final Object newState) {
        bindState((ReservationData) newState);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        stateManager.addListener(this);
    }

    @Override
    public void onDestroyView() {
        // Pending form input is written into the bound features before super.onDestroyView(). This needs
        // bindState to have run.
        featuresPresenter.writeTo(state.getFeatures());
        super.onDestroyView();
    }

    /**
     * The argument enables or disables only the dial-in features.
     */
    public void setFeaturesEnabled(final boolean dialIn) {
        featuresPresenter.setDialInEnabled(dialIn);
    }

}
