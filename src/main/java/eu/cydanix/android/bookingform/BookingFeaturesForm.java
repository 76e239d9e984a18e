/*
 * Connects the feature page's widgets to a ReservationFeatures: cost center, security code, size
 * limit, participant options, and the accession, dial-out and dial-in option groups. The
 * constructor hides widgets and whole sections according to the reservation profile's permissions,
 * and setDialOutEnabled and setDialInEnabled later show or hide the three option sections. bind
 * copies values into the widgets, mapping announcements to spinner positions and numbers to text.
 * writeTo builds new option objects from the widgets, parsing the number fields and falling back
 * to defaults for the retry values.
 */
package eu.cydanix.android.bookingform;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.common.base.Strings;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.config.DialInOptions;
import eu.cydanix.android.model.ReservationAccessionOptions;
import eu.cydanix.android.model.ReservationDialInOptions;
import eu.cydanix.android.model.ReservationDialOutOptions;
import eu.cydanix.android.model.ReservationFeatures;
import eu.cydanix.android.model.enums.AnnouncementType;
import eu.cydanix.android.reservation.TextFormat;
import eu.cydanix.android.reservation.ViewUtils;

/**
 * UI for {@link ReservationFeatures} in booking process.
 * Handles visibility of dial out, dial in and accession options.
 */
public class BookingFeaturesForm implements Binder<ReservationFeatures>
{

	/**
	 * Kept from construction but not read by the methods shown.
	 */
	private final Context context;

	/**
	 * Root view that setDialOutEnabled and setDialInEnabled search to find the three option
	 * sections.
	 */
	private final View view;

	private TextView costCenterLabel;

	private EditText costCenter;

	private TextView securityCodeLabel;

	private EditText securityCode;

	private EditText maxSize;

	private CheckBox participantList;

	private CheckBox participantChat;

	private RadioGroup participantMode;

	private Spinner entryAnnouncement;

	private Spinner leaveAnnouncement;

	private EditText callRetryCount;

	private EditText callRetryDelay;

	private RadioGroup dialProcess;

	private CheckBox dialProcessConfirm;

	private CheckBox callerPaidNational;

	private CheckBox callerPaidInternational;

	private CheckBox freecallNational;

	private CheckBox freecallInternational;

	private CheckBox sharedCost;

	private CheckBox voip;

	public BookingFeaturesForm(Context context, View v)
	{

		DialInOptions dialInOptions = new ConferencePermissions(Appliance.getDataStore().getReservationProfile());

		this.context = context;
		this.view = v;

		/*
		 * booking features
		 */
		// cost center
		costCenterLabel = (TextView) v.findViewById(ViewIds.booking_input_costcenter_label);
		// The label and the field share one permission, so both are always shown or hidden
		// together.
		ViewUtils.setVisible(costCenterLabel, dialInOptions.isCostCenterEditable());
		costCenter = (EditText) v.findViewById(ViewIds.booking_input_costcenter);
		ViewUtils.setVisible(costCenter, dialInOptions.isCostCenterEditable());
		// security code
		securityCodeLabel = (TextView) v.findViewById(ViewIds.booking_input_securitycode_label);
		ViewUtils.setVisible(securityCodeLabel, dialInOptions.isDialInSecurityCodeVisible());
		securityCode = (EditText) v.findViewById(ViewIds.booking_input_securitycode);
		ViewUtils.setVisible(securityCode, dialInOptions.isDialInSecurityCodeVisible());
		// max. conference size
		maxSize = (EditText) v.findViewById(ViewIds.booking_input_max_size);
		// participant list
		participantList = (CheckBox) v.findViewById(ViewIds.booking_input_participant_list);
		ViewUtils.setVisible(participantList, dialInOptions.isParticipantListViewEnabled());
		// chat
		participantChat = (CheckBox) v.findViewById(ViewIds.booking_input_participant_chat);
		ViewUtils.setVisible(participantChat, dialInOptions.isParticipantChatEnabled());
		// participant mode
		participantMode = (RadioGroup) v.findViewById(ViewIds.booking_input_participant_mode);
		// participant announcement
		entryAnnouncement = (Spinner) v.findViewById(ViewIds.booking_input_announcement_entry);
		leaveAnnouncement = (Spinner) v.findViewById(ViewIds.booking_input_announcement_leave);
		// call retry
		callRetryCount = (EditText) v.findViewById(ViewIds.booking_input_call_retry_count);
		callRetryDelay = (EditText) v.findViewById(ViewIds.booking_input_call_retry_delay);
		// dial process
		dialProcess = (RadioGroup) v.findViewById(ViewIds.booking_input_dial_process);
		dialProcessConfirm = (CheckBox) v.findViewById(ViewIds.booking_input_dial_process_confirm);
		// dial-in type
		callerPaidNational = (CheckBox) v.findViewById(ViewIds.booking_input_dialin_type_caller_paid_national);
		ViewUtils.setVisible(callerPaidNational, dialInOptions.isNationalCallerPaidAllowed());
		callerPaidInternational =
			(CheckBox) v.findViewById(ViewIds.booking_input_dialin_type_caller_paid_international);
		ViewUtils.setVisible(callerPaidInternational, dialInOptions.isInternationalCallerPaidAllowed());
		freecallNational = (CheckBox) v.findViewById(ViewIds.booking_input_dialin_type_freecall_national);
		ViewUtils.setVisible(freecallNational, dialInOptions.isNationalFreecallAllowed());
		freecallInternational = (CheckBox) v.findViewById(ViewIds.booking_input_dialin_type_freecall_international);
		ViewUtils.setVisible(freecallInternational, dialInOptions.isInternationalFreecallAllowed());
		sharedCost = (CheckBox) v.findViewById(ViewIds.booking_input_dialin_type_shared_cost);
		ViewUtils.setVisible(sharedCost, dialInOptions.isSharedCostAllowed());
		voip = (CheckBox) v.findViewById(ViewIds.booking_input_dialin_type_voip);
		ViewUtils.setVisible(voip, dialInOptions.isVoipAllowed());
		// dial in and out options
		ViewUtils.setVisible(v.findViewById(ViewIds.reservation_feature_accession_options), dialInOptions.isAudioEnabled()
			|| dialInOptions.isDialOutEnabled());
		ViewUtils.setVisible(v.findViewById(ViewIds.reservation_feature_dialout_options), dialInOptions.isDialOutEnabled());
		ViewUtils.setVisible(v.findViewById(ViewIds.reservation_feature_dialin_options), dialInOptions.isAudioEnabled());

	}

