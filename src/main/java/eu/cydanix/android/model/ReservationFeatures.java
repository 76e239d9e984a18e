/*
 * Collects a reservation's optional features: cost center, size limit, security code, two online
 * flags, and three nested option objects for joining, dial-out and dial-in. writeToParcel and
 * CREATOR.createFromParcel share one fixed order: cost center, size limit, security code, the two
 * flags as a boolean array, then the accession, dial-out and dial-in options as nested
 * parcelables. The nullable size limit passes through the parcel as an int, with -1 standing for
 * null.
 */
package eu.cydanix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReservationFeatures implements Parcelable {

    public static final Parcelable.Creator<ReservationFeatures> CREATOR = new Parcelable.Creator<ReservationFeatures>() {

        @Override
        public ReservationFeatures createFromParcel(final Parcel source) {
            final String cc = source.readString();
            final int sl = source.readInt();
            // The security code may be null; Parcel.readString returns null for a string written
            // as null, so a missing code stays missing.
            final String sc = source.readString();
            final ReservationFeatures features = new ReservationFeatures();
            features.setCostCenter(cc);
            // A null limit was written as -1, so -1 reads back as null.
            features.setSizeLimit(sl == -1 ? null : sl);
            features.setSecurityCode(sc);

            // Two booleans, list first and then chat, matching the array in writeToParcel.
            final boolean[] b = new boolean[2];
            source.readBooleanArray(b);
            features.setParticipantListEnabled(b[0]);
            features.setParticipantChatEnabled(b[1]);

            // options were written with writeParcelable, so they are read back the same way
            final ReservationAccessionOptions ao = source.readParcelable(ReservationAccessionOptions.class.getClassLoader());
            final ReservationDialOutOptions dop = source.readParcelable(ReservationDialOutOptions.class.getClassLoader());
            final ReservationDialInOptions dip = source.readParcelable(ReservationDialInOptions.class.getClassLoader());
            // The setters can run in any order here; only the reads above have to follow the write
            // order.
            features.setAccessionOptions(ao);
            features.setDialInOptions(dip);
            features.setDialOutOptions(dop);

            return features;
        }

        @Override
        public ReservationFeatures[] newArray(final int size) {
            return new ReservationFeatures[size];
        }

    };

    /**
     * The cost center starts empty rather than null, while the security code and size limit start
     * null, meaning not set.
     */
    private String costCenter = "";
    /**
     * Null means no limit. Once parcelled, a stored -1, such as ReservationData's fallback, cannot
     * be told apart from null: both are written as -1 and read back as null.
     */
    private Integer sizeLimit;
    private String securityCode;
    private boolean participantListEnabled;
    private boolean participantChatEnabled;
    /**
     * The three option objects start with their own defaults, so a fresh instance returns non-null
     * options unless a setter is given null.
     */
    private ReservationAccessionOptions accessionOptions = new ReservationAccessionOptions();
    private ReservationDialOutOptions dialOutOptions = new ReservationDialOutOptions();
    private ReservationDialInOptions dialInOptions = new ReservationDialInOptions();

    public ReservationFeatures() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ReservationAccessionOptions getAccessionOptions() {
        return accessionOptions;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public ReservationDialInOptions getDialInOptions() {
        return dialInOptions;
    }

    public ReservationDialOutOptions getDialOutOptions() {
        return dialOutOptions;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public Integer getSizeLimit() {
        return sizeLimit;
    }

    public boolean isParticipantChatEnabled() {
        return participantChatEnabled;
    }

    public boolean isParticipantListEnabled() {
        return participantListEnabled;
    }

    public void setAccessionOptions(ReservationAccessionOptions accessionOptions) {
        this.accessionOptions = accessionOptions;
    }

    public void setCostCenter(final String costCenter) {
        this.costCenter = costCenter;
    }

    public void setDialInOptions(ReservationDialInOptions dialInOptions) {
        this.dialInOptions = dialInOptions;
    }

    public void setDialOutOptions(ReservationDialOutOptions dialOutOptions) {
        this.dialOutOptions = dialOutOptions;
    }

    public void setParticipantChatEnabled(boolean participantChatEnabled) {
        this.participantChatEnabled = participantChatEnabled;
    }

    public void setParticipantListEnabled(boolean participantListEnabled) {
        this.participantListEnabled = participantListEnabled;
    }

    public void setSecurityCode(final String securityCode) {
        this.securityCode = securityCode;
    }

    public void setSizeLimit(final Integer sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(costCenter);
        // Unboxes only when the value is non-null; for example, a limit of 50 writes 50 and null
        // writes -1.
        dest.writeInt(sizeLimit == null ? -1 : sizeLimit);
        dest.writeString(securityCode);
        dest.writeBooleanArray(new boolean[] { participantListEnabled, participantChatEnabled });
        // The nested options come last, in the order accession, dial-out, dial-in, and
        // createFromParcel reads them back in the same order.
        dest.writeParcelable(accessionOptions, flags);
        dest.writeParcelable(dialOutOptions, flags);
        dest.writeParcelable(dialInOptions, flags);
    }

}
