/*
 * Holds when a booking takes place: a schedule type, a begin date, a duration and a recurrence.
 * XmlReservation's copy constructor copies all of it.
 */
package eu.cydanix.android.model.booking;

import eu.cydanix.android.model.enums.ScheduleType;

import java.util.Date;

public class XmlSchedule
{
    private ScheduleType type;
    private Date beginDate;
    private Integer duration;
    private XmlRecurrence recurrence;

    public XmlSchedule()
    {
    }

    /**
     * Needs a non-null type, begin date and recurrence on the source, since each is dereferenced.
     * The recurrence must also have a periodicity. The begin date is rebuilt from its millisecond
     * time, so the copy's Date can change independently. Duration is an immutable Integer and is
     * shared.
     */
    public XmlSchedule(final XmlSchedule schedule)
    {
        type = ScheduleType.valueOf(schedule.getType()
                                            .name());
        beginDate = new Date(schedule.getBeginDate()
                                     .getTime());
        duration = schedule.getDuration();
        recurrence = new XmlRecurrence(schedule.getRecurrence());
    }

    public XmlSchedule(final ScheduleType type,
                       final Date beginDate,
                       final Integer duration,
                       final XmlRecurrence recurrence)
    {
        this.type = type;
        this.beginDate = beginDate;
        this.duration = duration;
        this.recurrence = recurrence;
    }

    public final Date getBeginDate()
    {
        return beginDate;
    }

    public final Integer getDuration()
    {
        return duration;
    }

    public final XmlRecurrence getRecurrence()
    {
        return recurrence;
    }

    public final ScheduleType getType()
    {
        return type;
    }

    public void setBeginDate(final Date beginDate)
    {
        this.beginDate = beginDate;
    }

    public void setDuration(final Integer duration)
    {
        this.duration = duration;
    }

    public void setRecurrence(final XmlRecurrence recurrence)
    {
        this.recurrence = recurrence;
    }

    public void setType(final ScheduleType type)
    {
        this.type = type;
    }
}