	/**
	 * Maps an announcement type to a spinner position: BEEP is 1, NAME is 2, and every other
	 * value, including NONE, is 0. A null source throws NullPointerException from the switch.
	 */
	private int announcementToIndex(AnnouncementType source)
	{
		int result = 0;
		switch (source) {
			case BEEP:
				result = 1;
				break;
			case NAME:
				result = 2;
				break;
			default:
				break;
		}
		return result;
	}

	/**
	 * Reverses announcementToIndex for positions 0 to 2; any other position, for example -1 when
	 * nothing is selected, is read as NONE.
	 */
	private AnnouncementType indexToAnnouncement(int source)
	{
		switch (source) {
			case 0:
				return AnnouncementType.NONE;
			case 1:
				return AnnouncementType.BEEP;
			case 2:
				return AnnouncementType.NAME;
			default:
				return AnnouncementType.NONE;
		}
	}

	/**
	 * Returns null when Strings.isNullOrEmpty(sizeString) is true. Otherwise the text is parsed, e.g. "25" → 25.
	 * Text that is not an int, or is out of int range, throws NumberFormatException. The retry
	 * count and delay fields are parsed the same way.
	 */
	private Integer parseSizeLimit(EditText source)
	{
		Integer result = null;
		String sizeString = source.getText().toString();
		if (!Strings.isNullOrEmpty(sizeString))
			result = Integer.valueOf(sizeString);
		return result;
	}

	/**
	 * Formats a number for an edit field and shows null or a negative value as empty text, e.g. 5
	 * → "5" but -1 → "". Because empty text parses back to null, a negative value is not written
	 * back as it was.
	 */
	private String formatSizeLimit(Integer source)
	{
		String result = "";
		if (source != null && source.intValue() >= 0)
			result = source.toString();
		return result;
	}

	@Override
	public void bind(ReservationFeatures f)
	{

		// ui elements
		costCenter.setText(f.getCostCenter());
		securityCode.setText(f.getSecurityCode());
		// An empty field here becomes a null size limit again in writeTo.
		maxSize.setText(formatSizeLimit(f.getSizeLimit()));
		participantList.setChecked(f.isParticipantListEnabled());
		participantChat.setChecked(f.isParticipantChatEnabled());

		// append group
		ReservationAccessionOptions appendOpt = f.getAccessionOptions();

		// dial out
		ReservationDialOutOptions dialOutOpt = f.getDialOutOptions();

		// dial in
		ReservationDialInOptions dialInOpt = f.getDialInOptions();

		// set UI
		boolean participantsAddedLoud = appendOpt.isParticipantsAddedLoud();
		// A false value, like any missing loud flag, selects the silent button.
		participantMode.check(participantsAddedLoud ? ViewIds.booking_input_participant_mode_loud
			: ViewIds.booking_input_participant_mode_silent);
		entryAnnouncement.setSelection(announcementToIndex(appendOpt.getEntryAnnouncement()));
		leaveAnnouncement.setSelection(announcementToIndex(appendOpt.getLeftAnnouncement()));
		callRetryCount.setText(formatSizeLimit(dialOutOpt.getCallRetryCount()));
		callRetryDelay.setText(formatSizeLimit(dialOutOpt.getCallRetryDelay()));
		boolean callConcurrent = dialOutOpt.isCallConcurrent();
		// The radio group stores only concurrent or sequenced, and writeTo reads it back as a
		// single comparison with the concurrent id.
		dialProcess.check(callConcurrent ? ViewIds.booking_input_dial_process_concurrent
			: ViewIds.booking_input_dial_process_sequenced);
		dialProcessConfirm.setChecked(dialOutOpt.isActiveConfirmation());
		callerPaidNational.setChecked(dialInOpt.isCallerPaid());
		callerPaidInternational.setChecked(dialInOpt.isInternationalCallerPaid());
		freecallNational.setChecked(dialInOpt.isFreecall());
		freecallInternational.setChecked(dialInOpt.isInternationalFreecall());
		sharedCost.setChecked(dialInOpt.isSharedCost());
		voip.setChecked(dialInOpt.isVoip());

	}

