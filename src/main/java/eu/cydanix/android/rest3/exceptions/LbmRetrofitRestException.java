/*
 * Checked exception for the REST layer that pairs a message and optional cause with an integer
 * status code, read back through getCode.
 */
package eu.cydanix.android.rest3.exceptions;

@SuppressWarnings("serial")
public class LbmRetrofitRestException extends Exception {

	protected int code;

	public LbmRetrofitRestException(int code, String message) {
		super(message);
		this.code = code;
	}

	public LbmRetrofitRestException(int code, String message, Throwable cause) {
		super(message, cause);
		this.code = code;
	}

	public int getCode() {
		return code;
	}

}
