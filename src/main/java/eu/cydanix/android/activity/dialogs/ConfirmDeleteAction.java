/*
 * When confirmed, asks the hosting fragment's ReservationCallback to cancel the reservation whose
 * id that fragment holds. Cancel and dismiss do nothing.
 */
package eu.cydanix.android.activity.dialogs;

class ConfirmDeleteAction extends NoOpNegativeAction {
    final DeleteReservationDialogFragment fragment;

    ConfirmDeleteAction(DeleteReservationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.actions.cancel(fragment.reservationId);
    }
}
