/*
 * Button handler that flips the microphone mute of the current call through the wrapper, which
 * also swaps the icon.
 */
package eu.cydanix.android.portalwrapper;

import android.view.View;

class MuteClickListener implements View.OnClickListener {
  final ParticipantPortalWrapper wrapper;

  @Override
  public void onClick(View v) {
    wrapper.toggleMute();
  }

  MuteClickListener(ParticipantPortalWrapper wrapper) {
    this.wrapper = wrapper;
  }
}