	/**
	 * Sets the dial-out section's visibility. Turning it on also shows the accession and dial-in
	 * sections, but turning it off leaves them as they are. A later setDialInEnabled(false) hides
	 * the dial-out section again.
	 */
	public void setDialOutEnabled(boolean dialOutEnabled)
	{
		ViewUtils.setVisible(view.findViewById(ViewIds.reservation_feature_dialout_options), dialOutEnabled);
		if (dialOutEnabled) {
			ViewUtils.setVisible(view.findViewById(ViewIds.reservation_feature_accession_options), true);
			ViewUtils.setVisible(view.findViewById(ViewIds.reservation_feature_dialin_options), true);
		}
	}

	/**
	 * Each option group is built as a new object rather than updating the one passed to bind, so
	 * any field the form does not set keeps the new object's constructor value. A number field
	 * that is not a valid int makes parseSizeLimit throw before any of the three groups is stored.
	 */
	public void writeTo(ReservationFeatures f)
	{

		// ui elements
		f.setCostCenter(costCenter.getText().toString());
		f.setSecurityCode(securityCode.getText().toString());
		f.setSizeLimit(parseSizeLimit(maxSize));
		f.setParticipantListEnabled(participantList.isChecked());
		f.setParticipantChatEnabled(participantChat.isChecked());

		// append group
		ReservationAccessionOptions appendOpt = new ReservationAccessionOptions();
		// The participant mode is loud only when the loud button is checked; if neither button is
		// checked it counts as silent.
		appendOpt
			.setParticipantsAddedLoud(participantMode.getCheckedRadioButtonId() == ViewIds.booking_input_participant_mode_loud);
		appendOpt.setEntryAnnouncement(indexToAnnouncement(entryAnnouncement.getSelectedItemPosition()));
		appendOpt.setLeftAnnouncement(indexToAnnouncement(leaveAnnouncement.getSelectedItemPosition()));
		f.setAccessionOptions(appendOpt);

		// dial out
		ReservationDialOutOptions dialOutOpt = new ReservationDialOutOptions();
		// Empty fields fall back to 3 retries and a delay of 60.
		dialOutOpt.setCallRetryCount(TextFormat.getIntOrDefault(parseSizeLimit(callRetryCount),
			ReservationDialOutOptions.DEFAULT_RETRY_COUNT));
		// An empty delay field becomes null in parseSizeLimit, and getIntOrDefault then returns
		// DEFAULT_RETRY_DELAY.
		dialOutOpt.setCallRetryDelay(TextFormat.getIntOrDefault(parseSizeLimit(callRetryDelay),
			ReservationDialOutOptions.DEFAULT_RETRY_DELAY));
		dialOutOpt
			.setCallConcurrent(dialProcess.getCheckedRadioButtonId() == ViewIds.booking_input_dial_process_concurrent);
		dialOutOpt.setActiveConfirmation(dialProcessConfirm.isChecked());
		f.setDialOutOptions(dialOutOpt);

		// dial in
		ReservationDialInOptions dialInOpt = new ReservationDialInOptions();
		// The dial-in types are read from the checkboxes even when the constructor has hidden
		// them, so hidden boxes still pass on the values that bind set.
		dialInOpt.setCallerPaid(callerPaidNational.isChecked());
		dialInOpt.setInternationalCallerPaid(callerPaidInternational.isChecked());
		dialInOpt.setFreecall(freecallNational.isChecked());
		dialInOpt.setInternationalFreecall(freecallInternational.isChecked());
		dialInOpt.setSharedCost(sharedCost.isChecked());
		dialInOpt.setVoip(voip.isChecked());
		f.setDialInOptions(dialInOpt);

	}

	/**
	 * Shows or hides the accession and dial-in sections together, and also hides the dial-out
	 * section when dial-in is turned off. The result therefore depends on the order in which this
	 * and setDialOutEnabled are called.
	 */
	public void setDialInEnabled(boolean dialInEnabled)
	{
		ViewUtils.setVisible(view.findViewById(ViewIds.reservation_feature_accession_options), dialInEnabled);
		ViewUtils.setVisible(view.findViewById(ViewIds.reservation_feature_dialin_options), dialInEnabled);
		if (!dialInEnabled)
			ViewUtils.setVisible(view.findViewById(ViewIds.reservation_feature_dialout_options), false);
	}
	

}
