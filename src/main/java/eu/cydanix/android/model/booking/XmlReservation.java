/*
 * Represents a conference booking as a mutable Gson-bindable bean that aggregates a schedule,
 * audio settings, online settings and a list of participants. The copy constructor builds a
 * duplicate under a new identifier. It does this by calling the copy constructors of XmlSchedule,
 * XmlAudioSettings, XmlOnlineConferenceSettings and XmlParticipant, so the result gets newly built
 * nested objects instead of the source's references. The identifier is stored as a plain string
 * but exposed through ReservationId.
 */
package eu.cydanix.android.model.booking;

import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.enums.BookingAgent;
import eu.cydanix.android.model.enums.RecordingMode;

import java.util.ArrayList;
import java.util.List;

public class XmlReservation
{
    /**
     * Held as a raw string. getId wraps it in a new ReservationId, while setId takes the string
     * directly, so reads and writes use different types.
     */
    private String id;
    private BookingAgent bookingAgent;
    private String language;
    private String topic;
    private Integer sizeLimit;
    private String moderatorAccessCode;
    private String participantAccessCode;
    private String activationCode;
    private String costCenter;
    private RecordingMode recordingMode;
    private XmlSchedule schedule;
    private XmlAudioSettings audioSettings;
    private XmlOnlineConferenceSettings onlineSettings;
    /**
     * Null unless set by Gson, a setter or the full constructor. The copy constructor iterates
     * over it, so the source's list must be non-null.
     */
    private List<XmlParticipant> participants;
    private Boolean enabled;

    public XmlReservation()
    {
    }

    /**
     * Builds a copy of reservation whose identifier comes from id.getLegacyId(), ignoring the
     * source's own id. The source's booking agent, schedule (including its type, begin date and
     * recurrence) and participant list must be non-null. name() is called on the agent, the
     * schedule copy constructor dereferences its argument, and the for-each loop fails on a null
     * list.
     */
    public XmlReservation(final ReservationId id, final XmlReservation reservation)
    {
        this.id = id.getLegacyId();
        // valueOf(name()) maps the constant to itself. It throws NullPointerException if the
        // source has no booking agent.
        bookingAgent = BookingAgent.valueOf(reservation.getBookingAgent()
                                                       .name());
        language = reservation.getLanguage();
        topic = reservation.getTopic();
        sizeLimit = reservation.getSizeLimit();
        moderatorAccessCode = reservation.getModeratorAccessCode();
        participantAccessCode = reservation.getParticipantAccessCode();
        activationCode = reservation.getActivationCode();
        costCenter = reservation.getCostCenter();
        recordingMode = reservation.getRecordingMode();
        schedule = new XmlSchedule(reservation.getSchedule());
        audioSettings = new XmlAudioSettings(reservation.getAudioSettings());
        onlineSettings = new XmlOnlineConferenceSettings(reservation.getOnlineSettings());
        // A new list, so adding or removing participants on the copy leaves the source list
        // unchanged. Each element is also a new XmlParticipant.
        participants = new ArrayList<>();
        for (final XmlParticipant participant : reservation.getParticipants())
        {
            participants.add(new XmlParticipant(participant));
        }
        enabled = reservation.getEnabled();
    }

    /**
     * Stores all arguments as given, including the schedule, the settings objects and the
     * participant list, so those objects stay shared with the caller.
     */
    public XmlReservation(final String id,
                          final BookingAgent bookingAgent,
                          final String language,
                          final String topic,
                          final Integer sizeLimit,
                          final String moderatorAccessCode,
                          final String participantAccessCode,
                          final String activationCode,
                          final String costCenter,
                          final RecordingMode recordingMode,
                          final XmlSchedule schedule,
                          final XmlAudioSettings audioSettings,
                          final XmlOnlineConferenceSettings onlineSettings,
                          final List<XmlParticipant> participants,
                          final Boolean enabled)
    {
        this.id = id;
        this.bookingAgent = bookingAgent;
        this.language = language;
        this.topic = topic;
        this.sizeLimit = sizeLimit;
        this.moderatorAccessCode = moderatorAccessCode;
        this.participantAccessCode = participantAccessCode;
        this.activationCode = activationCode;
        this.costCenter = costCenter;
        this.recordingMode = recordingMode;
        this.schedule = schedule;
        this.audioSettings = audioSettings;
        this.onlineSettings = onlineSettings;
        this.participants = participants;
        this.enabled = enabled;
    }

    public String getActivationCode()
    {
        return activationCode;
    }

    public final XmlAudioSettings getAudioSettings()
    {
        return audioSettings;
    }

    public BookingAgent getBookingAgent()
    {
        return bookingAgent;
    }

    public final String getCostCenter()
    {
        return costCenter;
    }

    public Boolean getEnabled()
    {
        return enabled;
    }

    /**
     * Builds a new ReservationId from the stored string on every call, so two calls return
     * distinct objects wrapping the same string.
     */
    public ReservationId getId()
    {
        return new ReservationId(id);
    }

    public final String getLanguage()
    {
        return language;
    }

    public final String getModeratorAccessCode()
    {
        return moderatorAccessCode;
    }

    public final XmlOnlineConferenceSettings getOnlineSettings()
    {
        return onlineSettings;
    }

    public final String getParticipantAccessCode()
    {
        return participantAccessCode;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this reservation.
     */
    public final List<XmlParticipant> getParticipants()
    {
        return participants;
    }

    public final RecordingMode getRecordingMode()
    {
        return recordingMode;
    }

    public final XmlSchedule getSchedule()
    {
        return schedule;
    }

    public final Integer getSizeLimit()
    {
        return sizeLimit;
    }

    public final String getTopic()
    {
        return topic;
    }

    public void setActivationCode(final String activationCode)
    {
        this.activationCode = activationCode;
    }

    public void setAudioSettings(final XmlAudioSettings audioSettings)
    {
        this.audioSettings = audioSettings;
    }

    public void setBookingAgent(final BookingAgent bookingAgent)
    {
        this.bookingAgent = bookingAgent;
    }

    public void setCostCenter(final String costCenter)
    {
        this.costCenter = costCenter;
    }

    public void setEnabled(final Boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setId(final String id)
    {
        this.id = id;
    }

    public void setLanguage(final String language)
    {
        this.language = language;
    }

    public void setModeratorAccessCode(final String moderatorAccessCode)
    {
        this.moderatorAccessCode = moderatorAccessCode;
    }

    public void setOnlineSettings(final XmlOnlineConferenceSettings onlineSettings)
    {
        this.onlineSettings = onlineSettings;
    }

    public void setParticipantAccessCode(final String participantAccessCode)
    {
        this.participantAccessCode = participantAccessCode;
    }

    public void setParticipants(final List<XmlParticipant> participants)
    {
        this.participants = participants;
    }

    public void setRecordingMode(final RecordingMode recordingMode)
    {
        this.recordingMode = recordingMode;
    }

    public void setSchedule(final XmlSchedule schedule)
    {
        this.schedule = schedule;
    }

    public void setSizeLimit(final Integer sizeLimit)
    {
        this.sizeLimit = sizeLimit;
    }

    public void setTopic(final String topic)
    {
        this.topic = topic;
    }
}
