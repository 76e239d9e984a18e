/*
 * Shows one reservation's details in a panel. bind builds ConferencePermissions from the data
 * store's reservation profile, sets a new participant adapter on the fragment, and fills or hides
 * each label. The input for each label comes from the reservation's basics and features, from
 * global configuration, or from the profile. The portal link is the only clickable view. onClick
 * looks up the portal URL again by the reservation id stored during bind, so bind must have run
 * before that link can be used.
 */
package eu.cydanix.android.bookingform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.common.base.Strings;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.StringIds;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.activity.overview.ReservationDetailFragment;
import eu.cydanix.android.config.ConfigurationProvider;
import eu.cydanix.android.config.DialInOptions;
import eu.cydanix.android.model.Contact;
import eu.cydanix.android.model.ReservationBasics;
import eu.cydanix.android.model.ReservationData;
import eu.cydanix.android.model.ReservationFeatures;
import eu.cydanix.android.model.enums.RecordingMode;
import eu.cydanix.android.model.enums.ScheduleType;
import eu.cydanix.android.portalwrapper.ParticipantPortalWrapper;
import eu.cydanix.android.reservation.LanguageList;
import eu.cydanix.android.reservation.ParticipantAdapter;
import eu.cydanix.android.reservation.TextFormat;
import eu.cydanix.android.reservation.ViewUtils;

import java.util.List;
import java.util.Locale;

/**
 * View contains all Elements of the Panel for showing the details of an reservation.
 */
public class ReservationDetailView implements View.OnClickListener, Binder<ReservationData> {

	/**
	 * Replaced on every bind, so the list always shows only the last bound reservation's contacts.
	 */
	private ArrayAdapter<Contact> contactsAdapter;
	private final ReservationDetailFragment overview;
	private final Context context;
	private LanguageList languageNames;
	private View view;
	/**
	 * Stored by bind for onClick; it stays null until the first bind.
	 */
	private ReservationData reservation;

	private final TextView topicLabel;
	private final TextView dateLabel;
	private final TextView durationLabel;
	private final View dialInNumberCaption;
	private final TextView dialInNumberLabel;
	private final TextView moderatorAccessCodeLabel;
	private final TextView participantAccessCodeLabel;
	private final TextView securityCodeCaption;
	private final TextView securityCodeLabel;
	private final TextView loginPortalLink;
	private final TextView languageLabel;
	private final TextView onlineCollaborationLabel;
	private final TextView onlinePresentationLabel;
	private final TextView participantListLabel;
	private final TextView participantChatLabel;
	private final TextView autoRecordingLabel;
	private final View participantsCaption;
	private final View participantsList;

	public ReservationDetailView(View view, ReservationDetailFragment fragment) {
		this.view = view;
		overview = fragment;
		context = overview.getActivity();
		languageNames = new LanguageList(fragment.getActivity());

		topicLabel = (TextView) view.findViewById(ViewIds.reservation_detail_topic);
		dateLabel = (TextView) view.findViewById(ViewIds.reservation_detail_date);
		durationLabel = (TextView) view.findViewById(ViewIds.reservation_detail_duration);

		dialInNumberCaption = view.findViewById(ViewIds.reservation_detail_dial_in_number_label);
		dialInNumberLabel = (TextView) view.findViewById(ViewIds.reservation_detail_dial_in_number);
		moderatorAccessCodeLabel = (TextView) view.findViewById(ViewIds.reservation_detail_accesscode_moderator);
		participantAccessCodeLabel = (TextView) view.findViewById(ViewIds.reservation_detail_accesscode_participant);

		securityCodeCaption = (TextView) view.findViewById(ViewIds.reservation_detail_securitycode_label);
		securityCodeLabel = (TextView) view.findViewById(ViewIds.reservation_detail_securitycode);

		loginPortalLink = (TextView) view.findViewById(ViewIds.reservation_detail_login_portal);
		// Clicks are handled in this class's onClick.
		loginPortalLink.setOnClickListener(this);

		languageLabel = (TextView) view.findViewById(ViewIds.label_for_language);
		onlineCollaborationLabel = (TextView) view.findViewById(ViewIds.label_for_online_collaboration);
		onlinePresentationLabel = (TextView) view.findViewById(ViewIds.label_for_online_presentation);
		participantListLabel = (TextView) view.findViewById(ViewIds.label_for_participant_list);
		participantChatLabel = (TextView) view.findViewById(ViewIds.label_for_participant_chat);
		autoRecordingLabel = (TextView) view.findViewById(ViewIds.label_for_auto_recording);

		participantsCaption = view.findViewById(ViewIds.caption_participants);
		participantsList = view.findViewById(ViewIds.list_participants);

	}

