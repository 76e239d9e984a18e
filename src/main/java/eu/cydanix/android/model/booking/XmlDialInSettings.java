package eu.cydanix.android.model.booking;

import com.google.gson.annotations.SerializedName;

import eu.cydanix.android.model.enums.DialupPhoneNumberType;
import eu.cydanix.android.model.enums.SecurityCodeMode;

import java.util.ArrayList;
import java.util.List;

public class XmlDialInSettings {

    private Boolean dialInEnabled;

    private Boolean dialInWaitingRoomEnabled;

    private String dialInSecurityCode;

    /**
     * 
     * @uml.property name="dialInSecurityCodeMode"
     */
    private SecurityCodeMode dialInSecurityCodeMode;

    /**
     * Gson reads and writes this field under the key "dial-in-phone-number-suppressed", not under
     * the field name. Renaming the Java field keeps the key, but changing the annotation changes
     * the mapping.
     */
    @SerializedName("dial-in-phone-number-suppressed")
    private Boolean phoneNumberSuppressed;

    /**
     * Starts as an empty array, so a default-constructed instance holds no null here. Gson uses
     * the key "dial-in-phone-number-types".
     */
    @SerializedName("dial-in-phone-number-types")
    private DialupPhoneNumberType[] dialupPhoneNumberTypes = new DialupPhoneNumberType[0];

    private Boolean grantAccessByPhoneNumberAllowed;

    /**
     * Starts as an empty mutable list. The copy constructor iterates the source's list, so it must
     * not be null there.
     */
    private List<String> directDialInPhoneNumbers = new ArrayList<String>();

    public XmlDialInSettings() {

    }

    /**
     * Copy constructor
     * 
     * @param dialInSettings
     */
    public XmlDialInSettings(XmlDialInSettings dialInSettings) {
        this.dialInEnabled = dialInSettings.getDialInEnabled();
        this.dialInWaitingRoomEnabled = dialInSettings
                .getDialInWaitingRoomEnabled();
        this.dialInSecurityCode = dialInSettings.getDialInSecurityCode();
        // The source's security code mode must be non-null, otherwise name() throws
        // NullPointerException.
        this.dialInSecurityCodeMode = SecurityCodeMode
                .valueOf(dialInSettings.getDialInSecurityCodeMode().name());
        this.phoneNumberSuppressed = dialInSettings
                .getPhoneNumberSuppressed();
        // A null source array is skipped, which leaves this copy with the empty array from the
        // field initializer. Copying therefore turns null into empty.
        if (dialInSettings.getDialupPhoneNumberTypes() != null) {
            // Allocates a fresh array of the same length. The enum elements can be shared, but
            // writes to one array never show up in the other. For example, a source with 2 types
            // gives a new 2-element array holding the same constants.
            this.dialupPhoneNumberTypes = new DialupPhoneNumberType[dialInSettings
                    .getDialupPhoneNumberTypes().length];
            for (int i = 0; i < this.dialupPhoneNumberTypes.length; i++) {
                this.dialupPhoneNumberTypes[i] = dialInSettings
                        .getDialupPhoneNumberTypes()[i];
            }
        }
        this.grantAccessByPhoneNumberAllowed = dialInSettings
                .getGrantAccessByPhoneNumberAllowed();
        // Fills this instance's own list, so the copy and the source share no list. Throws
        // NullPointerException if the source list was set to null.
        for (String number : dialInSettings.getDirectDialInPhoneNumbers()) {
            this.directDialInPhoneNumbers.add(number);
        }
    }

    /**
     * Constructor with parameters. Initialize all members.
     * 
     * @param dialInEnabled
     * @param dialInWaitingRoomEnabled
     * @param dialInSecurityCode
     * @param dialInSecurityCodeMode
     * @param phoneNumberSuppressed
     * @param dialupPhoneNumberTypes
     * @param grantAccessByPhoneNumberAllowed
     * @param directDialInPhoneNumbers
     */
    public XmlDialInSettings(Boolean dialInEnabled,
            Boolean dialInWaitingRoomEnabled, String dialInSecurityCode,
            SecurityCodeMode dialInSecurityCodeMode,
            Boolean phoneNumberSuppressed,
            DialupPhoneNumberType[] dialupPhoneNumberTypes,
            Boolean grantAccessByPhoneNumberAllowed,
            List<String> directDialInPhoneNumbers) {
        // Stores the array and list by reference, so edits the caller makes to them afterwards are
        // seen here.
        this.dialInEnabled = dialInEnabled;
        this.dialInWaitingRoomEnabled = dialInWaitingRoomEnabled;
        this.dialInSecurityCode = dialInSecurityCode;
        this.dialInSecurityCodeMode = dialInSecurityCodeMode;
        this.phoneNumberSuppressed = phoneNumberSuppressed;
        this.dialupPhoneNumberTypes = dialupPhoneNumberTypes;
        this.grantAccessByPhoneNumberAllowed = grantAccessByPhoneNumberAllowed;
        this.directDialInPhoneNumbers = directDialInPhoneNumbers;
    }

