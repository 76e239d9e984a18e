/*
 * Connects the first booking page's widgets to a ReservationBasics: the constructor finds the
 * views, fills the language and duration spinners, and shows or hides options according to the
 * permissions built from the data store's reservation profile. bind copies a reservation into the
 * widgets and writeTo copies the widgets back, mapping spinner positions through LanguageList and
 * DurationList and the schedule type through the appointment radio group. The radio group and the
 * AppointmentPicker share state: only the "with appointment" choice enables the picker, and date
 * and time callbacks are passed on to the picker.
 */
package eu.cydanix.android.bookingform;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Spinner;
import android.widget.TimePicker;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.LayoutIds;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.activity.booking.ReservationBasicsFragment;
import eu.cydanix.android.config.DialInOptions;
import eu.cydanix.android.model.ReservationBasics;
import eu.cydanix.android.model.enums.RecordingMode;
import eu.cydanix.android.model.enums.ScheduleType;
import eu.cydanix.android.reservation.DurationList;
import eu.cydanix.android.reservation.LanguageList;
import eu.cydanix.android.reservation.ViewUtils;
import eu.cydanix.android.c.picker.listener.DateTimeListener;

import java.util.Date;

public class BookingBasicsForm implements OnCheckedChangeListener, DateTimeListener, Binder<ReservationBasics>
{

	private EditText topicInput;

	private Spinner languageSpinner;

	private RadioGroup appointmentGroup;

	private AppointmentPicker appointmentPicker;

	private Spinner durationSpinner;

	private CheckBox dialOutCheckBox;

	private CheckBox onlineCollaborationCheckBox;

	private CheckBox onlinePresentationCheckBox;

	private CheckBox autoRecordingCheckBox;

	private CheckBox standaloneCheckBox;
    
    private CheckBox waitingRoomCheckBox;
    
    private CheckBox moderatorHangupCheckBox;

	/**
	 * Source of the language names shown in the spinner and of the codes that bind and writeTo
	 * translate spinner positions to and from.
	 */
	private LanguageList languages;

	private DurationList durations;

