/*
 * Holds one reason for an encounter, a name plus whether it is the principal reason. Gson fills it
 * from JSON, and it is passed between components as a Parcelable. toString returns the name alone,
 * so any code that turns the object into a string shows just that text.
 */
package com.brivitra.patientengagement.mychartnow.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EncounterReason implements Parcelable {
    @SerializedName("Name")
    private String _name;
    @SerializedName("IsPrincipal")
    private boolean _principal;

    public String getName() {
        return _name;
    }

    public boolean isPrincipal() {
        return _principal;
    }

    public EncounterReason() { }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return _name;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(_name);
        // The boolean travels as a single byte, 1 or 0, and the parcel constructor treats any
        // nonzero byte as true. The constructor must read fields in the same order they are
        // written here.
        out.writeByte((byte) (_principal ? 1 : 0));
    }

    public static final Creator<EncounterReason> CREATOR = new Creator<EncounterReason>() {
        @Override
        public EncounterReason createFromParcel(Parcel parcel) {
            return new EncounterReason(parcel);
        }

        @Override
        public EncounterReason[] newArray(int i) {
            return new EncounterReason[i];
        }
    };

    private EncounterReason(Parcel in) {
        _name = in.readString();
        _principal = in.readByte() != 0;
    }
}
