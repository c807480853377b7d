package com.brivitra.patientengagement.core.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.List;
import java.util.Objects;

public class PatientContext extends UserContext implements Parcelable {

    String _patientIdentifier;

    public PatientContext() {}

    public PatientContext(String orgIdentifier, String userIdentifier, String patientIdentifier) {
        super(orgIdentifier, userIdentifier);
        _patientIdentifier = patientIdentifier;
    }

    public PatientContext(Parcel in) {
        super(in);
        // Read after the organization and user fields to mirror writeToParcel.
        _patientIdentifier = in.readString();
    }

    public static final Creator<PatientContext> CREATOR = new Creator<PatientContext>() {
        @Override
        public PatientContext createFromParcel(Parcel in) {
            return new PatientContext(in);
        }

        @Override
        public PatientContext[] newArray(int size) {
            return new PatientContext[size];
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

        // Exact class match, so an encounter context for the same patient never equals this one.
        if (obj.getClass().equals(PatientContext.class)) {
            PatientContext patContextObj = (PatientContext) obj;
            return (isSamePatient(patContextObj));
        } else {
            return false;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(_patientIdentifier);
    }

    public List<Encounter> getEncounters() {
        IPEOrganization organization = getOrganization();
        SessionUser user = getUser();
        Patient patient = getPatient();

        // Returns null, not an empty list, when any lookup fails.
        if (organization == null || user == null || patient == null) {
            return null;
        }

        return SessionManager.get().getEncounters(organization, user, patient);
    }

    public Patient getPatient() {
        IPEOrganization organization = getOrganization();
        Person user = getUser();

        if (organization == null || user == null) {
            return null;
        }

        return SessionManager.get().getPatient(organization.getIdentifier(), user.getIdentifier(), _patientIdentifier);
    }

    @Override
    public int hashCode() {
        // Uses the same three identifiers that isSamePatient compares, so equal contexts hash
        // alike.
        return Objects.hash(_userIdentifier, _orgIdentifier, _patientIdentifier);
    }

    /**
     * Determines whether the patient is a proxy patient.
     *
     * @return Boolean indicating whether this patient context represents a patient that is not the user's own linked patient.
     */
    public boolean isPatientProxy() {
        // If we didn't find a user, we should assume that it's a proxy patient.
        SessionUser user = getUser();
        if (user == null) {
            return true;
        }

        // A user without a linked patient is treated as a proxy.
        if (getUser().getPatient() == null) {
            return true;
        }

        // If the patient context we're looking at is not the same as the user who's logged in...
        return !(getUser().getPatient() == getPatient());
    }

    public boolean isSamePatient(PatientContext other) {
        if (other == null) {
            return false;
        }

        // Encounter identifiers are not considered, so contexts for different encounters of one
        // patient match.
        boolean haveSamePatient = (StringUtils2.isEqual(other._userIdentifier, _userIdentifier)
                && StringUtils2.isEqual(other._orgIdentifier, _orgIdentifier)
                && StringUtils2.isEqual(other._patientIdentifier, _patientIdentifier));
        return haveSamePatient;
    }
}