	public BookingBasicsForm(ReservationBasicsFragment frag, View v)
	{

		// Option visibility is decided once, here in the constructor; writeTo builds a new
		// ConferencePermissions so the recording decision uses the profile as it is at write time.
		DialInOptions dialInOptions = new ConferencePermissions(Appliance.getDataStore().getReservationProfile());
		languages = new LanguageList(frag.getActivity());
		durations = new DurationList();
		
		/*
		 * booking basics
		 */
		// topic
		topicInput = (EditText) v.findViewById(ViewIds.booking_input_topic);
		// language
		languageSpinner = (Spinner) v.findViewById(ViewIds.booking_input_language);
		ArrayAdapter<String> languageAdapter = new ArrayAdapter<String>(frag.getActivity(), LayoutIds.spinner_item);
		// Adapter order must match LanguageList, because positions are mapped back with
		// languages.indexOfLanguageCode and languages.getLanguageCode.
		for (String language : languages.getLanguageNames()) {
			languageAdapter.add(language);
		}
		languageSpinner.setAdapter(languageAdapter);
		// appointment
		appointmentGroup = (RadioGroup) v.findViewById(ViewIds.booking_input_appointed);
		// The picker looks up its own date and time widgets in the same root view; it is enabled
		// only while the "with appointment" radio button is checked.
		appointmentPicker = new AppointmentPicker(v);
		// duration
		durationSpinner = (Spinner) v.findViewById(ViewIds.booking_input_duration);
		ArrayAdapter<String> durationAdapter = new ArrayAdapter<String>(frag.getActivity(), LayoutIds.spinner_item);
		// Adapter order must match DurationList, because bind and writeTo translate positions
		// through durations.indexOfDuration and durations.getDurationAt.
		for (String duration : durations.getDurationValues()) {
			durationAdapter.add(duration);
		}
		durationSpinner.setAdapter(durationAdapter);
		// dial out
		boolean dialOutEnabled = dialInOptions.isDialOutEnabled();
		dialOutCheckBox = (CheckBox) v.findViewById(ViewIds.booking_input_dial_out);
		// Clicks on dial-out go to the fragment, which can then react, for example by changing the
		// visibility of the features page's dial-out sections.
		dialOutCheckBox.setOnClickListener(frag);
		ViewUtils.setVisible(dialOutCheckBox, dialOutEnabled);
		// online collaboration / online presentation
		boolean onlineCollaborationEnabled = dialInOptions.isOnlineCollaborationEnabled();
		boolean onlinePresentationEnabled = dialInOptions.isOnlinePresentationEnabled();
		onlineCollaborationCheckBox = (CheckBox) v.findViewById(ViewIds.booking_input_onlinecollaboration);
		onlinePresentationCheckBox = (CheckBox) v.findViewById(ViewIds.booking_input_onlinepresentation);
		ViewUtils.setVisible(onlineCollaborationCheckBox, onlineCollaborationEnabled);
		ViewUtils.setVisible(onlinePresentationCheckBox, onlinePresentationEnabled);
		// The shared label stays visible if at least one of the two online options is allowed, so
		// it only disappears when both checkboxes are hidden.
		ViewUtils.setVisible(v.findViewById(ViewIds.booking_input_extra_collaboration_label), onlineCollaborationEnabled
			|| onlinePresentationEnabled);
		// standalone
		ViewUtils.setVisible(v.findViewById(ViewIds.booking_input_standalone), onlineCollaborationEnabled || onlinePresentationEnabled);
		standaloneCheckBox = (CheckBox) v.findViewById(ViewIds.booking_input_standalone);
		// Standalone is offered only alongside an online option and, like dial-out, reports its
		// clicks to the fragment.
		standaloneCheckBox.setOnClickListener(frag);
		ViewUtils.setVisible(standaloneCheckBox, onlineCollaborationEnabled || onlinePresentationEnabled);
		// telephony
		ViewUtils.setVisible(v.findViewById(ViewIds.booking_input_extra_telephony_label), onlineCollaborationEnabled
			|| onlinePresentationEnabled || dialOutEnabled);
		// auto recording
		autoRecordingCheckBox = (CheckBox) v.findViewById(ViewIds.booking_input_autorecording);
		// When recording is hidden here, writeTo ignores this checkbox and always stores
		// RecordingMode.NONE.
		ViewUtils.setVisible(autoRecordingCheckBox, dialInOptions.isRecordingModeVisible());
        // waiting room
        waitingRoomCheckBox = (CheckBox) v.findViewById(ViewIds.booking_input_participant_waitingroom);
        ViewUtils.setVisible(waitingRoomCheckBox, dialInOptions.isDialInWaitingRoomEnabled());
        // moderator hang-up
        moderatorHangupCheckBox = (CheckBox) v.findViewById(ViewIds.booking_input_moderator_hangup);
        ViewUtils.setVisible(moderatorHangupCheckBox, dialInOptions.isCloseOnModeratorHangup());
		// add listeners
		appointmentGroup.setOnCheckedChangeListener(this);
		
	}

	/**
	 * The picker is disabled explicitly, and check() also fires onCheckedChanged, which disables
	 * it again for the same id.
	 */
	public void selectWithoutAppointment()
	{
		appointmentPicker.setEnabled(false);
		appointmentGroup.check(ViewIds.booking_input_without_appointment);
	}

	@Override
	public void bind(ReservationBasics r)
	{
		topicInput.setText(r.getTopic());
		languageSpinner.setSelection(languages.indexOfLanguageCode(r.getLanguage()));
		// Both ONETIME and RECURRENCE select the appointment button, while ON_DEMAND and IMMEDIATE
		// both select the immediate button; because writeTo only produces ONETIME, ANYTIME or
		// IMMEDIATE, a RECURRENCE reservation is written back as ONETIME and an ON_DEMAND one as
		// IMMEDIATE.
		switch (r.getType()) {
			case ONETIME:
			case RECURRENCE:
				selectAppointment(r.getBeginDate());
				appointmentPicker.setDate(r.getBeginDate());
				break;
			case ANYTIME:
				selectWithoutAppointment();
				break;
            case ON_DEMAND:
                selectImmediate();
                break;
			case IMMEDIATE:
				selectImmediate();
				break;
		}
		// The stored duration becomes a spinner position; the same DurationList later maps the
		// position back in writeTo.
		durationSpinner.setSelection(durations.indexOfDuration(r.getDuration()));
		// The box is checked only for AUTOMATIC, so MANUAL, NONE and a null mode all leave it
		// unchecked.
		autoRecordingCheckBox.setChecked(RecordingMode.AUTOMATIC.equals(r.getRecordingMode()));
		dialOutCheckBox.setChecked(r.isDialOut());
		standaloneCheckBox.setChecked(r.isStandalone());
		onlineCollaborationCheckBox.setChecked(r.isOnlineCollaborationEnabled());
		onlinePresentationCheckBox.setChecked(r.isOnlinePresentationEnabled());
        waitingRoomCheckBox.setChecked(r.isWaitingRoomEnabled());
        moderatorHangupCheckBox.setChecked(r.isEndOnModeratorHangUpEnabled());
	}

