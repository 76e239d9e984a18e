package eu.cydanix.android.model;

import java.util.Date;

/**
 * Mutable holder of the access code and date chosen for an instant conference.
 */
public class InstantData {

	private String accessCode;
	private Date selectedDate;
	
	/**
	 * Creates a new data object and initializes
	 * the selected date with the current date.
	 */
	public InstantData() {
		// Defaults to the moment of construction, so the date is set until a caller passes null.
		this.selectedDate = new Date();
	}
	
	/**
	 * Returns the access code or null if not set.
	 */
	public String getAccessCode() {
		return accessCode;
	}

	/**
	 * Returns the selected date.
	 */
	public Date getSelectedDate() {
		return selectedDate;
	}

	/**
	 * Sets the access code.
	 * 
	 * @param accessCode An access code for the conference or null.
	 */
	public void setAccessCode(String accessCode) {
		this.accessCode = accessCode;
	}

	/**
	 * Sets a new selected date.
	 * 
	 * @param selectedDate The selected date.
	 */
	public void setSelectedDate(Date selectedDate) {
		this.selectedDate = selectedDate;
	}
	
}
