/*
 * Handles the confirmation for removing a participant. On confirm it drops the list's selected
 * contact and clears the form of the given participants fragment; the negative action is
 * inherited.
 */
package eu.cydanix.android.activity.booking;

import eu.cydanix.android.activity.dialogs.NoOpNegativeAction;

class RemoveParticipantListener extends NoOpNegativeAction {
    final ReservationParticipantsFragment participantsFragment;

    RemoveParticipantListener(final ReservationParticipantsFragment participantsFragment) {
        this.participantsFragment = participantsFragment;
    }

    @Override
    public void onConfirm() {
        participantsFragment.contactsAdapter.removeSelected();
        participantsFragment.participantsPresenter.clearForm();
    }
}
