/*
 * Retrofit request interceptor that stamps every outgoing request with HTTP Basic credentials
 * built from the stored username and passphrase, plus keep-alive and gzip headers. In PASSTOKEN
 * mode it also adds an X-LBM-AuthType header, while the same credential pair is sent in both
 * modes.
 */
package eu.cydanix.android.rest3.provider;

import org.apache.commons.codec.binary.Base64;

import eu.cydanix.android.config.AuthMode;

import retrofit.RequestInterceptor;

public class LbmRequestInterceptor implements RequestInterceptor {

	private String username, passphrase;
	private AuthMode authenticationMethod;

	public LbmRequestInterceptor(AuthMode authenticationMethod, String username, String passphrase) {
		this.authenticationMethod = authenticationMethod;
		this.username = username;
		this.passphrase = passphrase;
	}

	private String encodeCredentialsForBasicAuthorization() {
		final String userAndPassword = username + ":" + passphrase;
		// For example, user "a" and passphrase "b" give "a:b", which encodes to "Basic YTpi";
		// getBytes uses the platform default charset.
		return "Basic " + new String(Base64.encodeBase64(userAndPassword.getBytes()));
	}

	@Override
	public void intercept(RequestFacade requestFacade) {
		final String authorizationString = encodeCredentialsForBasicAuthorization();

		if (authenticationMethod.equals(AuthMode.PASSTOKEN)) {
			requestFacade.addHeader("X-LBM-AuthType", "3");
		}

		requestFacade.addHeader("Authorization", authorizationString);
		requestFacade.addHeader("Connection", "Keep-Alive");

		requestFacade.addHeader("Keep-Alive", "timeout=5, max=50");
		// Allow gzip compressed response body
		requestFacade.addHeader("Accept-Encoding", "gzip");
	}

}