    /**
     * Getter for dialInEnabled member.
     * 
     * @return
     */
    public Boolean getDialInEnabled() {
        return dialInEnabled;
    }

    /**
     * Getter for dialInSecurityCode member.
     * 
     * @return
     * @uml.property name="dialInSecurityCode"
     */
    public final String getDialInSecurityCode() {
        return dialInSecurityCode;
    }

    /**
     * Getter for dialInSecurityCodeMode member.
     * 
     * @return
     * @uml.property name="dialInSecurityCodeMode"
     */
    public final SecurityCodeMode getDialInSecurityCodeMode() {
        return dialInSecurityCodeMode;
    }

    /**
     * Getter for dialInWaitingRoomEnabled member.
     * 
     * @return 
     * @uml.property name="dialInWaitingRoomEnabled"
     */
    public final Boolean getDialInWaitingRoomEnabled() {
        return dialInWaitingRoomEnabled;
    }

    /**
     * Getter for dialupPhoneNumberTypes member.
     * 
     * @return 
     * @uml.property name="dialupPhoneNumberTypes"
     */
    public DialupPhoneNumberType[] getDialupPhoneNumberTypes() {
        // Returns the internal array itself, so writing into it changes this instance.
        return dialupPhoneNumberTypes;
    }

    /**
     * Getter for directDialInPhoneNumbers member.
     * 
     * @return
     * @uml.property name="directDialInPhoneNumbers"
     */
    public List<String> getDirectDialInPhoneNumbers() {
        return directDialInPhoneNumbers;
    }

    /**
     * Getter for grantAccessByPhoneNumberAllowed member.
     * 
     * @return
     * @uml.property name="grantAccessByPhoneNumberAllowed"
     */
    public Boolean getGrantAccessByPhoneNumberAllowed() {
        return grantAccessByPhoneNumberAllowed;
    }

    /**
     * Getter for phoneNumberSuppressed member.
     * 
     * @return
     * @uml.property name="phoneNumberSuppressed"
     */
    public Boolean getPhoneNumberSuppressed() {
        return phoneNumberSuppressed;
    }

    /**
     * Setter for dialInEnabled member.
     * 
     * @param dialInEnabled
     */
    public void setDialInEnabled(Boolean dialInEnabled) {
        this.dialInEnabled = dialInEnabled;
    }

    /**
     * Setter for phoneNumberSuppressed member.
     * 
     * @param phoneNumberSuppressed
     * @uml.property name="phoneNumberSuppressed"
     */
    public void setDialInPhoneNumberSuppressed(Boolean phoneNumberSuppressed) {
        // This setter is named after the serialized key rather than after the field it writes.
        this.phoneNumberSuppressed = phoneNumberSuppressed;
    }

    /**
     * Setter for dialupPhoneNumberTypes member.
     * 
     * @param dialupPhoneNumberTypes
     * @uml.property name="dialupPhoneNumberTypes"
     */
    public void setDialInPhoneNumberTypes(
            DialupPhoneNumberType[] dialupPhoneNumberTypes) {
        this.dialupPhoneNumberTypes = dialupPhoneNumberTypes;
    }

    /**
     * Setter for dialInSecurityCode member.
     * 
     * @param dialInSecurityCode
     * @uml.property name="dialInSecurityCode"
     */
    public void setDialInSecurityCode(String dialInSecurityCode) {
        this.dialInSecurityCode = dialInSecurityCode;
    }

    /**
     * Setter for dialInSecurityCodeMode member.
     * 
     * @param dialInSecurityCodeMode
     * @uml.property name="dialInSecurityCodeMode"
     */
    public void setDialInSecurityCodeMode(
            SecurityCodeMode dialInSecurityCodeMode) {
        this.dialInSecurityCodeMode = dialInSecurityCodeMode;
    }

    /**
     * Setter for dialInWaitingRoomEnabled member.
     * 
     * @param dialInWaitingRoomEnabled
     * @uml.property name="dialInWaitingRoomEnabled"
     */
    public void setDialInWaitingRoomEnabled(
            Boolean dialInWaitingRoomEnabled) {
        this.dialInWaitingRoomEnabled = dialInWaitingRoomEnabled;
    }

    /**
     * Setter for directDialInPhoneNumbers member.
     * 
     * @param directDialInPhoneNumbers
     * @uml.property name="directDialInPhoneNumbers"
     */
    public void setDirectDialInPhoneNumbers(
            List<String> directDialInPhoneNumbers) {
        this.directDialInPhoneNumbers = directDialInPhoneNumbers;
    }

    /**
     * Setter for grantAccessByPhoneNumberAllowed member.
     * 
     * @param grantAccessByPhoneNumberAllowed
     * @uml.property name="grantAccessByPhoneNumberAllowed"
     */
    public void setGrantAccessByPhoneNumberAllowed(
            Boolean grantAccessByPhoneNumberAllowed) {
        this.grantAccessByPhoneNumberAllowed = grantAccessByPhoneNumberAllowed;
    }

}
