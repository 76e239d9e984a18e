/*
 * Runnable, posted to the UI thread by makeSipCall, that sets up a new call. It ends any current
 * call and stores the button digit strings in a fresh CallNumbers. It shows or hides the in-call
 * buttons to match those strings, then hands the address, initial digits and delay to placeCall.
 */
package eu.cydanix.android.portalwrapper;

import android.util.Log;
import android.view.View;

class MakeSipCallTask implements Runnable {
  final ParticipantPortalWrapper wrapper;

  final String rtsNumber, cancelRtsNumber, operatorNumber, sipUrl, dtmfChars;

  final long delay;

  @Override
  public void run() {
    try {
      // Because this task already runs on the UI thread, the EndCallTask posted here runs at once,
      // so at most one call is kept.
      wrapper.endCall();

      wrapper.callNumbers = new CallNumbers(wrapper, rtsNumber, cancelRtsNumber,
          operatorNumber);

      // An empty RTS string hides both RTS buttons together; an empty operator string hides only
      // the operator button.
      if (wrapper.callNumbers.rtsNumber.isEmpty()) {
        wrapper.rtsButton.setVisibility(View.GONE);
        wrapper.cancelRtsButton.setVisibility(View.GONE);
      } else {
        wrapper.rtsButton.setVisibility(View.VISIBLE);
        wrapper.cancelRtsButton.setVisibility(View.VISIBLE);
      }

      if (wrapper.callNumbers.operatorNumber.isEmpty()) {
        wrapper.operatorButton.setVisibility(View.GONE);
      } else {
        wrapper.operatorButton.setVisibility(View.VISIBLE);
      }

      wrapper.placeCall(sipUrl, dtmfChars, delay);
    } catch (Exception e) {
      Log.e("ParticipantPortalWrapper", e.getMessage(), e);
    }
  }

  MakeSipCallTask(ParticipantPortalWrapper wrapper, String rtsNumber,
      String cancelRtsNumber, String operatorNumber, String sipUrl,
      String dtmfChars, long delay) {
    this.wrapper = wrapper;
    this.rtsNumber = rtsNumber;
    this.cancelRtsNumber = cancelRtsNumber;
    this.operatorNumber = operatorNumber;
    this.sipUrl = sipUrl;
    this.dtmfChars = dtmfChars;
    this.delay = delay;
  }
}
