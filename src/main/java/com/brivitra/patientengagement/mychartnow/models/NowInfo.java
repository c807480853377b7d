/*
 * Wraps the encounter and onboarding message that arrive together. Gson parses it, and the welcome
 * popup receives it as a single Parcelable extra. getNowContextId returns NowContextID.None when
 * there is no encounter, but can still return null when the encounter has no context id.
 */
package com.brivitra.patientengagement.mychartnow.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NowInfo implements Parcelable {
    @SerializedName("Encounter")
    private NowEncounter _encounter;
    @SerializedName("OnboardingMessage")
    private String _onboardingMessage;

    public NowEncounter getEncounter() {
        return _encounter;
    }

    public NowContextID getNowContextId() {
        if (_encounter != null) {
            return _encounter.getNowContextId();
        }

        return NowContextID.None;
    }

    public String getOnboardingMessage() {
        return _onboardingMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(_encounter, flags);
        out.writeString(_onboardingMessage);
    }

    public static final Creator<NowInfo> CREATOR = new Creator<NowInfo>() {
        @Override
        public NowInfo createFromParcel(Parcel parcel) {
            return new NowInfo(parcel);
        }

        @Override
        public NowInfo[] newArray(int i) {
            return new NowInfo[i];
        }
    };

    private NowInfo(Parcel in) {
        // NowEncounter's class loader is needed to recreate the nested parcelable. A null
        // encounter written by writeParcelable reads back as null.
        _encounter = in.readParcelable(NowEncounter.class.getClassLoader());
        _onboardingMessage = in.readString();
    }
}
