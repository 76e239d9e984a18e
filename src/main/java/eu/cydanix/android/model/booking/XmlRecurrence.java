/*
 * Describes how a scheduled booking repeats: a periodicity, a gap, a set of allowed weekdays and
 * an optional end date. It is bound by Gson and copied by XmlSchedule's copy constructor.
 */
package eu.cydanix.android.model.booking;

import com.google.gson.annotations.SerializedName;

import eu.cydanix.android.model.enums.Periodicity;
import eu.cydanix.android.model.enums.Weekday;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class XmlRecurrence
{
    /**
     * Starts as an empty set, so an instance made by the no-argument constructor has a non-null
     * weekday set until a setter or the four-argument constructor replaces it. Gson uses the key
     * "allowed-weekdays" for this field.
     */
    @SerializedName("allowed-weekdays")
    private Set<Weekday> allowedDays = new HashSet<>();
    private Periodicity periodicity;
    private Integer gap;
    private Date endDate;

    public XmlRecurrence()
    {
    }

    /**
     * Requires a non-null periodicity, because name() is called on it. The weekday set is rebuilt
     * into a new HashSet. If the source set is null, the field keeps its initial empty set, so the
     * copy never holds null here. The end date becomes a new Date with the same millisecond time,
     * or stays null.
     */
    public XmlRecurrence(final XmlRecurrence recurrence)
    {
        periodicity = Periodicity.valueOf(recurrence.getPeriodicity().name());
        gap = recurrence.getGap();
        if (recurrence.getAllowedDays() != null)
        {
            allowedDays = new HashSet<>();
            for (final Weekday weekday : recurrence.getAllowedDays())
            {
                allowedDays.add(weekday);
            }
        }
        endDate = (recurrence.getEndDate() != null) ? new Date(recurrence.getEndDate()
                                                                         .getTime()) : null;
    }

    public XmlRecurrence(final Periodicity periodicity,
                         final Integer gap,
                         final Set<Weekday> allowedDays,
                         final Date endDate)
    {
        this.periodicity = periodicity;
        this.gap = gap;
        this.allowedDays = allowedDays;
        this.endDate = endDate;
    }

    public final Set<Weekday> getAllowedDays()
    {
        return allowedDays;
    }

    public final Date getEndDate()
    {
        return endDate;
    }

    public final Integer getGap()
    {
        return gap;
    }

    public final Periodicity getPeriodicity()
    {
        return periodicity;
    }

    public void setAllowedDays(final Set<Weekday> allowedDays)
    {
        this.allowedDays = allowedDays;
    }

    public void setEndDate(final Date endDate)
    {
        this.endDate = endDate;
    }

    public void setGap(final Integer gap)
    {
        this.gap = gap;
    }

    public void setPeriodicity(final Periodicity periodicity)
    {
        this.periodicity = periodicity;
    }
}