	/**
	 * The picker is enabled before the radio check, so the listener's setEnabled(true) has no
	 * further effect, and the date is applied last.
	 */
	public void selectAppointment(Date date)
	{
		appointmentPicker.setEnabled(true);
		appointmentGroup.check(ViewIds.booking_input_with_appointment);
		appointmentPicker.setDate(date);
	}

	public void selectImmediate()
	{
		appointmentPicker.setEnabled(false);
		appointmentGroup.check(ViewIds.booking_input_with_appointment_immediate);
	}

	/**
	 * Reads every widget back into b; the schedule type and begin date are written only when one
	 * of the three known radio buttons is checked, and otherwise they are left as they were.
	 */
	public void writeTo(ReservationBasics b)
	{
		b.setTopic(topicInput.getText().toString());
		b.setLanguage(languages.getLanguageCode(languageSpinner.getSelectedItemPosition()));
		// Only the appointment choice keeps a begin date; ANYTIME and IMMEDIATE clear it to null.
		if (appointmentGroup.getCheckedRadioButtonId() == ViewIds.booking_input_with_appointment) {
			b.setType(ScheduleType.ONETIME);
			b.setBeginDate(appointmentPicker.getDate());
		}
		else if (appointmentGroup.getCheckedRadioButtonId() == ViewIds.booking_input_without_appointment) {
			b.setType(ScheduleType.ANYTIME);
			b.setBeginDate(null);
		}
		else
			if (appointmentGroup.getCheckedRadioButtonId() == ViewIds.booking_input_with_appointment_immediate) {
				b.setType(ScheduleType.IMMEDIATE);
				b.setBeginDate(null);
			}
		b.setDuration(durations.getDurationAt(durationSpinner.getSelectedItemPosition()));
		// With recording allowed, the checkbox selects AUTOMATIC or MANUAL; without it the stored
		// mode is NONE no matter what the box shows.
		if (new ConferencePermissions(Appliance.getDataStore().getReservationProfile()).isRecordingModeVisible()) {
			b.setRecordingMode(autoRecordingCheckBox.isChecked() ? RecordingMode.AUTOMATIC : RecordingMode.MANUAL);
		}
		else {
			b.setRecordingMode(RecordingMode.NONE);
		}
		b.setDialOut(dialOutCheckBox.isChecked());
		b.setStandalone(standaloneCheckBox.isChecked());
		b.setOnlineCollaborationEnabled(onlineCollaborationCheckBox.isChecked());
		b.setOnlinePresentationEnabled(onlinePresentationCheckBox.isChecked());
        b.setWaitingRoomEnabled(waitingRoomCheckBox.isChecked());
        b.setEndOnModeratorHangUpEnabled(moderatorHangupCheckBox.isChecked());
	}
	
	/**
	 * Returns the picker's current date even if the picker is disabled, so callers should check
	 * the selected schedule type first.
	 */
	public Date getAppointmentDate()
	{
		return this.appointmentPicker.getDate();
	}

	/* OnCheckedChangeListener **************************************************************************************/

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// Runs for every change of the group, including changes made by check() in the select
		// methods, and enables the picker only for the "with appointment" id.
		appointmentPicker.setEnabled(checkedId == ViewIds.booking_input_with_appointment);
	}

	/* DateTimeListener *********************************************************************************************/

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day)
	{
		// Date and time dialogs report to this form, which passes the values on unchanged to the
		// appointment picker.
		appointmentPicker.onDateSet(view, year, month, day);
	}

	@Override
	public void onTimeSet(TimePicker view, int hours, int minutes)
	{
		appointmentPicker.onTimeSet(view, hours, minutes);
	}

}
