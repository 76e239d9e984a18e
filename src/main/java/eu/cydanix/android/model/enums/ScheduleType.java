package eu.cydanix.android.model.enums;

/**
 * ANYTIME, IMMEDIATE and ON_DEMAND share one comment; only ONETIME and RECURRENCE say how
 * instances are defined.
 */
public enum ScheduleType {

   /**
    * One time / singleton schedule and duration can be omitted.
    */
   ANYTIME,

   /**
    * One time / singleton schedule and duration can be omitted.
    */
   IMMEDIATE,

   /**
    * One time / singleton schedule and duration can be omitted.
    */
   ON_DEMAND,

   /**
    * Singleton schedule: Exactly one instance defined by start date and duration.
    */
   ONETIME,

   /**
    * Recurring schedule. Multiple instances defined by schedule rules.
    */
   RECURRENCE;
}
