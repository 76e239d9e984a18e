/*
 * Carries the state of a conference: its id, the reservation it belongs to, and separate
 * recording, auditorium, lock and overall state values. It is a mutable bean with a no-argument
 * constructor, getters and setters.
 */
package eu.cydanix.android.model.conference;

import eu.cydanix.android.model.enums.AuditoriumState;
import eu.cydanix.android.model.enums.ConferenceState;
import eu.cydanix.android.model.enums.LockState;
import eu.cydanix.android.model.enums.RecordingState;

public class XmlConference
{
    private String id;
    /**
     * Kept as a plain string, whereas XmlReservation exposes its identifier as a ReservationId, so
     * matching the two means wrapping or unwrapping one side.
     */
    private String reservationId;
    private RecordingState recordingState;
    private AuditoriumState auditoriumState;
    private LockState lockState;
    /**
     * The overall conference state, separate from the recording, auditorium and lock states. This
     * class derives none of them from another.
     */
    private ConferenceState state;

    public XmlConference()
    {
    }

    /**
     * Stores each argument unchanged and validates nothing, so any state may be null until set.
     */
    public XmlConference(String id,
                         String reservationId,
                         RecordingState recordingState,
                         AuditoriumState auditoriumState,
                         LockState lockState,
                         ConferenceState state)
    {
        this.id = id;
        this.reservationId = reservationId;
        this.recordingState = recordingState;
        this.auditoriumState = auditoriumState;
        this.lockState = lockState;
        this.state = state;
    }

    public AuditoriumState getAuditoriumState()
    {
        return auditoriumState;
    }

    public String getId()
    {
        return id;
    }

    public LockState getLockState()
    {
        return lockState;
    }

    public RecordingState getRecordingState()
    {
        return recordingState;
    }

    public String getReservationId()
    {
        return reservationId;
    }

    public ConferenceState getState()
    {
        return state;
    }

    public void setAuditoriumState(final AuditoriumState auditoriumState)
    {
        this.auditoriumState = auditoriumState;
    }

    public void setId(final String id)
    {
        this.id = id;
    }

    public void setLockState(final LockState lockState)
    {
        this.lockState = lockState;
    }

    public void setRecordingState(final RecordingState recordingState)
    {
        this.recordingState = recordingState;
    }

    public void setReservationId(String reservationId)
    {
        this.reservationId = reservationId;
    }

    public void setState(ConferenceState state)
    {
        this.state = state;
    }
}
