/*
 * Manages the participant list of a reservation. A single-choice list is backed by a contacts
 * adapter, and a form presenter enters, looks up or shows one contact. Contacts reach the form
 * from typed input, from the system contact picker (request code 1), or as a changed contact
 * (request code 2). The add button validates the form and appends its contact to the list. The
 * activity must be a state registry, joined in onActivityCreated and left in onDetach. bindState
 * creates the adapter and presenter, onViewStateRestored fills them from the bound contacts, and
 * saveState, saveParticipants and onDestroyView write both back.
 */
package eu.cydanix.android.activity.booking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import eu.cydanix.android.LayoutIds;
import eu.cydanix.android.StringIds;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.activity.dialogs.DialogClickListener;
import eu.cydanix.android.activity.dialogs.MessageDialogFragment;
import eu.cydanix.android.bookingform.ContactsAdapter;
import eu.cydanix.android.bookingform.ParticipantsPresenter;
import eu.cydanix.android.c.picker.listener.Listener;
import eu.cydanix.android.c.picker.listener.ListenerRegistry;
import eu.cydanix.android.data.ContactDataSource;
import eu.cydanix.android.model.Contact;
import eu.cydanix.android.model.PhoneContact;
import eu.cydanix.android.model.ReservationData;

/** Fragment for the list of all defined participants. */
public class ReservationParticipantsFragment extends ListFragment implements View.OnClickListener, Listener {

    private ReservationData state;
    /**
     * Package-private so that the removal confirmation can reach the adapter and presenter.
     */
    ContactsAdapter contactsAdapter;
    ParticipantsPresenter participantsPresenter;
    /**
     * True when the inflated layout has the two-pane form container. It is passed to the presenter
     * in bindState, so onCreateView must run first.
     */
    private boolean twoPane;
    private ListenerRegistry<ReservationData> stateManager;

    /** Pop up a confirmation dialog before removing a participant */
    private void showRemoveConfirmation() {
        // Both buttons share one listener: the yes button runs
        // RemoveParticipantListener.onConfirm, and the no button goes to its inherited action.
        final DialogClickListener listener = new DialogClickListener(new RemoveParticipantListener(this));
        new AlertDialog.Builder(getActivity()).setMessage(StringIds.dialog_remove_participant_messages)
                .setPositiveButton(StringIds.yes, listener).setNegativeButton(StringIds.no, listener)
                .show();
    }

    /** Checks a contact for validity. */
    private boolean validateContact(final Contact contact) {
        // The name is checked first, so at most one error dialog is shown, and a contact with
        // neither name nor phone reports only the missing name. Example: a name with an empty
        // phone gives the no-phone dialog and returns false.
        boolean validation = false;
        if (!Strings.isNullOrEmpty(contact.getDiplayName())) {
            if (!Strings.isNullOrEmpty(contact.getPhone())) {
                validation = true;
            } else {
                new MessageDialogFragment(StringIds.error_participant_no_phone).show(getActivity().getSupportFragmentManager(),
                        "error_message_tag");
            }
        } else {
            new MessageDialogFragment(StringIds.error_participant_no_name).show(getActivity().getSupportFragmentManager(), "error_message_tag");
        }
        return validation;
    }

