/*
 * Button handler that shows a toast and queues the RTS digits on the shared DTMF timer to run at
 * once, with 100 ms after each tone.
 */
package eu.cydanix.android.portalwrapper;

import android.view.View;

import eu.cydanix.android.StringIds;

class RtsClickListener implements View.OnClickListener {
  final ParticipantPortalWrapper wrapper;

  @Override
  public void onClick(View v) {
    wrapper.showToast(StringIds.rts);
    wrapper.dtmfTimer.schedule(
        new DtmfTask(wrapper.sipCall, wrapper.callNumbers.rtsNumber, 100), 0);
  }

  RtsClickListener(ParticipantPortalWrapper wrapper) {
    this.wrapper = wrapper;
  }
}
