/*
 * Listener for one outgoing SIP call that keeps the phone panel in step with the call state. Once
 * the call connects, it stores the call in the wrapper, starts audio and schedules the initial
 * DTMF digits. placeCall supplies those digits and the delay.
 */
package eu.cydanix.android.portalwrapper;

import android.net.sip.SipAudioCall;
import android.net.sip.SipException;
import android.util.Log;

class SipCallListener extends SipAudioCall.Listener {
  final ParticipantPortalWrapper wrapper;

  final String dtmfChars;
  final long delay;

  @Override
  public void onCallBusy(SipAudioCall call) {
    super.onCallBusy(call);

    wrapper.hidePhonePanel();

    Log.i("ParticipantPortalWrapper", "Callee is busy. Hangup.");
    // A busy callee is hung up and closed here, because the call never becomes established.
    try {
      call.endCall();
    } catch (SipException e) {
      Log.e("ParticipantPortalWrapper", e.getMessage(), e);
    }
    call.close();
  }

  @Override
  public void onCallEnded(SipAudioCall call) {
    super.onCallEnded(call);

    wrapper.hidePhonePanel();

    Log.i("ParticipantPortalWrapper", "Call ended");

    call.close();
  }

  @Override
  public void onCallEstablished(SipAudioCall call) {
    super.onCallEstablished(call);

    Log.i("ParticipantPortalWrapper", "Call established");
    wrapper.sipCall = call;
    call.startAudio();
    // A call that starts muted is unmuted, so audio is always heard at first.
    if (call.isMuted()) {
      call.toggleMute();
    }
    // The digits go out after delay milliseconds, with 150 ms after each tone, which is longer
    // than the 100 ms the buttons use.
    wrapper.dtmfTimer.schedule(new DtmfTask(call, dtmfChars, 150), delay);
  }

  @Override
  public void onCalling(SipAudioCall call) {
    super.onCalling(call);
    Log.i("ParticipantPortalWrapper", "Calling...");

    wrapper.showPhonePanel();
  }

  @Override
  public void onError(SipAudioCall call, int errorCode, String errorMessage) {
    super.onError(call, errorCode, errorMessage);
    Log.e("ParticipantPortalWrapper", errorMessage + " error code: " + errorCode);

    // An error only hides the panel; the call is not ended or closed here.
    wrapper.hidePhonePanel();
  }

  SipCallListener(ParticipantPortalWrapper wrapper, String dtmf, long delay) {
    this.wrapper = wrapper;
    this.dtmfChars = dtmf;
    this.delay = delay;
  }
}