    public void pickContact() {
        final Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // Request code 1 routes the result to onContactPicked in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // The list fragment's own view is discarded, so the inflated layout must contain the list
        // with the id that ListFragment expects.
        super.onCreateView(inflater, container, savedInstanceState);

        final View root = inflater.inflate(LayoutIds.fragment_edit_reservation_participants, container,
                false);

        root.findViewById(ViewIds.booking_participant_lookup_button).setOnClickListener(this);
        root.findViewById(ViewIds.booking_participant_add_button).setOnClickListener(this);
        root.findViewById(ViewIds.booking_participant_remove_button).setOnClickListener(this);
        // the two-pane layout is recognized by its participant form container
        if (root.findViewById(ViewIds.reservation_participants_form_twopane) != null) {
            twoPane = true;
        }
        return root;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results other than RESULT_OK, such as a cancelled pick, are ignored, as are unknown
        // request codes.
        if (resultCode == Activity.RESULT_OK) {
            final Uri contactData = data.getData();
            switch (requestCode) {
            case 1:
                onContactPicked(contactData);
                break;
            case 2:
                onContactChanged(contactData);
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Activity communication
        try {
            stateManager = (ListenerRegistry<ReservationData>) activity;
        } catch (final ClassCastException e) {
            throw new IllegalStateException("Activity must implement fragment's SharedStateManager callback.");
        }
    }

    public void onContactPicked(final Uri contactData) {
        final ContactDataSource db = new ContactDataSource(getActivity());
        // The cast requires the data source to return a PhoneContact for a picked URI.
        final PhoneContact contact = (PhoneContact) db.readContact(contactData);
        Toast.makeText(getActivity(), "Selected contact " + contact.getDiplayName(), Toast.LENGTH_SHORT).show();
        // No list row stays checked while the form shows the picked contact.
        contactsAdapter.clearSelection();
        participantsPresenter.showContact(contact);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    public void onListItemClick(final ListView listView, final View view, final int position, final long id) {
        super.onListItemClick(listView, view, position, id);
        // Checks the tapped row in the single-choice mode set in onViewCreated and loads that
        // contact into the form.
        getListView().setItemChecked(position, true);
        final Contact contact = contactsAdapter.getContact(position);
        participantsPresenter.showContact(contact);
    }

    public void bindState(final ReservationData state) {
        Preconditions.checkArgument(state != null, "State must be not null");
        this.state = state;
        // Binding replaces the adapter and the presenter. They are filled from the bound contacts
        // in onViewStateRestored(Bundle), not here.
        contactsAdapter = new ContactsAdapter(this);
        participantsPresenter = new ParticipantsPresenter(getActivity(), getView(), twoPane);
    }

    @Override
    public void saveState(final Object newState) {
        saveParticipants((ReservationData) newState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stateManager.removeListener(this);
        stateManager = null;
    }

    public void onContactChanged(final Uri resultUri) {
        final ContactDataSource db = new ContactDataSource(getActivity());
        final Contact contact = db.readContact(resultUri);
        Toast.makeText(getActivity(), "Changed contact " + contact.getDiplayName(), Toast.LENGTH_SHORT).show();
        participantsPresenter.showContact(contact);
    }

    /**
     * Writes the form, then the list, into the bound contacts and sets those contacts on the given
     * reservation; does nothing while nothing is bound.
     */
    public void saveParticipants(final ReservationData fragmentState) {
        if (state != null) {
            participantsPresenter.writeTo(state.getContacts());
            contactsAdapter.writeTo(state.getContacts());
            fragmentState.setContacts(state.getContacts());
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
        // Needs bindState to have run. Writes the form, then the list, into the bound contacts
        // before the views go away.
        participantsPresenter.writeTo(state.getContacts());
        contactsAdapter.writeTo(state.getContacts());
        super.onDestroyView();
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Refills the list and the form from the bound contacts each time view state is restored,
        // so state must already be bound.
        contactsAdapter.populate(state.getContacts());
        participantsPresenter.populate(state.getContacts());
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == ViewIds.booking_participant_lookup_button) {
            pickContact();
        } else if (view.getId() == ViewIds.booking_participant_add_button) {
            final Contact newContact = participantsPresenter.readContact();
            final boolean valid = validateContact(newContact);
            // After validateContact has shown its error dialog, an invalid contact stays in the
            // form.
            if (valid) {
                contactsAdapter.add(newContact);
                participantsPresenter.clearForm();
            }
        } else if (view.getId() == ViewIds.booking_participant_remove_button) {
            // a selected participant is removed after confirmation, otherwise only the form is cleared
            if (contactsAdapter.hasSelection()) {
                // Removal happens only on yes, in RemoveParticipantListener.onConfirm.
                showRemoveConfirmation();
            } else {
                participantsPresenter.clearForm();
            }
        }
    }

}
