/*
 * A parcelable encounter context that adds no fields of its own. It reuses the parent constructors
 * and parcel layout. Equality is narrowed to objects whose runtime class is exactly
 * BedsideContext, comparing the user, organization, patient and encounter identifiers.
 */
package com.brivitra.patientengagement.core.session;

import android.os.Parcel;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

public class BedsideContext extends EncounterContext {

    public BedsideContext() {}

    public BedsideContext(String orgIdentifier, String userIdentifier, String patientIdentifier, String encounterIdentifier) {
        super(orgIdentifier, userIdentifier, patientIdentifier, encounterIdentifier);
    }

    public BedsideContext(Parcel in) {
        super(in);
    }

    /**
     * Parcelable requires this creator to rebuild instances through the Parcel constructor, which
     * reads fields in the same order writeToParcel writes them.
     */
    public static final Creator<BedsideContext> CREATOR = new Creator<BedsideContext>() {
        @Override
        public BedsideContext createFromParcel(Parcel in) {
            return new BedsideContext(in);
        }

        @Override
        public BedsideContext[] newArray(int size) {
            return new BedsideContext[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        // getClass is used instead of instanceof, so an instance of any other class, including a
        // subclass, is never equal even with identical identifiers.
        if (obj.getClass().equals(BedsideContext.class)) {
            BedsideContext adtContextObj = (BedsideContext) obj;
            return (StringUtils2.isEqual(adtContextObj._userIdentifier, _userIdentifier)
                    && StringUtils2.isEqual(adtContextObj._orgIdentifier, _orgIdentifier)
                    && StringUtils2.isEqual(adtContextObj._patientIdentifier, _patientIdentifier)
                    && StringUtils2.isEqual(adtContextObj.encounterIdentifier, encounterIdentifier));
        } else {
            // Only objects of exactly this class can be equal.
            return false;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only delegates, so the parcel holds exactly the EncounterContext fields.
        super.writeToParcel(dest, flags);
    }
}
