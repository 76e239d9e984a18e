/*
 * Immutable holder for the three DTMF digit strings that the RTS, cancel-RTS and operator buttons
 * send during a call; any of them may be null.
 */
package eu.cydanix.android.portalwrapper;

class CallNumbers {
  final ParticipantPortalWrapper wrapper;

  public final String rtsNumber, cancelRtsNumber, operatorNumber;

  CallNumbers(ParticipantPortalWrapper wrapper, String rtsNumber,
      String cancelRtsNumber, String operatorNumber) {
    this.wrapper = wrapper;
    this.rtsNumber = rtsNumber;
    this.cancelRtsNumber = cancelRtsNumber;
    this.operatorNumber = operatorNumber;
  }
}
