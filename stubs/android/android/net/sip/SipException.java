/*
 * Stand-in for the platform's android.net.sip.SipException (the device's SIP stack),
 * which the Android 15 classes no longer ship.
 */
package android.net.sip;

/**
 * Only a no-argument constructor, unlike the platform's, which also takes a message and a cause.
 */
public class SipException extends Exception {
}
