/*
 * Button handler that shows a toast and queues the operator digits on the shared DTMF timer to run
 * at once, with a 100 ms pause after each tone.
 */
package eu.cydanix.android.portalwrapper;

import android.view.View;

import eu.cydanix.android.StringIds;

class OperatorClickListener implements View.OnClickListener {
  final ParticipantPortalWrapper wrapper;

  @Override
  public void onClick(View v) {
    wrapper.showToast(StringIds.calling_operator);
    wrapper.dtmfTimer.schedule(
        new DtmfTask(wrapper.sipCall, wrapper.callNumbers.operatorNumber, 100), 0);
  }

  OperatorClickListener(ParticipantPortalWrapper wrapper) {
    this.wrapper = wrapper;
  }
}
