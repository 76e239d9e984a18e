/*
 * Builds the Retrofit RestAdapter for the server API. The adapter takes its base URL from the
 * endpoint's auth mode and the configuration, and adds the user's credentials to each request
 * through an interceptor. Gson maps JSON names with dashes and dates in DATE_FORMAT, and
 * ERROR_HANDLER turns every failure into LbmRetrofitRestException.
 */
package eu.cydanix.android.rest3.provider;

import com.google.common.base.Strings;
import com.google.common.io.ByteStreams;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import eu.cydanix.android.config.ConfigurationProvider;
import eu.cydanix.android.config.Endpoint;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;

import java.io.IOException;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.converter.GsonConverter;

public class LbmRestFactory {

	/**
	 * Format of every date on the wire, e.g. 2024-05-06T10:00:00.000+0200.
	 */
	public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

	/**
	 * Every failure, also a network failure (code 0), comes out of the service interfaces as
	 * LbmRetrofitRestException, with the plain-text body of the answer as its message.
	 */
	private static final ErrorHandler ERROR_HANDLER = new ErrorHandler() {
		@Override
		public Throwable handleError(RetrofitError error) {
			// Without a response, as on a network failure, the code is 0.
			int code = error.getResponse() != null ? error.getResponse().getStatus() : 0;
			String message = null;
			try {
				if (error.getResponse() != null && error.getResponse().getBody() != null) {
					// The whole error body is read and decoded as UTF-8.
					message = new String(ByteStreams.toByteArray(error.getResponse().getBody().in()), "UTF-8");
				}
			} catch (IOException e) {
				// the error's own message below
			}
			// An empty, missing or unreadable body falls back to Retrofit's own error message.
			return new LbmRetrofitRestException(code, Strings.isNullOrEmpty(message) ? error.getMessage() : message, error);
		}
	};

	/**
	 * The endpoint is the configured one: its URL resolver builds the URL from the configuration.
	 */
	public static RestAdapter buildAdapter(Endpoint endpoint, String username, String password) {
		// The base URL is built once here; a configuration change needs a new adapter.
		return new RestAdapter.Builder()
				.setEndpoint(endpoint.getAuthMode().buildUrl(ConfigurationProvider.getInstance()))
				.setRequestInterceptor(new LbmRequestInterceptor(endpoint.getAuthMode(), username, password))
				.setConverter(new GsonConverter(new GsonBuilder()
						.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_DASHES)
						.setDateFormat(DATE_FORMAT)
						.create()))
				.setErrorHandler(ERROR_HANDLER)
				.build();
	}
}
