package eu.cydanix.android.model.booking;

import eu.cydanix.android.model.enums.NotificationState;

/**
 * Email and SMS notification addresses, each paired with a NotificationState.
 */
public class XmlNotificationInfo {

	/**
	 * 
	 * @uml.property name="emailAddress"
	 */
	private String emailAddress;

	/**
	 * 
	 * @uml.property name="emailState"
	 */
	private NotificationState emailState;

	/**
	 * 
	 * @uml.property name="smsAddress"
	 */
	private String smsAddress;

	/**
	 * 
	 * @uml.property name="smsState"
	 */
	private NotificationState smsState;

	/**
	 * Leaves all fields null, so the copy constructor cannot take such an instance until both
	 * states are set.
	 */
	public XmlNotificationInfo() {
		
	}

	/**
	 * Copy constructor
	 * 
	 * @param notificationInfo
	 */
	public XmlNotificationInfo (XmlNotificationInfo notificationInfo) {
		// The argument must not be null. The addresses are shared Strings. Both states must be
		// non-null, or name() throws NullPointerException.
		this.emailAddress = notificationInfo.getEmailAddress();
		this.smsAddress = notificationInfo.getSmsAddress();
		this.emailState = NotificationState.valueOf(notificationInfo.getEmailState().name());
		this.smsState = NotificationState.valueOf(notificationInfo.getSmsState().name());
	}
	
	/**
	 * 
	 * @param emailAddress
	 * @param smsAddress
	 * @param emailState
	 * @param smsState
	 */
	public XmlNotificationInfo(String emailAddress, String smsAddress,
			NotificationState emailState, NotificationState smsState) {
		// The parameter order is both addresses, then both states, which differs from the field
		// order. Neighbouring parameters share a type, so a swap at a call site still compiles.
		// Nothing is checked.
		this.emailAddress = emailAddress;
		this.smsAddress = smsAddress;
		this.emailState = emailState;
		this.smsState = smsState;
	}

	/**
	 * Getter for emailAddress member.
	 * 
	 * @return 
	 * @uml.property name="emailAddress"
	 */
	public final String getEmailAddress() {
		return emailAddress;
	}

	/**
	 * Getter for emailState member.
	 * 
	 * @return 
	 * @uml.property name="emailState"
	 */
	public final NotificationState getEmailState() {
		return emailState;
	}

	/**
	 * Getter for smsAddress member.
	 * 
	 * @return 
	 * @uml.property name="smsAddress"
	 */
	public final String getSmsAddress() {
		return smsAddress;
	}

	/**
	 * Getter for smsState member.
	 * 
	 * @return 
	 * @uml.property name="smsState"
	 */
	public final NotificationState getSmsState() {
		return smsState;
	}

	/**
	 * Setter for emailAddress member.
	 * 
	 * @param emailAddress 
	 * @uml.property name="emailAddress"
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * Setter for emailState member.
	 * 
	 * @param emailState 
	 * @uml.property name="emailState"
	 */
	public void setEmailState(NotificationState emailState) {
		this.emailState = emailState;
	}

	/**
	 * Setter for smsAddress member.
	 * 
	 * @param smsAddress 
	 * @uml.property name="smsAddress"
	 */
	public void setSmsAddress(String smsAddress) {
		this.smsAddress = smsAddress;
	}

	/**
	 * Setter for smsState member.
	 * 
	 * @param smsState 
	 * @uml.property name="smsState"
	 */
	public void setSmsState(NotificationState smsState) {
		this.smsState = smsState;
	}

}
