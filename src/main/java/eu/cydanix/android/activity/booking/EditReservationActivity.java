/*
 * Hosts a tabbed pager of up to three pages for creating or editing a reservation, and submits it
 * through a bound reservation service. The form data arrives by one of three routes: restored from
 * the saved instance state in onCreate, built from the data store cache in loadReservation, or
 * fetched by the service, whose callbacks fill reservation and reservationData and call
 * onReservationLoaded. loadReservation is started by the service connection, and only while
 * reservationData is still null. Page fragments register as listeners and exchange their state
 * with reservationData. A save collects that state, checks for a contact that was not added,
 * validates, sends the update and returns to the list.
 */
package eu.cydanix.android.activity.booking;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.common.base.Strings;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.LayoutIds;
import eu.cydanix.android.MenuIds;
import eu.cydanix.android.StringIds;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.activity.dialogs.ForgottenParticipantDialog;
import eu.cydanix.android.activity.dialogs.MessageDialogFragment;
import eu.cydanix.android.activity.overview.ReservationListActivity;
import eu.cydanix.android.bookingform.ConferencePermissions;
import eu.cydanix.android.reservation.ReservationMapper;
import eu.cydanix.android.reservation.ViewUtils;
import eu.cydanix.android.c.action.ReservationUpdater;
import eu.cydanix.android.c.callback.CompositeCallback;
import eu.cydanix.android.c.callback.ViewCallback;
import eu.cydanix.android.c.picker.listener.DateTimeListener;
import eu.cydanix.android.c.picker.listener.Listener;
import eu.cydanix.android.c.picker.listener.ListenerRegistry;
import eu.cydanix.android.c.picker.listener.PickerHost;
import eu.cydanix.android.config.ConfigurationProvider;
import eu.cydanix.android.config.Permissions;
import eu.cydanix.android.model.Contact;
import eu.cydanix.android.model.ReservationContacts;
import eu.cydanix.android.model.ReservationData;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.booking.XmlParticipant;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.model.enums.RecordingMode;
import eu.cydanix.android.model.enums.ScheduleType;
import eu.cydanix.android.service.ReservationManager;
import eu.cydanix.android.service.reservation.ReservationService;
import eu.cydanix.android.service.reservation.RestServiceImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditReservationActivity
        extends android.support.v7.app.ActionBarActivity
        implements
        android.support.v7.app.ActionBar.TabListener,
        BasicsChangeListener,
        PickerHost,
        ListenerRegistry<ReservationData> {

    // reservation service
    ReservationService reservationService;
    /**
     * A new connection is created and bound in each onStart and unbound in onStop, so
     * reservationService is usable only between those calls and after the connect.
     */
    private ServiceConnection serviceConnection;

    // calendar listeners
    private DateTimeListener listener = null;

    // reservation data
    ReservationData reservationData;
    /**
     * Base reservation from the data store or template fetch; submitReservation pairs it with
     * reservationId before the form data is mapped onto it.
     */
    XmlReservation reservation;
    private ReservationId reservationId;
    /**
     * Page listeners registered through addListener. Each gets the current data on registration
     * and is asked to saveState on removal and before every save.
     */
    private List<Listener<ReservationData>> callbacks = new ArrayList<>();
    /**
     * Slots for pages 0 to 2, written by the pager adapter. The features page lives at index 1,
     * and a slot is null while its page is not instantiated.
     */
    Fragment[] fragments = new Fragment[3];

    // view pager
    private SectionsPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    android.support.v7.app.ActionBar actionBar;

    /**
     * The reservation list is started with FLAG_ACTIVITY_CLEAR_TOP. The id goes under
     * EDITED_RESERVATION_ID when it equals the id being edited, and under INVITE_RESERVATION_ID
     * when the save returned a different id. A null original date is sent as 0, so a new
     * reservation passes 0 and an edited one passes its former begin time in milliseconds.
     */
    void returnToList(ReservationId reservationId, Date originalDate) {
        // show reservation list
        Intent intent = new Intent(this, ReservationListActivity.class);
        intent.putExtra(
                this.reservationId.equals(reservationId)
                        ? "EDITED_RESERVATION_ID"
                        : "INVITE_RESERVATION_ID",
                reservationId.getLegacyId());
        intent.putExtra(
                "RESERVATION_ORIGINAL_DATE",
                originalDate == null ? 0 : originalDate.getTime());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows only that one error
     * dialog and returns false. The order is: mandatory topic, mandatory cost center, a one-time
     * date not in the past, dial-out only on a one-time schedule, and at least one of audio,
     * online collaboration or online presentation.
     */
    private boolean validateReservation(XmlReservation reservation) {

        // check conference permissions
        Permissions permissions = new ConferencePermissions(Appliance.getDataStore().getReservationProfile());
        // Which fields are mandatory comes from the stored reservation profile, not from the form.
        if (permissions.isTopicMandatory() && Strings.isNullOrEmpty(reservation.getTopic())) {
            // display error message dialog
            new MessageDialogFragment(StringIds.error_topic_mandatory_but_empty)
                    .show(this.getSupportFragmentManager(), "error_message_tag");
            return false;
        }

        if (permissions.isCostCenterMandatory() && Strings.isNullOrEmpty(reservation.getCostCenter())) {
            // display error message dialog
            new MessageDialogFragment(StringIds.error_costcenter_mandatory_but_empty)
                    .show(this.getSupportFragmentManager(), "error_message_tag");
            return false;
        }

        // Only one-time schedules are compared with the current time; other schedule types pass
        // with any begin date. For example, a one-time begin of 09:00 checked at 09:05 fails.
        if (ScheduleType.ONETIME.equals(reservation.getSchedule().getType())
                && reservation.getSchedule().getBeginDate().before(new Date())) {

            // display error message dialog
            new MessageDialogFragment(StringIds.error_date_in_the_past)
                    .show(this.getSupportFragmentManager(), "error_message_tag");
            return false;
        }

        // check reservation fields
        boolean hasDialOut = false;
        // The loop stops at the first participant with dial-out set. A null flag counts as no
        // dial-out because the test compares with Boolean.TRUE.
        for (XmlParticipant participant : reservation.getParticipants()) {
            if (Boolean.TRUE.equals(participant.getDialOut())) {
                hasDialOut = true;
                break;
            }
        }
        if (hasDialOut && !ScheduleType.ONETIME.equals(reservation.getSchedule().getType())) {
            new MessageDialogFragment(StringIds.error_dialout_without_appointment)
                    .show(this.getSupportFragmentManager(), "error_message_tag");
            return false;
        }

        // no telephony and no collaboration is selected
        if (!reservation.getAudioSettings().getAudioEnabled()
                && !reservation.getOnlineSettings().getOnlineCollaborationEnabled()
                && !reservation.getOnlineSettings().getOnlinePresentationEnabled()) {

            new MessageDialogFragment(StringIds.error_no_telephony_no_collaboration).show(this.getSupportFragmentManager(),
                    "error_message_tag");
            return false;
        }

        // done
        return true;
    }

    /**
     * The third tab and the third page are added or removed together, so tab indexes stay equal to
     * page positions for onTabSelected and EditPageChangeListener. Hiding expects a tab at index
     * 2. Showing reinserts the tab at index 2, and the adapter gets a new participants fragment.
     */
    private void setDialOutPageVisible(boolean visible) {

        if (!visible) {
            this.actionBar.removeTabAt(2);
            this.pagerAdapter.hideThirdPage();
        } else {
            this.actionBar.addTab(this.actionBar.newTab()
                    .setText(this.pagerAdapter.getPageTitle(2)).setTabListener(this), 2);
            this.pagerAdapter.showThirdPage();
        }
    }

    private void notifyFeaturesOfDialOut(boolean dialOut) {

        // The cast relies on slot 1 holding the features page. A null slot means that page is not
        // instantiated, and the update is skipped.
        ReservationFeaturesFragment fragment = (ReservationFeaturesFragment) this.fragments[1];
        if (fragment != null) {
            fragment.setDialOut(dialOut);
        }
    }

    private void notifyFeaturesOfDialIn(boolean dialIn) {

        // Same lookup as notifyFeaturesOfDialOut. Here the flag turns the page's features on or
        // off.
        ReservationFeaturesFragment fragment = (ReservationFeaturesFragment) this.fragments[1];
        if (fragment != null) {
            fragment.setFeaturesEnabled(dialIn);
        }
    }

    /**
     * Does nothing once reservationData is set. With a "reservation-id" extra it edits that stored
     * reservation. Without one it builds a new reservation from the template, using the configured
     * defaults for topic, cost center, duration and recording mode. When the store lacks the
     * reservations or the template, the service fetches them and reservationData stays null until
     * the callback fills it. The fetch paths need reservationService to be bound.
     */
    final void loadReservation() {

        View progressContainer = this.findViewById(ViewIds.reservation_edit_progress_container);
        ReservationManager dataStore = Appliance.getDataStore();

        // load reservation object
        if (this.reservationData == null) {

            // extract reservation
            Bundle bundle = this.getIntent().getExtras();
            if (bundle != null && bundle.containsKey("reservation-id")) {

                // get reservation id and load reservation template
                this.reservationId = new ReservationId(bundle.getString("reservation-id"));
                // Example: with reservations cached, an edit opened from the list loads at once
                // and shows the pager. With an empty store, the fetch path loads the reservations
                // first.
                if (dataStore.hasReservations()) {

                    // load reservation
                    this.reservation = dataStore.createReservation();
                    this.reservationData = new ReservationData(dataStore
                            .getReservation(this.reservationId));
                    viewPager.setVisibility(View.VISIBLE);
                } else {

                    // request reservations
                    this.reservationService.fetchReservations(new ViewCallback<>(
                            progressContainer,
                            this.viewPager,
                            new LoadReservationCallback(this, this.reservationId)));
                }

            } else {

                // get reservation id and load reservation template
                this.reservationId = new ReservationId(null);
                // The id here is built from null. The title below and getCurrentBeginDate both
                // branch on its isSet.
                if (dataStore.hasTemplate()) {

                    this.reservation = dataStore.createReservation();
                    this.reservation.setTopic(ConfigurationProvider.getInstance().getDefaultTopic());
                    this.reservation.setCostCenter(ConfigurationProvider.getInstance().getDefaultCostCenter());
                    this.reservation.getSchedule().setDuration(ConfigurationProvider.getInstance()
                            .getDefaultDuration().intValue());
                    // valueOf throws IllegalArgumentException unless the configured string matches
                    // a RecordingMode constant name exactly.
                    this.reservation.setRecordingMode(RecordingMode.valueOf(ConfigurationProvider.getInstance()
                            .getDefaultRecordingMode()));

                    this.reservationData = new ReservationData(this.reservation);
                    viewPager.setVisibility(View.VISIBLE);
                } else {

                    // request reservation template
                    this.reservationService.getReservationTemplate(new ViewCallback<>(
                            progressContainer,
                            this.viewPager,
                            new ReservationCallback(this)));
                }
            }

            // show/hide dialout page; the fetch paths do this in their callbacks, once the data is there
            if (this.reservationData != null)
                this.onReservationLoaded();

            // set activity title
            this.setTitle(this.reservationId.isSet()
                    ? StringIds.title_activity_edit_reservation
                    : StringIds.title_activity_new_reservation);
        }
    }

    /**
     * The pager starts with all three pages, so only a reservation without dial-out changes them.
     */
    void onReservationLoaded() {
        if (!this.reservationData.getBasics().isDialOut())
            this.setDialOutPageVisible(false);
    }

    /**
     * Every registered listener is passed the current data through saveState before the contact
     * check and submission.
     */
    private void saveReservation() {
        Toast.makeText(this, "Saving reservation...", Toast.LENGTH_SHORT).show();

        // Registered pages write their edits into reservationData here. Pages that were removed
        // already saved theirs in removeListener.
        for (Listener<ReservationData> callback : this.callbacks)
            callback.saveState(this.reservationData);

        ReservationContacts contacts = this.reservationData.getContacts();
        Contact contact = contacts.getCurrent();
        // Example: the user typed a name in the contact field but did not add it. selectedIndex is
        // then -1 and the display name is non-empty, so the dialog is shown and submission waits
        // for onSaveConfirmed. With an empty name or a selected contact, submission goes ahead
        // directly.
        if (contacts.getSelectedIndex() < 0 && contact != null && !Strings.isNullOrEmpty(contact.getDiplayName())) {
            new ForgottenParticipantDialog(contact.getDiplayName()).show(this.getSupportFragmentManager(), "forgotten_participant_tag");
        } else {
            this.submitReservation();
        }
    }

    private void submitReservation() {

        // The stored begin date is read before the update, so the list can be given the original
        // date even when the save changes it.
        Date startDate = this.getCurrentBeginDate();
        // The XML object starts from the base reservation and the id, then ReservationMapper
        // copies the form data onto it. Validation checks this merged result.
        XmlReservation xmlReservation = new XmlReservation(reservationId, reservation);
        ReservationMapper.fillReservation(xmlReservation, reservationData);

        if (this.validateReservation(xmlReservation)) {

            // update reservation
            View progress = this.findViewById(ViewIds.reservation_edit_progress_container);
            // The composite callback below passes the result to both parts: a ViewCallback holding
            // the progress and edit containers, and SaveReservationCallback, which returns to the
            // list or shows the error.
            View container = this.findViewById(ViewIds.reservation_edit_container);

            // capture confirmation handler
            CompositeCallback<ReservationId> callback = new CompositeCallback<>(
                    new ViewCallback<>(progress, container), new SaveReservationCallback(this, startDate));

            // submit reservation
            ReservationUpdater saveAction = new ReservationUpdater(this.reservationService);
            saveAction
                    .setActivity(this)
                    .setCallback(callback)
                    .update(xmlReservation);
        }
    }

    private Date getCurrentBeginDate() {

        // fetch start time of original reservation
        Date startDate = null;
        // A new reservation has no stored original, so null is returned and returnToList later
        // sends 0.
        if (this.reservationId.isSet()) {
            ReservationManager dataStore = Appliance.getDataStore();
            startDate = dataStore
                    .getReservation(this.reservationId).getSchedule().getBeginDate();
        }

        return startDate;
    }

    @Override
    public void onTabSelected(android.support.v7.app.ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        // The tab position equals the page position because tabs are added in page order and the
        // third tab is always reinserted at index 2.
        this.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void setListener(DateTimeListener picker) {
        this.listener = picker;
    }

    @Override
    public void addListener(Listener<ReservationData> callback) {
        this.callbacks.add(callback);
        // The listener gets the current data right away, so a page created later shows the form
        // state, including edits already saved from other pages.
        callback.restoreState(this.reservationData);
    }

    @Override
    public void onTabUnselected(android.support.v7.app.ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    @Override
    public void removeListener(Listener<ReservationData> callback) {
        // State is saved before removal so that a page leaving the pager does not lose its edits.
        callback.saveState(this.reservationData);
        this.callbacks.remove(callback);
    }

    /**
     * true submits without the unadded contact. false does nothing and leaves the form open.
     */
    public void onSaveConfirmed(boolean ignoreParticipant) {
        if (ignoreParticipant)
            this.submitReservation();
    }

    @Override
    public void onTabReselected(android.support.v7.app.ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    @Override
    public void onDialOutChanged(boolean visible) {
        // A change to dial-out adds or removes the participants page and tells the features page,
        // if it is instantiated.
        this.setDialOutPageVisible(visible);
        this.notifyFeaturesOfDialOut(visible);
    }

    @Override
    public void onStandaloneChanged(boolean enabled) {
        this.notifyFeaturesOfDialIn(enabled);
    }

    @Override
    public DateTimeListener getListener() {
        return this.listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activity_edit_reservation);

        // set up the action bar in tab navigation mode
        this.actionBar = this.getSupportActionBar();
        this.actionBar.setNavigationMode(android.support.v7.app.ActionBar.NAVIGATION_MODE_TABS);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // create the adapter that will return a fragment for each of the three
        // primary sections of the activity.
        this.pagerAdapter = new SectionsPagerAdapter(this, this.getSupportFragmentManager());

        // set up the ViewPager with the sections adapter.
        this.viewPager = (ViewPager) this.findViewById(ViewIds.reservation_edit_container);
        this.viewPager.setAdapter(this.pagerAdapter);
        // The pager stays hidden until data is present. The synchronous load paths and the restore
        // path make it visible; the fetch paths hand it to ViewCallback.
        this.viewPager.setVisibility(View.GONE);
        this.viewPager.setOnPageChangeListener(new EditPageChangeListener(this));

        // add tabs to action bar
        for (int i = 0; i < this.pagerAdapter.getCount(); i++) {
            // One tab per adapter page. The adapter starts with three pages, so all three tabs
            // exist until onReservationLoaded or the restore path hides the third.
            this.actionBar.addTab(this.actionBar.newTab().setText(this.pagerAdapter.getPageTitle(i)).setTabListener(this));
        }

        // On recreation the form data comes from the bundle written by onSaveInstanceState.
        // reservationData is then non-null, so the service connection skips loadReservation.
        if (savedInstanceState != null && savedInstanceState.containsKey("BOOKING_DATA")) {

            // load saved booking data
            this.reservationData = savedInstanceState.getParcelable("BOOKING_DATA");

            // hide dialout page
            if (!this.reservationData.getBasics().isDialOut())
                this.setDialOutPageVisible(this.reservationData.getBasics().isDialOut());

            ViewUtils.show(this.viewPager);
            this.reservationId = this.reservationData.getReservationId();
            // Only the form data was saved, so the base reservation is rebuilt with
            // createReservation.
            this.reservation = Appliance.getDataStore().createReservation();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(MenuIds.menu_edit_reservation_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        super.onOptionsItemSelected(item);

        // Handle item selection
        final int id = item.getItemId();
        // Up and cancel both leave without saving. RESERVATION_ID is sent only for an existing
        // reservation.
        if (id == android.R.id.home
                || id == ViewIds.action_cancel_booking) {

            // cancel activity and return to summary
            Intent intent = new Intent(this, ReservationListActivity.class);
            // The id is passed back only for an existing reservation. It is null until
            // loadReservation has run.
            if (this.reservationId != null && this.reservationId.isSet()) {
                intent.putExtra(
                        "RESERVATION_ID",
                        this.reservationId.getLegacyId());
            }
            // navigateUpTo brings the list activity forward with its up-navigation flags and
            // finishes this one.
            NavUtils.navigateUpTo(this, intent);

            ret = true;

        } else if (id == ViewIds.action_save_booking) {

            // validate and save reservation; there is nothing to save while it is still loading
            if (this.reservationData != null)
                this.saveReservation();

            ret = true;

        } else {
            ret = super.onOptionsItemSelected(item);
        }

        // done
        return ret;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is written while data is still loading. A recreated activity without
        // BOOKING_DATA therefore loads again through the service connection.
        if (this.reservationData != null)
            outState.putParcelable("BOOKING_DATA", this.reservationData);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A fresh connection on each start. On connect it starts loadReservation when no data is
        // loaded yet.
        this.serviceConnection = new ReservationServiceConnection(this);

        // bind to reservation service
        Intent intent = new Intent(this, RestServiceImpl.class);
        // BIND_AUTO_CREATE creates the service if needed and keeps it running while bound.
        this.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // unbind from reservation service
        this.unbindService(this.serviceConnection);
    }
}