	@Override
	public void bind(ReservationData reservation) {
		// Built fresh on each bind, so profile changes between binds are picked up.
		DialInOptions dialInOptions = new ConferencePermissions(Appliance.getDataStore().getReservationProfile());

		this.reservation = reservation;
		ReservationBasics basics = reservation.getBasics();
		ReservationFeatures features = reservation.getFeatures();

		List<Contact> contacts = reservation.getContacts().getContacts();
		// A new adapter is set on the fragment for each bind instead of refilling the old one.
		contactsAdapter = new ParticipantAdapter(overview.getActivity(), contacts);
		overview.setListAdapter(contactsAdapter);
		contactsAdapter.notifyDataSetChanged();

		String topic = basics.getTopic();
		topicLabel.setText(topic);

		String language = basics.getLanguage();
		// An ANYTIME conference shows fixed text instead of a date. Otherwise the begin date is
		// formatted for a Locale built from the reservation's language code; for example "de"
		// gives German date formatting.
		if (ScheduleType.ANYTIME.equals(basics.getType())) {
			dateLabel.setText(overview.getActivity().getResources().getText(StringIds.conference_anytime));
		} else {
			dateLabel.setText(TextFormat
					.formatDate(basics.getBeginDate(), new Locale(language)));
		}
		// The duration is put into a format string resource as its one argument.
		String duration = context
				.getResources()
				.getString(StringIds.conference_duration, basics.getDuration());
		durationLabel.setText(duration);

		// A standalone conference hides both the dial-in caption and the number. The number is set
		// below anyway, and it comes from global configuration rather than from the reservation.
		ViewUtils.setVisible(dialInNumberCaption, !basics.isStandalone());
		ViewUtils.setVisible(dialInNumberLabel, !basics.isStandalone());
		dialInNumberLabel.setText(ConfigurationProvider.getInstance().getDialInNumber());

		moderatorAccessCodeLabel.setText(basics.getAccessCodeModerator());
		participantAccessCodeLabel.setText(basics.getAccessCodeParticipant());

		// The code is shown only when the profile makes it visible and the code is non-empty. For
		// example, a visible setting with an empty code hides both views.
		boolean showSecurityCode =
				dialInOptions.isDialInSecurityCodeVisible() && !Strings.isNullOrEmpty(features.getSecurityCode());
		ViewUtils.setVisible(securityCodeCaption, showSecurityCode);
		ViewUtils.setVisible(securityCodeLabel, showSecurityCode);
		// When the profile hides the security code, the label is also cleared, not just hidden.
		securityCodeLabel.setText(dialInOptions.isDialInSecurityCodeVisible() ?
				features.getSecurityCode() : "");

		String portalUrl = Appliance.getDataStore().getParticipantPortalUrl(reservation.getReservationId());
		// The link is hidden when no portal URL exists for this reservation, meaning a null or
		// empty string.
		ViewUtils.setVisible(loginPortalLink, !Strings.isNullOrEmpty(portalUrl));

		languageLabel.setText(languageNames.getLanguageName(language));

		// These four feature labels follow the reservation's own flags, not the profile
		// permissions; auto recording shows only for RecordingMode.AUTOMATIC.
		ViewUtils.setVisible(onlineCollaborationLabel, basics.isOnlineCollaborationEnabled());
		ViewUtils.setVisible(onlinePresentationLabel, basics.isOnlinePresentationEnabled());
		ViewUtils.setVisible(participantListLabel, features.isParticipantListEnabled());
		ViewUtils.setVisible(participantChatLabel, features.isParticipantChatEnabled());
		ViewUtils.setVisible(autoRecordingLabel, RecordingMode.AUTOMATIC.equals(basics.getRecordingMode()));

		// The participant caption and list are shown only for dial-out conferences.
		ViewUtils.setVisible(participantsCaption, basics.isDialOut());
		ViewUtils.setVisible(participantsList, basics.isDialOut());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.reservation_detail_login_portal) {
			Activity activity = overview.getActivity();
			// The URL is fetched again instead of being cached from bind, so the click uses the
			// data store's current value.
			String portalUrl = Appliance.getDataStore().getParticipantPortalUrl(reservation.getReservationId());
			// An explicit intent opens the in-app portal wrapper activity, with the portal URL
			// passed as the intent data.
			Intent portalIntent = new Intent(activity.getApplicationContext(),
					ParticipantPortalWrapper.class);
			portalIntent.setData(Uri.parse(portalUrl));
			activity.startActivity(portalIntent);
		}
	}

}
