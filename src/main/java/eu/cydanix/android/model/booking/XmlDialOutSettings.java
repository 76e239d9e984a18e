package eu.cydanix.android.model.booking;

import eu.cydanix.android.model.enums.DialOutStrategy;

/**
 * Dial-out options of a booking. Each field is a wrapper type and may be null. Nothing here checks
 * ranges, so the retry count and delay accept zero or negative values as given.
 */
public class XmlDialOutSettings {

	private Boolean dialOutEnabled;

	/**
	 * 
	 * @uml.property name="dialOutStrategy"
	 */
	private DialOutStrategy dialOutStrategy;

	/**
	 * 
	 * @uml.property name="dialOutCallRetryCount"
	 */
	private Integer dialOutCallRetryCount;

	/**
	 * 
	 * @uml.property name="dialOutCallRetryDelay"
	 */
	private Integer dialOutCallRetryDelay;

	private Boolean dialOutCalleeConfirmRequired;

	private String outgoingCallNumber;

	private Boolean selfDialOutEnabled;

	/**
	 * Leaves every field null, including the strategy that the copy constructor requires.
	 */
	public XmlDialOutSettings() {
		
	}

	/**
     * Copy constructor
     * @param dialOutSettings
     */
    public XmlDialOutSettings(XmlDialOutSettings dialOutSettings) {
        // Boolean, Integer and String are immutable, so copying references is enough for an
        // independent copy.
        this.dialOutEnabled = dialOutSettings.getDialOutEnabled();
        // The source strategy must be non-null, otherwise name() throws NullPointerException.
        // valueOf(name()) yields the same constant.
        this.dialOutStrategy = DialOutStrategy.valueOf(dialOutSettings
                .getDialOutStrategy().name());
        this.dialOutCallRetryCount = dialOutSettings
                .getDialOutCallRetryCount();
        this.dialOutCallRetryDelay = dialOutSettings.getDialOutCallRetryDelay();
        this.dialOutCalleeConfirmRequired = dialOutSettings
                .getDialOutCalleeConfirmRequired();
        this.outgoingCallNumber = dialOutSettings.getOutgoingCallNumber();
        this.selfDialOutEnabled = dialOutSettings.getSelfDialOutEnabled();
    }

	/**
	 * Constructor with parameters. Initialize all members.
	 * 
	 * @param dialOutEnabled
	 * @param dialOutStrategy
	 * @param dialOutCallRetryCount
	 * @param dialOutCallRetryDelay
	 * @param dialOutCalleeConfirmRequired
	 * @param outgoingCallNumber
	 * @param selfDialOutEnabled
	 */
	public XmlDialOutSettings(Boolean dialOutEnabled, DialOutStrategy dialOutStrategy,
			Integer dialOutCallRetryCount, Integer dialOutCallRetryDelay,
			Boolean dialOutCalleeConfirmRequired, String outgoingCallNumber,
			Boolean selfDialOutEnabled) {
		// Stores the arguments unchecked. Retry count and delay are both Integer and adjacent, so
		// swapping them at a call site still compiles.
		this.dialOutEnabled = dialOutEnabled;
		this.dialOutStrategy = dialOutStrategy;
		this.dialOutCallRetryCount = dialOutCallRetryCount;
		this.dialOutCallRetryDelay = dialOutCallRetryDelay;
		this.dialOutCalleeConfirmRequired = dialOutCalleeConfirmRequired;
		this.outgoingCallNumber = outgoingCallNumber;
		this.selfDialOutEnabled = selfDialOutEnabled;
	}
	
	/**
	 * Getter for dialOutCallRetryCount member.
	 * 
	 * @return
	 * @uml.property name="dialOutCallRetryCount"
	 */
	public final Integer getDialOutCallRetryCount() {
		// Returns null when unset, and unboxing that result into int throws NullPointerException.
		return dialOutCallRetryCount;
	}

	/**
	 * Getter for dialOutCallRetryDelay member.
	 * 
	 * @return
	 * @uml.property name="dialOutCallRetryDelay"
	 */
	public final Integer getDialOutCallRetryDelay() {
		return dialOutCallRetryDelay;
	}

	/**
	 * Getter for dialOutCalleeConfirmRequired member.
	 * 
	 * @return
	 */
	public Boolean getDialOutCalleeConfirmRequired() {
		return dialOutCalleeConfirmRequired;
	}

	/**
	 * Getter for dialOutEnabled member.
	 * 
	 * @return
	 */
	public Boolean getDialOutEnabled() {
		return dialOutEnabled;
	}

	/**
	 * Getter for dialOutStrategy member.
	 * 
	 * @return
	 * @uml.property name="dialOutStrategy"
	 */
	public final DialOutStrategy getDialOutStrategy() {
		return dialOutStrategy;
	}

	/**
	 * Getter for outgoingCallNumber member.
	 * 
	 * @return
	 */
	public String getOutgoingCallNumber() {
		return outgoingCallNumber;
	}

	/**
	 * Getter for selfDialOutEnabled member.
	 * 
	 * @return
	 */
	public Boolean getSelfDialOutEnabled() {
		return selfDialOutEnabled;
	}

	/**
	 * Setter for dialOutCallRetryCount member.
	 * 
	 * @param dialOutCallRetryCount
	 * @uml.property name="dialOutCallRetryCount"
	 */
	public void setDialOutCallRetryCount(Integer dialOutCallRetryCount) {
		this.dialOutCallRetryCount = dialOutCallRetryCount;
	}

	/**
	 * Setter for dialOutCallRetryDelay member.
	 * 
	 * @param dialOutCallRetryDelay
	 * @uml.property name="dialOutCallRetryDelay"
	 */
	public void setDialOutCallRetryDelay(Integer dialOutCallRetryDelay) {
		this.dialOutCallRetryDelay = dialOutCallRetryDelay;
	}

	/**
	 * Setter for dialOutCalleeConfirmRequired member.
	 * 
	 * @param dialOutCalleeConfirmRequired
	 */
	public void setDialOutCalleeConfirmRequired(
			Boolean dialOutCalleeConfirmRequired) {
		this.dialOutCalleeConfirmRequired = dialOutCalleeConfirmRequired;
	}

	/**
	 * Setter for dialOutEnabled member.
	 * 
	 * @param dialOutEnabled
	 */
	public void setDialOutEnabled(Boolean dialOutEnabled) {
		this.dialOutEnabled = dialOutEnabled;
	}

	/**
	 * Setter for dialOutStrategy member.
	 * 
	 * @param dialOutStrategy
	 * @uml.property name="dialOutStrategy"
	 */
	public void setDialOutStrategy(DialOutStrategy dialOutStrategy) {
		this.dialOutStrategy = dialOutStrategy;
	}

	/**
	 * Setter for outgoingCallNumber member.
	 * 
	 * @param outgoingCallNumber
	 */
	public void setOutgoingCallNumber(String outgoingCallNumber) {
		this.outgoingCallNumber = outgoingCallNumber;
	}

	/**
	 * Setter for selfDialOutEnabled member.
	 * 
	 * @param selfDialOutEnabled
	 */
	public void setSelfDialOutEnabled(Boolean selfDialOutEnabled) {
		this.selfDialOutEnabled = selfDialOutEnabled;
	}

}
