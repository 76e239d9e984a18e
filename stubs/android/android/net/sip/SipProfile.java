/*
 * Stand-in for the platform's android.net.sip.SipProfile and its Builder (the device's SIP
 * stack), which the Android 15 classes no longer ship: the local SIP address of a call.
 */
package android.net.sip;

public class SipProfile {

  private final String uri;

  SipProfile(String uri) {
    this.uri = uri;
  }

  public String getUriString() {
    return uri;
  }

  public static class Builder {

    private final String uri;

    /**
     * Accepts any string, whereas the platform's Builder parses it and throws ParseException.
     */
    public Builder(String uriString) {
      uri = uriString;
    }

    public SipProfile build() {
      return new SipProfile(uri);
    }
  }
}
