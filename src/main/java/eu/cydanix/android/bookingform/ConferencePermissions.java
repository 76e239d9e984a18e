/*
 * Adapts a reservation profile to the DialInOptions questions the booking screens ask. Each
 * feature flag is read live from the profile on every call: most report only whether the matching
 * profile field is visible, while the cost-center checks also consult its read-only and mandatory
 * flags. The six dial-in number type checks test membership in the profile's default set of
 * dial-in phone number types. That set is fetched once, in the constructor, so those checks work
 * against that one set reference.
 */
package eu.cydanix.android.bookingform;

import eu.cydanix.android.config.DialInOptions;
import eu.cydanix.android.model.enums.DialupPhoneNumberType;
import eu.cydanix.android.model.profile.XmlReservationProfile;

import java.util.Set;

public class ConferencePermissions implements DialInOptions {

	private XmlReservationProfile profile;
	private Set<DialupPhoneNumberType> defaultDialInTypes;

	public ConferencePermissions(XmlReservationProfile profile) {
		this.profile = profile;
		// The set fetched here is the only input to the six is...Allowed methods below.
		defaultDialInTypes = profile.getDialInPhoneNumberTypes().getDefaultValue();
	}

	@Override
	public boolean isAudioEnabled() {
		return profile.getAudioEnabled().isVisible();
	}

	@Override
	public boolean isDialOutEnabled() {
		return profile.getDialOutEnabled().isVisible();
	}

	@Override
	public boolean isDialInSecurityCodeVisible() {
		return profile.getDialInSecurityCode().isVisible();
	}

	@Override
	public boolean isOnlineCollaborationEnabled() {
		return profile.getOnlineCollaborationEnabled().isVisible();
	}

	@Override
	public boolean isOnlinePresentationEnabled() {
		return profile.getOnlinePresentationEnabled().isVisible();
	}

	@Override
	public boolean isRecordingModeVisible() {
		return profile.getRecordingMode().isVisible();
	}

	@Override
	public boolean isParticipantListViewEnabled() {
		return profile.getOnlineParticipantListViewEnabled().isVisible();
	}

	@Override
	public boolean isParticipantChatEnabled() {
		return profile.getOnlineParticipantChatEnabled().isVisible();
	}

	@Override
	public boolean isCostCenterEditable() {
		// Editable needs both flags: a cost center that is visible but read-only reports false.
		return profile.getCostCenter().isVisible() && !profile.getCostCenter().isReadonly();
	}

	@Override
	public boolean isCostCenterMandatory() {
		// Mandatory is reported straight from the profile, without checking whether the field is
		// visible.
		return profile.getCostCenter().isMandatory();
	}

	@Override
	public boolean isTopicMandatory() {
		return profile.getTopic().isMandatory();
	}

	@Override
	public boolean isDialInWaitingRoomEnabled() {
		return profile.getDialInWaitingRoomEnabled().isVisible();
	}

	@Override
	public boolean isCloseOnModeratorHangup() {
		return profile.getAudioCloseConferenceOnModeratorHangup().isVisible();
	}

	@Override
	public boolean isNationalCallerPaidAllowed() {
		// Permission comes from membership in the default dial-in types, not from a visibility
		// flag.
		return this.defaultDialInTypes
				.contains(DialupPhoneNumberType.NATIONAL_CALLER_PAID);
	}

	@Override
	public boolean isInternationalCallerPaidAllowed() {
		return this.defaultDialInTypes
				.contains(DialupPhoneNumberType.INTERNATIONAL_CALLER_PAID);
	}

	@Override
	public boolean isNationalFreecallAllowed() {
		return this.defaultDialInTypes
				.contains(DialupPhoneNumberType.NATIONAL_FREECALL);
	}

	@Override
	public boolean isInternationalFreecallAllowed() {
		return this.defaultDialInTypes
				.contains(DialupPhoneNumberType.INTERNATIONAL_FREECALL);
	}

	@Override
	public boolean isSharedCostAllowed() {
		return this.defaultDialInTypes.contains(DialupPhoneNumberType.SHARED_COST);
	}

	@Override
	public boolean isVoipAllowed() {
		return this.defaultDialInTypes.contains(DialupPhoneNumberType.VOIP);
	}

}
