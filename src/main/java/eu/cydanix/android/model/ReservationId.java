package eu.cydanix.android.model;

import com.google.common.base.Strings;

public class ReservationId {

	private String id = "new";

	public ReservationId(final String id) {
		// "new" replaces the input whenever Strings.isNullOrEmpty(id) returns true.
		this.id = Strings.isNullOrEmpty(id) ? "new" : id;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		final ReservationId that = (ReservationId) o;
		return id.equals(that.id);
	}

	public String getId() {
		return id;
	}

	/**
	 * @return the legacy reservation id, or <code>null</code> if not set
	 */
	public String getLegacyId() {
		// Unset ids yield null, never "new".
		return isSet() ? id : null;
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	/**
	 * @return true if a valid id is set, false otherwise
	 */
	public boolean isSet() {
		// Any id beginning with "new", not only "new" itself, counts as unset.
		return !id.startsWith("new");
	}

	@Override
	public String toString() {
		return "ReservationId (" + id + ")";
	}

}
