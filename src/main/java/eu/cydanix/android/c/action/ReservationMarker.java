/*
 * Declares an empty package-private class with no fields or methods.
 */
package eu.cydanix.android.c.action;

class ReservationMarker
{
}
