/*
 * Runnable that makes the phone panel visible; showPhonePanel posts it to the UI thread when a
 * call starts dialing.
 */
package eu.cydanix.android.portalwrapper;

import android.view.View;

import eu.cydanix.android.ViewIds;

class ShowPhonePanelTask implements Runnable {
  final ParticipantPortalWrapper wrapper;

  @Override
  public void run() {
    View panel = wrapper.findViewById(ViewIds.phonePanel);
    panel.setVisibility(View.VISIBLE);
  }

  ShowPhonePanelTask(ParticipantPortalWrapper wrapper) {
    this.wrapper = wrapper;
  }
}
