/*
 * Gathers the per-setting feature descriptions of a reservation profile into one bean: each field
 * describes one setting's allowed values, default and readonly, mandatory and maxlength flags.
 * Most settings are XmlFeature, whose values are strings; dial-in number types use
 * XmlDialupNumbersFeature and participants use XmlParticipantsFeature, both with typed values.
 * Every field starts null and each setter stores the given reference as is, with no copy or check,
 * so a reader must treat any getter result as possibly null.
 */
package eu.cydanix.android.model.profile;

/**
 * Defines feature values (see {@link XmlFeature} to get details about a feature).
 * 
 */
public class XmlReservationProfile {

   /**
    * Like every XmlFeature field here, its default and possible values are strings, so callers
    * convert them back to Weekday or other types themselves.
    */
   private XmlFeature allowedWeekdays;

   private XmlFeature audioAnnouncementOnEntry;

   private XmlFeature audioAnnouncementOnExit;

   private XmlFeature audioCloseConferenceOnModeratorHangup;

   private XmlFeature audioEnabled;

   /**
    * If its strings are JoinMode names such as MUTED, JoinMode.valueOf turns them back into
    * constants; any other text makes valueOf throw IllegalArgumentException.
    */
   private XmlFeature audioJoinMode;

   /**
    * Held as a string like all XmlFeature values, so parsing the date is left to the reader.
    */
   private XmlFeature beginDate;

   private XmlFeature costCenter;

   /**
    * Typed rather than string-based: the default is a set of DialupPhoneNumberType values, so a
    * repeated type appears once, and the choices keep list order.
    */
   private XmlDialupNumbersFeature dialInPhoneNumberTypes;

   private XmlFeature dialInSecurityCode;

   /**
    * If its strings name SecurityCodeMode constants, NONE means no security code is required, per
    * that enum's own description.
    */
   private XmlFeature dialInSecurityCodeMode;

   private XmlFeature dialInWaitingRoomEnabled;

   private XmlFeature dialOutCallRetryCount;

   private XmlFeature dialOutCallRetryDelay;

   private XmlFeature dialOutCalleeConfirmRequired;

   private XmlFeature dialOutEnabled;

   /**
    * If converted with DialOutStrategy.valueOf, the text must match SIMULTANEOUS or SEQUENTIAL
    * exactly, since valueOf is case-sensitive.
    */
   private XmlFeature dialOutStrategy;

   private XmlFeature duration;

   private XmlFeature endDate;

   private XmlFeature language;

   private XmlFeature moderatorAccessCode;

   /**
    * The XmlFeature example lists only true as value for this setting, meaning true is the one
    * value allowed.
    */
   private XmlFeature onlineCollaborationEnabled;

   private XmlFeature onlineParticipantChatEnabled;

   private XmlFeature onlineParticipantListViewEnabled;

   private XmlFeature onlinePresentationEnabled;

   private XmlFeature participantAccessCode;

   /**
    * Typed feature whose default and choices are both lists of XmlParticipant rather than strings.
    */
   private XmlParticipantsFeature participants;

   /**
    * Two ways back to Periodicity exist: valueOf for a name, or getForId for a number, where
    * getForId(3) gives WEEKLY and getForId(7) gives null.
    */
   private XmlFeature periodicity;

   /**
    * The XmlFeature example writes this with defaultValue MANUAL and the choices NONE, MANUAL and
    * AUTOMATIC, matching RecordingMode.
    */
   private XmlFeature recordingMode;

   private XmlFeature registrationDeadline;

   private XmlFeature scheduleType;

   /**
    * In the XmlFeature example this allows true or false but carries no default, so
    * getDefaultValue may return null.
    */
   private XmlFeature selfDialOutEnabled;

   /**
    * Shown as an empty element in the XmlFeature example, meaning no values are defined for it.
    */
   private XmlFeature sizeLimit;

   /**
    * Text features like this may carry a maxlength from AbstractXmlFeature; null there means no
    * finite limit was recorded.
    */
   private XmlFeature topic;

   /**
    * Returns null until the matching setter runs; the same holds for every getter in this class.
    */
   public final XmlFeature getAllowedWeekdays() {
      return allowedWeekdays;
   }

   public final XmlFeature getAudioAnnouncementOnEntry() {
      return audioAnnouncementOnEntry;
   }

