/*
 * Enumerates the ALL, RUNNING and PENDING values used to filter conferences.
 */
package eu.cydanix.android.model.enums;

public enum ConferenceFilter {
   ALL, RUNNING, PENDING;
}
