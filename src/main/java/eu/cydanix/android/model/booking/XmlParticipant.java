/*
 * Holds one conference participant of a booking as a mutable bean that Gson can fill from JSON,
 * with a no-argument constructor and setters for binding and getters for reading. Besides the
 * identity and contact fields, it carries a nested notification object, a role enum and a boxed
 * dial-out flag. XmlReservation's copy constructor calls this class's copy constructor on each
 * participant, so a copied reservation holds its own participant objects.
 */
package eu.cydanix.android.model.booking;

import com.google.gson.annotations.SerializedName;

import eu.cydanix.android.model.enums.ConferenceParticipantRoles;

public class XmlParticipant
{
    private String id;
    /**
     * Gson reads and writes this field under the JSON key "notifications" rather than the field
     * name. Renaming the Java field leaves the wire format unchanged, but changing this string
     * does not.
     */
    @SerializedName("notifications")
    private XmlNotificationInfo notificationInfo;
    private String pin;
    private String company;
    private String name;
    private ConferenceParticipantRoles role;
    private String function;
    private String phone;
    private String phoneAlternative;
    /**
     * Boxed Boolean, so it has three states: true, false and unset (null). Any caller that unboxes
     * it must handle null.
     */
    private Boolean dialOut;
    private String onlineJoinLink;
    private String contactId;

    public XmlParticipant()
    {
    }

    /**
     * Copies field by field through the getters. Strings, the role enum and the Boolean are
     * immutable, so sharing their references is enough. The notification object is the one mutable
     * member, so it goes through XmlNotificationInfo's copy constructor and the copy gets a new
     * instance. A null toCopy throws NullPointerException at the first getter.
     */
    public XmlParticipant(XmlParticipant toCopy)
    {
        id = toCopy.getId();
        notificationInfo = new XmlNotificationInfo(toCopy.getNotificationInfo());
        pin = toCopy.getPin();
        company = toCopy.getCompany();
        name = toCopy.getName();
        role = toCopy.getRole();
        function = toCopy.getFunction();
        phone = toCopy.getPhone();
        phoneAlternative = toCopy.getPhoneAlternative();
        dialOut = toCopy.getDialOut();
        onlineJoinLink = toCopy.getOnlineJoinLink();
        contactId = toCopy.getContactId();
    }

    /**
     * Stores every argument as given, without copying, so the notificationInfo object passed in
     * stays shared with the caller. Nothing is checked, so any argument may be null.
     */
    public XmlParticipant(String id,
                          XmlNotificationInfo notificationInfo,
                          String pin,
                          String company,
                          String name,
                          ConferenceParticipantRoles role,
                          String function,
                          String phone,
                          String phoneAlternative,
                          Boolean dialOut,
                          String onlineJoinLink,
                          String contactId)
    {
        this.id = id;
        this.notificationInfo = notificationInfo;
        this.pin = pin;
        this.company = company;
        this.name = name;
        this.role = role;
        this.function = function;
        this.phone = phone;
        this.phoneAlternative = phoneAlternative;
        this.dialOut = dialOut;
        this.onlineJoinLink = onlineJoinLink;
        this.contactId = contactId;
    }

    public final String getCompany()
    {
        return company;
    }

    public String getContactId()
    {
        return contactId;
    }

    public final Boolean getDialOut()
    {
        return dialOut;
    }

    public final String getFunction()
    {
        return function;
    }

    public final String getId()
    {
        return id;
    }

    public final String getName()
    {
        return name;
    }

    public final XmlNotificationInfo getNotificationInfo()
    {
        return notificationInfo;
    }

    public final String getOnlineJoinLink()
    {
        return onlineJoinLink;
    }

    public final String getPhone()
    {
        return phone;
    }

    public final String getPhoneAlternative()
    {
        return phoneAlternative;
    }

    public final String getPin()
    {
        return pin;
    }

    public final ConferenceParticipantRoles getRole()
    {
        return role;
    }

    public void setCompany(final String company)
    {
        this.company = company;
    }

    public void setContactId(final String contactId)
    {
        this.contactId = contactId;
    }

    public void setDialOut(final Boolean dialOut)
    {
        this.dialOut = dialOut;
    }

    public void setFunction(final String function)
    {
        this.function = function;
    }

    public void setId(final String id)
    {
        this.id = id;
    }

    public void setName(final String name)
    {
        this.name = name;
    }

    public void setNotificationInfo(final XmlNotificationInfo notificationInfo)
    {
        this.notificationInfo = notificationInfo;
    }

    public void setOnlineJoinLink(final String onlineJoinLink)
    {
        this.onlineJoinLink = onlineJoinLink;
    }

    public void setPhone(final String phone)
    {
        this.phone = phone;
    }

    public void setPhoneAlternative(final String phoneAlternative)
    {
        this.phoneAlternative = phoneAlternative;
    }

    public void setPin(final String pin)
    {
        this.pin = pin;
    }

    public void setRole(final ConferenceParticipantRoles role)
    {
        this.role = role;
    }
}