   public final XmlFeature getAudioAnnouncementOnExit() {
      return audioAnnouncementOnExit;
   }

   public final XmlFeature getAudioCloseConferenceOnModeratorHangup() {
      return audioCloseConferenceOnModeratorHangup;
   }

   public final XmlFeature getAudioEnabled() {
      return audioEnabled;
   }

   public final XmlFeature getAudioJoinMode() {
      return audioJoinMode;
   }

   public final XmlFeature getBeginDate() {
      return beginDate;
   }

   public final XmlFeature getCostCenter() {
      return costCenter;
   }

   /**
    * Not final, unlike most getters here, so a subclass can override it; the same is true of
    * getParticipants and getRegistrationDeadline.
    */
   public XmlDialupNumbersFeature getDialInPhoneNumberTypes() {
      return dialInPhoneNumberTypes;
   }

   public final XmlFeature getDialInSecurityCode() {
      return dialInSecurityCode;
   }

   public final XmlFeature getDialInSecurityCodeMode() {
      return dialInSecurityCodeMode;
   }

   public final XmlFeature getDialInWaitingRoomEnabled() {
      return dialInWaitingRoomEnabled;
   }

   public final XmlFeature getDialOutCallRetryCount() {
      return dialOutCallRetryCount;
   }

   public final XmlFeature getDialOutCallRetryDelay() {
      return dialOutCallRetryDelay;
   }

   public final XmlFeature getDialOutStrategy() {
      return dialOutStrategy;
   }

   public final XmlFeature getDialOutCalleeConfirmRequired() {
      return dialOutCalleeConfirmRequired;
   }

   public final XmlFeature getDialOutEnabled() {
      return dialOutEnabled;
   }

   public final XmlFeature getDuration() {
      return duration;
   }

   public final XmlFeature getEndDate() {
      return endDate;
   }

   public final XmlFeature getLanguage() {
      return language;
   }

   public final XmlFeature getModeratorAccessCode() {
      return moderatorAccessCode;
   }

   public final XmlFeature getOnlineCollaborationEnabled() {
      return onlineCollaborationEnabled;
   }

   public final XmlFeature getOnlineParticipantChatEnabled() {
      return onlineParticipantChatEnabled;
   }

   public final XmlFeature getOnlineParticipantListViewEnabled() {
      return onlineParticipantListViewEnabled;
   }

   public final XmlFeature getOnlinePresentationEnabled() {
      return onlinePresentationEnabled;
   }

   public final XmlFeature getParticipantAccessCode() {
      return participantAccessCode;
   }

   public XmlParticipantsFeature getParticipants() {
      return participants;
   }

   public final XmlFeature getPeriodicity() {
      return periodicity;
   }

   public final XmlFeature getRecordingMode() {
      return recordingMode;
   }

   public XmlFeature getRegistrationDeadline() {
      return registrationDeadline;
   }

   public final XmlFeature getScheduleType() {
      return scheduleType;
   }

   public final XmlFeature getSelfDialOutEnabled() {
      return selfDialOutEnabled;
   }

   public final XmlFeature getSizeLimit() {
      return sizeLimit;
   }

   public final XmlFeature getTopic() {
      return topic;
   }

   /**
    * Stores the reference without copying, so later changes to the passed XmlFeature show through
    * this profile; passing null clears the setting.
    */
   public void setAllowedWeekdays(XmlFeature allowedWeekdays) {
      this.allowedWeekdays = allowedWeekdays;
   }

   public void setAudioAnnouncementOnEntry(XmlFeature audioAnnouncementOnEntry) {
      this.audioAnnouncementOnEntry = audioAnnouncementOnEntry;
   }

   public void setAudioAnnouncementOnExit(XmlFeature audioAnnouncementOnExit) {
      this.audioAnnouncementOnExit = audioAnnouncementOnExit;
   }

   public void setAudioCloseConferenceOnModeratorHangup(XmlFeature audioCloseConferenceOnModeratorHangup) {
      this.audioCloseConferenceOnModeratorHangup = audioCloseConferenceOnModeratorHangup;
   }

   public void setAudioEnabled(XmlFeature audioEnabled) {
      this.audioEnabled = audioEnabled;
   }

   public void setAudioJoinMode(XmlFeature audioJoinMode) {
      this.audioJoinMode = audioJoinMode;
   }

