/*
 * Button handler that shows a toast and then queues the cancel-RTS digits on the shared DTMF
 * timer. The tones therefore go out on the timer thread, not the UI thread.
 */
package eu.cydanix.android.portalwrapper;

import android.view.View;

import eu.cydanix.android.StringIds;

class CancelRtsClickListener implements View.OnClickListener {
  final ParticipantPortalWrapper wrapper;

  @Override
  public void onClick(View v) {
    wrapper.showToast(StringIds.cancel_rts);
    // A delay of 0 runs the task as soon as the timer is free; the 100 is the pause in
    // milliseconds after each tone.
    wrapper.dtmfTimer
        .schedule(new DtmfTask(wrapper.sipCall, wrapper.callNumbers.cancelRtsNumber, 100), 0);
  }

  CancelRtsClickListener(ParticipantPortalWrapper wrapper) {
    this.wrapper = wrapper;
  }
}
