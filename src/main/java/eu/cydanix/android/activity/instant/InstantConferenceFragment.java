/*
 * Shows and restores one instant conference's access code and selected date through an
 * InstantInvitePresenter. newInstance stores the code in the arguments, onAttach requires the host
 * to be a PickerHost, onCreateView inflates the layout and creates the presenter, and
 * onActivityCreated binds an InstantData to the presenter and registers it as the host's listener.
 * onSaveInstanceState reads the presenter's values back into a parcelable InstantConference, so a
 * recreated fragment shows them again.
 */
package eu.cydanix.android.activity.instant;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.cydanix.android.LayoutIds;
import eu.cydanix.android.bookingform.InstantInvitePresenter;
import eu.cydanix.android.c.picker.listener.PickerHost;
import eu.cydanix.android.model.InstantConference;
import eu.cydanix.android.model.InstantData;

public class InstantConferenceFragment extends Fragment
{
    private PickerHost activityCallback;

    private InstantInvitePresenter presenter;

    public static InstantConferenceFragment newInstance(final String accessCode)
    {
        final InstantConferenceFragment fragment = new InstantConferenceFragment();
        final Bundle arguments = new Bundle();
        // Read back under the same key in onActivityCreated; a fragment made without newInstance
        // has no arguments and skips setting the access code there.
        arguments.putString("INSTANT_ACCESSCODE", accessCode);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState)
    {
        final View view = inflater.inflate(LayoutIds.fragment_instant_conference, container, false);

        // presenter is created only here, and onActivityCreated(Bundle) and onSaveInstanceState(Bundle) use it without a null check,
        // so this must run before either.
        presenter = new InstantInvitePresenter(view, this);

        return view;
    }

    @Override
    public void onAttach(final Activity activity)
    {
        super.onAttach(activity);

        try
        {
            // The host must implement PickerHost; any other activity fails at once with
            // IllegalStateException rather than later in onActivityCreated(Bundle).
            activityCallback = (PickerHost) activity;
        }
        catch (final ClassCastException e)
        {
            throw new IllegalStateException("Activity must implement fragment's DateAndTimeChangeManager callback.");
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        final InstantData data = new InstantData();

        if (getArguments() != null)
        {
            // The argument code is set first and overwritten below when saved state exists; for
            // example arguments holding 123456 lose to whatever code the presenter wrote before
            // recreation.
            data.setAccessCode(getArguments().getString("INSTANT_ACCESSCODE"));
        }

        if ((savedInstanceState != null) && savedInstanceState.containsKey("FRAGMENT_DATA"))
        {
            final InstantConference instantConference = savedInstanceState.getParcelable("FRAGMENT_DATA");
            // Both the date and the code come from the InstantConference that onSaveInstanceState
            // stored.
            data.setSelectedDate(instantConference.getDate());
            data.setAccessCode(instantConference.getAccessCode());
        }


        presenter.bind(data);

        // The presenter becomes the host's DateTimeListener only after it is bound, replacing any
        // listener an earlier fragment set.
        activityCallback.setListener(presenter);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState)
    {
        super.onSaveInstanceState(outState);

        final InstantData instantData = new InstantData();
        // Whatever writeTo puts into instantData is exactly what gets saved, since the
        // InstantConference is built from its getters.
        presenter.writeTo(instantData);

        final InstantConference instantConference =
            new InstantConference(instantData.getSelectedDate(), instantData.getAccessCode());

        // Same key that onActivityCreated(Bundle) checks with containsKey; renaming one side silently drops the
        // saved date and code.
        outState.putParcelable("FRAGMENT_DATA", instantConference);
    }
}