   public void setBeginDate(XmlFeature beginDate) {
      this.beginDate = beginDate;
   }

   public void setCostCenter(XmlFeature costCenter) {
      this.costCenter = costCenter;
   }

   /**
    * Takes the typed dial-up feature, not an XmlFeature, so string values cannot be put here.
    */
   public void setDialInPhoneNumberTypes(XmlDialupNumbersFeature dialInPhoneNumberTypes) {
      this.dialInPhoneNumberTypes = dialInPhoneNumberTypes;
   }

   public void setDialInSecurityCode(XmlFeature dialInSecurityCode) {
      this.dialInSecurityCode = dialInSecurityCode;
   }

   public void setDialInSecurityCodeMode(XmlFeature dialInSecurityCodeMode) {
      this.dialInSecurityCodeMode = dialInSecurityCodeMode;
   }

   public void setDialInWaitingRoomEnabled(XmlFeature dialInWaitingRoomEnabled) {
      this.dialInWaitingRoomEnabled = dialInWaitingRoomEnabled;
   }

   public void setDialOutCallRetryCount(XmlFeature dialOutCallRetryCount) {
      this.dialOutCallRetryCount = dialOutCallRetryCount;
   }

   public void setDialOutCallRetryDelay(XmlFeature dialOutCallRetryDelay) {
      this.dialOutCallRetryDelay = dialOutCallRetryDelay;
   }

   public void setDialOutCalleeConfirmRequired(XmlFeature dialOutCalleeConfirmRequired) {
      this.dialOutCalleeConfirmRequired = dialOutCalleeConfirmRequired;
   }

   public void setDialOutEnabled(XmlFeature dialOutEnabled) {
      this.dialOutEnabled = dialOutEnabled;
   }

   public void setDialOutStrategy(XmlFeature dialOutStrategy) {
      this.dialOutStrategy = dialOutStrategy;
   }

   public void setDuration(XmlFeature duration) {
      this.duration = duration;
   }

   public void setEndDate(XmlFeature endDate) {
      this.endDate = endDate;
   }

   public void setLanguage(XmlFeature language) {
      this.language = language;
   }

   public void setModeratorAccessCode(XmlFeature moderatorAccessCode) {
      this.moderatorAccessCode = moderatorAccessCode;
   }

   public void setOnlineCollaborationEnabled(XmlFeature onlineCollaborationEnabled) {
      this.onlineCollaborationEnabled = onlineCollaborationEnabled;
   }

   public void setOnlineParticipantChatEnabled(XmlFeature onlineParticipantChatEnabled) {
      this.onlineParticipantChatEnabled = onlineParticipantChatEnabled;
   }

   public void setOnlineParticipantListViewEnabled(XmlFeature onlineParticipantListViewEnabled) {
      this.onlineParticipantListViewEnabled = onlineParticipantListViewEnabled;
   }

   public void setOnlinePresentationEnabled(XmlFeature onlinePresentationEnabled) {
      this.onlinePresentationEnabled = onlinePresentationEnabled;
   }

   public void setParticipantAccessCode(XmlFeature participantAccessCode) {
      this.participantAccessCode = participantAccessCode;
   }

   /**
    * Takes XmlParticipantsFeature, keeping participant entries typed.
    */
   public void setParticipants(XmlParticipantsFeature participants) {
      this.participants = participants;
   }

   public void setPeriodicity(XmlFeature periodicity) {
      this.periodicity = periodicity;
   }

   public void setRecordingMode(XmlFeature recordingMode) {
      this.recordingMode = recordingMode;
   }

   public void setRegistrationDeadline(XmlFeature registrationDeadline) {
      this.registrationDeadline = registrationDeadline;
   }

   public void setScheduleType(XmlFeature scheduleType) {
      this.scheduleType = scheduleType;
   }

   public void setSelfDialOutEnabled(XmlFeature selfDialOutEnabled) {
      this.selfDialOutEnabled = selfDialOutEnabled;
   }

   public void setSizeLimit(XmlFeature sizeLimit) {
      this.sizeLimit = sizeLimit;
   }

   /**
    * Last setter; like the others it runs no check, so any feature may be replaced or cleared
    * after the profile is built.
    */
   public void setTopic(XmlFeature topic) {
      this.topic = topic;
   }

}
