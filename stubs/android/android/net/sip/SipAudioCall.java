/*
 * Stand-in for the platform's android.net.sip.SipAudioCall and its Listener (the device's SIP
 * stack), which the Android 15 classes no longer ship. A call that is up once placed, keeps its
 * mute state, records the DTMF digits sent on it, and ends.
 */
package android.net.sip;

public class SipAudioCall {

  private static final String DTMF = "0123456789*#";

  private final String peerUri;

  private final StringBuffer dtmfSent = new StringBuffer();

  private volatile boolean inCall;

  private boolean muted;

  SipAudioCall(String peerUri) {
    this.peerUri = peerUri;
  }

  void establish() {
    inCall = true;
  }

  public boolean isInCall() {
    return inCall;
  }

  public void startAudio() {
  }

  /**
   * Only appends the code's character. The platform plays the tone and also accepts 12 to 15,
   * which throw here.
   */
  public void sendDtmf(int code) {
    dtmfSent.append(DTMF.charAt(code));
  }

  public void toggleMute() {
    muted = !muted;
  }

  public boolean isMuted() {
    return muted;
  }

  public void endCall() throws SipException {
    inCall = false;
  }

  public void close() {
    inCall = false;
  }

  /** The address called (stand-in only). */
  public String getPeerUri() {
    return peerUri;
  }

  /** The DTMF digits sent so far, in order (stand-in only). */
  public String getDtmfSent() {
    return dtmfSent.toString();
  }

  public static class Listener {

    public void onCalling(SipAudioCall call) {
    }

    public void onCallEstablished(SipAudioCall call) {
    }

    public void onCallEnded(SipAudioCall call) {
    }

    public void onCallBusy(SipAudioCall call) {
    }

    public void onError(SipAudioCall call, int errorCode, String errorMessage) {
    }
  }
}
