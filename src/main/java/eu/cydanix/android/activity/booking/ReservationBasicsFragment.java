/*
 * Shows and edits the basics of a reservation: date, time, dial-out and standalone. The host
 * activity must implement three callbacks, which onAttach casts: a state registry that the
 * fragment joins in onActivityCreated and leaves in onDetach, a picker host, and the basics-change
 * listener. bindState, called directly or through restoreState, builds the form over the inflated
 * view and binds it to the reservation's basics. saveState, saveBasics and onDestroyView write
 * form input back. Click handling keeps dial-out and standalone mutually exclusive and reports
 * each change to the activity.
 */
package eu.cydanix.android.activity.booking;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.common.base.Preconditions;

import eu.cydanix.android.LayoutIds;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.activity.dialogs.DatePickerFragment;
import eu.cydanix.android.activity.dialogs.TimePickerFragment;
import eu.cydanix.android.bookingform.BookingBasicsForm;
import eu.cydanix.android.c.picker.listener.Listener;
import eu.cydanix.android.c.picker.listener.ListenerRegistry;
import eu.cydanix.android.c.picker.listener.PickerHost;
import eu.cydanix.android.model.ReservationData;

/** Fragment presenting the {@link ReservationData} basics. */
public class ReservationBasicsFragment extends Fragment implements View.OnClickListener, Listener {

    /**
     * Form presenter over the basics views; it is null until bindState runs and is replaced on
     * every bind.
     */
    private BookingBasicsForm basicsPresenter;
    private ListenerRegistry<ReservationData> stateManager;
    private PickerHost dateAndTimeManager;
    private BasicsChangeListener basicsCallback;
    /**
     * The reservation last bound; saveBasics does nothing while it is null.
     */
    private ReservationData state;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View root = inflater.inflate(LayoutIds.fragment_edit_reservation_basics, container, false);
        // Date and Time buttons
        root.findViewById(ViewIds.dateAndTime_button_time).setOnClickListener(this);
        root.findViewById(ViewIds.dateAndTime_button_date).setOnClickListener(this);
        return root;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Fragment - Activity communication
        try {
            // The type argument is erased, so this cast only checks for ListenerRegistry. Any
            // failed cast becomes an IllegalStateException, so attaching to an activity that lacks
            // one of the three interfaces fails at once.
            stateManager = (ListenerRegistry<ReservationData>) activity;
        } catch (final ClassCastException e) {
            throw new IllegalStateException("Activity must implement fragment's SharedStateManager callback.");
        }
        try {
            basicsCallback = (BasicsChangeListener) activity;
        } catch (final ClassCastException e) {
            throw new IllegalStateException("Activity must implement fragment's SharedStateManager callback.");
        }
        try {
            dateAndTimeManager = (PickerHost) activity;
        } catch (final ClassCastException e) {
            throw new IllegalStateException("Activity must implement fragment's DateAndTimeChangeManager callback.");
        }
    }

    /**
     * The form is built over getView(), so this needs the view from onCreateView. A null state
     * fails with IllegalArgumentException.
     */
    public void bindState(final ReservationData state) {
        Preconditions.checkArgument(state != null, "State must be not null");
        assert state != null;
        this.state = state;
        // Initialize basics
        basicsPresenter = new BookingBasicsForm(this, getView());
        basicsPresenter.bind(state.getBasics());
        // Hands the new presenter to the activity's picker host as its listener.
        dateAndTimeManager.setListener(basicsPresenter);
    }

    @Override
    public void saveState(final Object newState) {
        saveBasics((ReservationData) newState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The fragment must leave the registry before the reference is dropped, because after the
        // null it can no longer reach the registry.
        stateManager.removeListener(this);
        stateManager = null;
    }

    /**
     * Writes pending form input into the bound basics, then sets those same basics on the given
     * reservation. Does nothing if no state has been bound.
     */
    public void saveBasics(final ReservationData fragmentState) {
        if (state != null) {
            basicsPresenter.writeTo(state.getBasics());
            fragmentState.setDetails(state.getBasics());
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
        // Pending form input is written into the bound basics before super.onDestroyView(). This needs
        // bindState to have run.
        basicsPresenter.writeTo(state.getBasics());
        super.onDestroyView();
    }

    @Override
    public void onClick(final View view) {
        // select time or date button pressed
        if (view.getId() == ViewIds.dateAndTime_button_time) {
            // Both pickers start from the form's current appointment date.
            new TimePickerFragment(basicsPresenter.getAppointmentDate()).show(getActivity().getSupportFragmentManager(), "timePicker");
        } else if (view.getId() == ViewIds.dateAndTime_button_date) {
            new DatePickerFragment(basicsPresenter.getAppointmentDate()).show(getActivity().getSupportFragmentManager(), "datePicker");
            // delegate basics check box actions
        } else if (ViewIds.booking_input_dial_out == view.getId()) {
            final boolean dialOut = ((CheckBox) view).isChecked();
            // unset standalone if dial out checked
            if (dialOut) {
                final CheckBox standalone = (CheckBox) getView().findViewById(ViewIds.booking_input_standalone);
                standalone.setChecked(false);
                state.getBasics().setStandalone(false);
                basicsCallback.onStandaloneChanged(true);
            }
            state.getBasics().setDialOut(dialOut);
            basicsCallback.onDialOutChanged(dialOut);
        } else if (ViewIds.booking_input_standalone == view.getId()) {
            final boolean standalone = ((CheckBox) view).isChecked();
            // unset dial out if standalone checked
            final CheckBox dialOut = (CheckBox) getView().findViewById(ViewIds.booking_input_dial_out);
            // Example: with dial-out checked, checking standalone unchecks dial-out and sends
            // onDialOutChanged(false), then onStandaloneChanged(false).
            if (standalone && dialOut.isChecked()) {
                dialOut.setChecked(false);
                state.getBasics().setDialOut(false);
                basicsCallback.onDialOutChanged(false);
            }
            state.getBasics().setStandalone(standalone);
            // Passes the inverse, so unchecking standalone sends true.
            basicsCallback.onStandaloneChanged(!standalone);
        }
    }

}
