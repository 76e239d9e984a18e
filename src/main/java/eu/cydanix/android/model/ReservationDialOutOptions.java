/*
 * Holds the dial-out call settings (retry count, retry delay, whether calls go out concurrently,
 * whether the callee must confirm) and parcels them as two ints followed by a two-element boolean
 * array. A new instance starts with 3 retries, a delay of 60, concurrent calls on and confirmation
 * off.
 */
package eu.cydanix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReservationDialOutOptions implements Parcelable {

	/**
	 * ReservationData also uses these as fallbacks when it cannot read the XML retry values.
	 */
	public static final int DEFAULT_RETRY_COUNT = 3;
	public static final int DEFAULT_RETRY_DELAY = 60;

	public static final Parcelable.Creator<ReservationDialOutOptions> CREATOR = new Parcelable.Creator<ReservationDialOutOptions>() {

		@Override
		public ReservationDialOutOptions createFromParcel(final Parcel source) {
			final ReservationDialOutOptions options = new ReservationDialOutOptions();
			options.setCallRetryCount(source.readInt());
			options.setCallRetryDelay(source.readInt());
			// Must match the two booleans that writeToParcel writes, in the order concurrent, then
			// confirmation.
			final boolean[] b = new boolean[2];
			source.readBooleanArray(b);
			options.setCallConcurrent(b[0]);
			options.setActiveConfirmation(b[1]);
			return options;
		}

		@Override
		public ReservationDialOutOptions[] newArray(int size) {
			return new ReservationDialOutOptions[size];
		}

	};

	private int callRetryCount = DEFAULT_RETRY_COUNT;
	private int callRetryDelay = DEFAULT_RETRY_DELAY;
	private boolean callConcurrent = true;
	private boolean activeConfirmation = false;

	public ReservationDialOutOptions() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getCallRetryCount() {
		return callRetryCount;
	}

	public int getCallRetryDelay() {
		return callRetryDelay;
	}

	public boolean isActiveConfirmation() {
		return activeConfirmation;
	}

	public boolean isCallConcurrent() {
		return callConcurrent;
	}

	public void setActiveConfirmation(boolean activeConfirmation) {
		this.activeConfirmation = activeConfirmation;
	}

	public void setCallConcurrent(boolean callConcurrent) {
		this.callConcurrent = callConcurrent;
	}

	public void setCallRetryCount(int callRetryCount) {
		this.callRetryCount = callRetryCount;
	}

	public void setCallRetryDelay(int callRetryDelay) {
		this.callRetryDelay = callRetryDelay;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// The ints come before the boolean array, and createFromParcel reads them back in exactly
		// this order.
		dest.writeInt(callRetryCount);
		dest.writeInt(callRetryDelay);
		dest.writeBooleanArray(new boolean[] { callConcurrent, activeConfirmation });
	}

}
