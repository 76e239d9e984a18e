/*
 * Converts between reservation durations and their positions in the profile's list of numeric
 * strings, so that a selector index and a duration value can each be turned into the other.
 */
package eu.cydanix.android.reservation;

import eu.cydanix.android.Appliance;

import java.util.Collections;
import java.util.List;

public class DurationList {
	private List<String> durationValues = Appliance.getDataStore().getReservationProfile().getDuration().getValues();
	
	public int indexOfDuration(int duration) {
		final String[] durations = durationValues.toArray(new String[0]);
		for (int i = 0; i < durations.length; i++) {
			if (duration == Integer.valueOf(durations[i])) {
				return i;
			}
		}
		// Falls back to the first entry when the duration is not listed
		return 0;
	}
	
	public List<String> getDurationValues() {
		return Collections.unmodifiableList(durationValues);
	}
	
	public int getDurationAt(int index) {
		final String[] durations = durationValues.toArray(new String[0]);
		// An index outside the list throws ArrayIndexOutOfBoundsException, and a non-numeric entry
		// throws NumberFormatException.
		return Integer.valueOf(durations[index]);
	}
}
