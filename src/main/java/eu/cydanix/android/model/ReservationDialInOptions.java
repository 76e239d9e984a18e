/*
 * Holds six on/off flags, one for each kind of dial-in number (caller paid, international caller
 * paid, freecall, international freecall, shared cost, VoIP), and parcels them as one boolean
 * array. ReservationData's XML constructor sets each flag from the reservation's list of dial-up
 * number types, and a new instance starts with all flags false.
 */
package eu.cydanix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReservationDialInOptions implements Parcelable {

    public static final Parcelable.Creator<ReservationDialInOptions> CREATOR = new Parcelable.Creator<ReservationDialInOptions>() {

        @Override
        public ReservationDialInOptions createFromParcel(final Parcel source) {
            final ReservationDialInOptions options = new ReservationDialInOptions();
            // The array length must equal the six values that writeToParcel writes, because
            // Parcel.readBooleanArray rejects a length mismatch. b[0] to b[5] follow the same
            // order as the write.
            final boolean[] b = new boolean[6];
            source.readBooleanArray(b);
            options.setCallerPaid(b[0]);
            options.setInternationalCallerPaid(b[1]);
            options.setFreecall(b[2]);
            options.setInternationalFreecall(b[3]);
            options.setSharedCost(b[4]);
            options.setVoip(b[5]);
            return options;
        }

        @Override
        public ReservationDialInOptions[] newArray(int size) {
            return new ReservationDialInOptions[size];
        }

    };

    private boolean callerPaid;
    private boolean internationalCallerPaid;
    private boolean freecall;
    private boolean internationalFreecall;
    private boolean sharedCost;
    private boolean voip;

    public ReservationDialInOptions() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isCallerPaid() {
        return callerPaid;
    }

    public boolean isFreecall() {
        return freecall;
    }

    public boolean isInternationalCallerPaid() {
        return internationalCallerPaid;
    }

    public boolean isInternationalFreecall() {
        return internationalFreecall;
    }

    public boolean isSharedCost() {
        return sharedCost;
    }

    public boolean isVoip() {
        return voip;
    }

    public void setCallerPaid(boolean callerPaid) {
        this.callerPaid = callerPaid;
    }

    public void setFreecall(boolean freecall) {
        this.freecall = freecall;
    }

    public void setInternationalCallerPaid(boolean internationalCallerPaid) {
        this.internationalCallerPaid = internationalCallerPaid;
    }

    public void setInternationalFreecall(boolean internationalFreecall) {
        this.internationalFreecall = internationalFreecall;
    }

    public void setSharedCost(boolean sharedCost) {
        this.sharedCost = sharedCost;
    }

    public void setVoip(boolean voip) {
        this.voip = voip;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Each flag's position in this array is the wire format, so a new flag means extending
        // both this array and the six-element read in createFromParcel.
        dest.writeBooleanArray(new boolean[] { callerPaid, internationalCallerPaid, freecall, internationalFreecall,
                sharedCost, voip });
    }

}
