/*
 * Runnable that collapses the phone panel with GONE, so it takes no layout space; hidePhonePanel
 * posts it to the UI thread.
 */
package eu.cydanix.android.portalwrapper;

import android.view.View;

import eu.cydanix.android.ViewIds;

class HidePhonePanelTask implements Runnable {
  final ParticipantPortalWrapper wrapper;

  @Override
  public void run() {
    View panel = wrapper.findViewById(ViewIds.phonePanel);
    panel.setVisibility(View.GONE);
  }

  HidePhonePanelTask(ParticipantPortalWrapper wrapper) {
    this.wrapper = wrapper;
  }
}
