/*
 * Button handler that ends the current call through the wrapper, which posts the hang-up to the UI
 * thread.
 */
package eu.cydanix.android.portalwrapper;

import android.view.View;

class HangupClickListener implements View.OnClickListener {
  final ParticipantPortalWrapper wrapper;

  @Override
  public void onClick(View v) {
    wrapper.endCall();
  }

  HangupClickListener(ParticipantPortalWrapper wrapper) {
    this.wrapper = wrapper;
  }
}
