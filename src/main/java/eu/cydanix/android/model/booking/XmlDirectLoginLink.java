package eu.cydanix.android.model.booking;

/**
 * Holds the moderator and participant direct login links.
 *
 */
public class XmlDirectLoginLink {
	
	/**
	 * Direct login link for the moderator.
	 * 
	 * @uml.property name="moderatorLink"
	 */
	private String moderatorLink;
	
	/**
	 * Direct login link for participants.
	 * 
	 * @uml.property name="participantLink"
	 */
	private String participantLink;
	
	/**
	 * Leaves both links null until set. There is no copy constructor, so copies are made with the
	 * two-argument constructor.
	 */
	public XmlDirectLoginLink() {
		
	}
	
	/**
	 * Constructor with parameters for initializing
	 * all members to the given values.
	 * 
	 * @param moderatorLink
	 * @param participantLink
	 */
	public XmlDirectLoginLink(String moderatorLink, String participantLink) {
		// Both arguments are Strings, so passing them in the wrong order still compiles. The
		// moderator link comes first.
		this.moderatorLink = moderatorLink;
		this.participantLink = participantLink;
	}

	/**
	 * Getter for moderatorLink member.
	 * 
	 * @return 
	 * @uml.property name="moderatorLink"
	 */
	public final String getModeratorLink() {
		return moderatorLink;
	}

	/**
	 * Getter for participantLink member.
	 * 
	 * @return 
	 * @uml.property name="participantLink"
	 */
	public final String getParticipantLink() {
		return participantLink;
	}

	/**
	 * Setter for moderatorLink member.
	 * 
	 * @param moderatorLink 
	 * @uml.property name="moderatorLink"
	 */
	public void setModeratorLink(String moderatorLink) {
		this.moderatorLink = moderatorLink;
	}

	/**
	 * Setter for participantLink member.
	 * 
	 * @param participantLink 
	 * @uml.property name="participantLink"
	 */
	public void setParticipantLink(String participantLink) {
		this.participantLink = participantLink;
	}

}
