/*
 * Adds a user identifier to the organization context, with parcel order organization then user.
 * The user, their patients and the combined person list are resolved through SessionManager on
 * each call. getUser returns null when the organization lookup fails. Equality uses isSameUser on
 * an exact class match, and hashCode combines both identifiers.
 */
package com.brivitra.patientengagement.core.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class UserContext extends OrganizationContext implements Parcelable {

    String _userIdentifier;

    public UserContext() {}

    public UserContext(String orgIdentifier, String userIdentifier) {
        super(orgIdentifier);
        _userIdentifier = userIdentifier;
    }

    public UserContext(Parcel in) {
        super(in);
        // Read after the organization identifier to mirror writeToParcel.
        _userIdentifier = in.readString();
    }

    public static final Creator<UserContext> CREATOR = new Creator<UserContext>() {
        @Override
        public UserContext createFromParcel(Parcel in) {
            return new UserContext(in);
        }

        @Override
        public UserContext[] newArray(int size) {
            return new UserContext[size];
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

        // Exact class match, so a PatientContext or other subclass never equals a UserContext.
        if (obj.getClass().equals(UserContext.class)) {
            UserContext userContextObj = (UserContext) obj;
            return isSameUser(userContextObj);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // With organization hash h1 and user hash h2 the result is 31 * h1 + h2. A null identifier
        // contributes 0, so both null gives 0.
        int result = _orgIdentifier != null ? _orgIdentifier.hashCode() : 0;
        result = 31 * result + (_userIdentifier != null ? _userIdentifier.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(_userIdentifier);
    }

    public SessionUser getUser() {
        IPEOrganization organization = getOrganization();
        // Stops before querying for the user when the organization cannot be resolved.
        if (organization == null) {
            return null;
        }
        return SessionManager.get().getUser(organization.getIdentifier(), _userIdentifier);
    }

    public boolean hasProxySubjects() {
        // Counts persons, not patients. For example, a user added as a person plus one patient
        // gives 2 and true, while a user with a linked patient and one patient in the list gives 1
        // and false.
        return getPersonList().size() > 1;
    }

    public List<Patient> getPatients() {
        return SessionManager.get().getPatients(getOrganization(), getUser());
    }

    /**
     * Returns a list of Persons accessible in the current organization. This list contains the user as a person object
     * and the proxy subjects.
     */
    public List<Person> getPersonList() {
        List<Person> persons = new ArrayList<>();
        // The user becomes a person only when found, without a linked patient and not restricted
        // to proxy subject access. Each getUser call repeats the session lookup.
        if (getUser() != null && getUser().getPatient() == null && !getUser().isRestrictedToProxySubjectAccess()) {
            // This user is not a proxy, so we need to add it to the list of Persons.
            persons.add(getUser());
        }

        // A null or empty patient list adds nothing, so the returned list is never null but may be
        // empty.
        if (getPatients() != null && getPatients().size() > 0) {
            persons.addAll(getPatients());
        }

        return persons;
    }

    public boolean isSameUser(UserContext other) {
        if (other == null) {
            return false;
        }

        // Compares only the user and organization identifiers, ignoring any fields added by
        // subclasses.
        boolean haveSameUser = (StringUtils2.isEqual(other._userIdentifier, _userIdentifier)
                && StringUtils2.isEqual(other._orgIdentifier, _orgIdentifier));
        return haveSameUser;
    }
}
