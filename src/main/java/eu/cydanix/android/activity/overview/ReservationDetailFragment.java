/*
 * Shows one reservation and routes its menu actions. onCreate looks up the reservation from the id
 * in the arguments, onCreateView binds it to the detail view, and the menu handler passes its id
 * to the attached activity or opens a delete dialog. While attached, the listener is the hosting
 * activity. Otherwise it is a shared no-op listener, so listener calls after detach do nothing.
 */
package eu.cydanix.android.activity.overview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.LayoutIds;
import eu.cydanix.android.MenuIds;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.activity.dialogs.DeleteReservationDialogFragment;
import eu.cydanix.android.bookingform.Binder;
import eu.cydanix.android.bookingform.ReservationDetailView;
import eu.cydanix.android.model.ReservationData;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.booking.XmlReservation;

/**
 * UI fragment for showing reservations whose interface provides formatted presentation of reservations.
 */
public class ReservationDetailFragment extends ListFragment {

   /**
    * EmptyReservationActionListener has no fields, so one instance serves every fragment.
    */
   private static ReservationActionListener defaultListener = new EmptyReservationActionListener();

   private ReservationActionListener listener = defaultListener;
   /**
    * Stays null when the arguments carry no reservation_id.
    */
   private XmlReservation reservation;
   private Binder<ReservationData> presenter;


   // Inflates the detail layout and binds the reservation to it.
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = inflater.inflate(LayoutIds.fragment_show_reservation_alias, container, false);
      // In the fragment lifecycle onCreate runs before onCreateView, so the reservation has
      // already been looked up when it is bound here.
      presenter = new ReservationDetailView(rootView, this);
      presenter.bind(new ReservationData(reservation));
      return rootView;
   }

   // Attaches to the hosting activity, which has to handle the reservation actions.
   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Failing at attach time shows a wrong host at once, rather than at the first menu tap.
      if (!(activity instanceof ReservationActionListener)) {
         throw new IllegalStateException("Activity must implement fragment's OnReservationActionListener callback.");
      }
      listener = (ReservationActionListener) activity;
   }

   // Enables the options menu and loads the reservation named in the arguments.
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setHasOptionsMenu(true);
      // Arguments must be set before the fragment is created; the id is read as a string and
      // wrapped in a ReservationId.
      if (getArguments().containsKey("reservation_id")) {
         final ReservationId reservationId = new ReservationId(getArguments().getString("reservation_id"));
         reservation = Appliance.getDataStore().getReservation(reservationId);
      }
   }

   // Hides the dial-in action on devices without telephony.
   @Override
   public void onPrepareOptionsMenu(Menu menu) {
      super.onPrepareOptionsMenu(menu);
      TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
      // PHONE_TYPE_NONE means the device has no telephony radio, so it cannot place a dial-in.
      if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
         final MenuItem menuItem = menu.findItem(ViewIds.action_dialin);
         menuItem.setVisible(false);
      }
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      inflater.inflate(MenuIds.menu_reservation_detail_fragment, menu);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Starts true so each recognised item counts as consumed; only unknown items use the
      // superclass result.
      boolean handled = true;
      int id = item.getItemId();
      if (id == ViewIds.action_edit) {
         listener.edit(reservation.getId());
      } else if (id == ViewIds.action_invite) {
         listener.invite(reservation.getId());
      } else if (id == ViewIds.action_dialin) {
         listener.dialIn(reservation.getId());
      } else if (id == ViewIds.action_remove) {
         // Removal does not go through the listener; it goes to a dialog built with the
         // reservation's id.
         new DeleteReservationDialogFragment(reservation.getId()).show(getFragmentManager(), "tag");
      } else {
         handled = super.onOptionsItemSelected(item);
      }
      return handled;
   }

   // Detaches from the activity and falls back to the no-op listener.
   @Override
   public void onDetach() {
      super.onDetach();
      // Restoring the no-op listener drops the reference to the departing activity.
      listener = defaultListener;
   }
}
