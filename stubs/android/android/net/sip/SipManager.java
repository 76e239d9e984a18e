/*
 * Stand-in for the platform's android.net.sip.SipManager (the device's SIP stack), which the
 * Android 15 classes no longer ship. The stand-in device has SIP and VoIP over any network; a
 * call placed through it reports calling and then established to its listener.
 */
package android.net.sip;

import android.content.Context;

public class SipManager {

  private SipManager() {
  }

  public static SipManager newInstance(Context context) {
    return new SipManager();
  }

  public static boolean isApiSupported(Context context) {
    return true;
  }

  public static boolean isVoipSupported(Context context) {
    return true;
  }

  public static boolean isSipWifiOnly(Context context) {
    return false;
  }

  public void open(SipProfile localProfile) throws SipException {
  }

  public void close(String localProfileUri) throws SipException {
  }

  /**
   * Ignores the local profile and the timeout and reports the call established at once, on the
   * caller's thread. The platform connects asynchronously.
   */
  public SipAudioCall makeAudioCall(String localProfileUri, String peerProfileUri,
      SipAudioCall.Listener listener, int timeout) throws SipException {
    SipAudioCall call = new SipAudioCall(peerProfileUri);
    listener.onCalling(call);
    call.establish();
    listener.onCallEstablished(call);
    return call;
  }
}
