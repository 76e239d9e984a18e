/*
 * Runnable that hides the phone panel and hangs up the wrapper's current SIP call, if there is
 * one.
 */
package eu.cydanix.android.portalwrapper;

import android.util.Log;

class EndCallTask implements Runnable {
  final ParticipantPortalWrapper wrapper;

  @Override
  public void run() {
    wrapper.hidePhonePanel();

    Log.i("ParticipantPortalWrapper", "Ending call...");
    try {
      if (wrapper.sipCall != null) {
        wrapper.sipCall.endCall();
      }
    } catch (Exception e) {
      Log.e("ParticipantPortalWrapper", e.getMessage(), e);
    } finally {
      if (wrapper.sipCall != null) {
        wrapper.sipCall.close();
      }
    }
  }

  EndCallTask(ParticipantPortalWrapper wrapper) {
    this.wrapper = wrapper;
  }
}
