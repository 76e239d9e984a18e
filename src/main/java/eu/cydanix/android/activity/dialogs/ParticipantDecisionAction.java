/*
 * Turns the forgotten-participant answer into EditReservationActivity.onSaveConfirmed: true on
 * confirm, false on cancel. Dismiss does nothing.
 */
package eu.cydanix.android.activity.dialogs;

class ParticipantDecisionAction extends NoOpAction {
    final ForgottenParticipantDialog fragment;

    ParticipantDecisionAction(ForgottenParticipantDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        this.fragment.activity.onSaveConfirmed(true);
    }

    @Override
    public void onCancel() {
        this.fragment.activity.onSaveConfirmed(false);
    }
}
