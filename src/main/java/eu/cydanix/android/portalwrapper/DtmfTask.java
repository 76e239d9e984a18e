/*
 * TimerTask that plays a digit string as DTMF tones on a SIP audio call, one tone after another
 * with a fixed pause after each. The call, digits and pause are fixed at construction, and run
 * only forwards them to sendDtmf, so the tones are sent on the timer's thread.
 */
package eu.cydanix.android.portalwrapper;

import android.net.sip.SipAudioCall;
import android.util.Log;

import java.util.TimerTask;

class DtmfTask extends TimerTask {
  final SipAudioCall call;
  final String digits;
  final long toneDelay;

  DtmfTask(SipAudioCall call, String digits, long toneDelay) {
    this.call = call;
    this.digits = digits;
    this.toneDelay = toneDelay;
  }

  private void sendDtmf(SipAudioCall call, String digits, long toneDelay) {
    // A missing or no-longer-active call makes the whole task a no-op, for example when a button
    // is pressed before any call is established.
    if (call == null || !call.isInCall())
      return;

    Log.i("ParticipantPortalWrapper", "Sending DTMF: " + digits);

    // send the DTMF tones in the order of the given digits
    for (char c : digits.toCharArray()) {
      int dtmfChar = -1;
      // Keys 0-9 map to tone codes 0-9, '*' to 10 and '#' to 11. Any other character leaves -1, is
      // logged and is skipped without a pause, so "1#x2" sends 1, 11, 2.
      switch (c) {
        case '0':
          dtmfChar = 0;
          break;
        case '1':
          dtmfChar = 1;
          break;
        case '2':
          dtmfChar = 2;
          break;
        case '3':
          dtmfChar = 3;
          break;
        case '4':
          dtmfChar = 4;
          break;
        case '5':
          dtmfChar = 5;
          break;
        case '6':
          dtmfChar = 6;
          break;
        case '7':
          dtmfChar = 7;
          break;
        case '8':
          dtmfChar = 8;
          break;
        case '9':
          dtmfChar = 9;
          break;
        case '*':
          dtmfChar = 10;
          break;
        case '#':
          dtmfChar = 11;
          break;
      }
      if (dtmfChar >= 0) {
        call.sendDtmf(dtmfChar);
        try {
          // The pause follows every tone, including the last. An interrupt stops the remaining
          // digits.
          Thread.sleep(toneDelay);
        } catch (InterruptedException e) {
          Log.e("ParticipantPortalWrapper", "Thread interrupted");
          break;
        }
      } else {
        Log.w("ParticipantPortalWrapper", "Invalid DTMF char '" + c + "'");
      }
    }
  }

  @Override
  public void run() {
    sendDtmf(call, digits, toneDelay);
  }
}
