/*
 * Holds an organization identifier as the root of the context hierarchy and writes it as the only
 * parcel string. Subclasses call super first and then append their own fields, so parcel order
 * runs from organization outward. The live organization and its users are resolved through
 * SessionManager on each call rather than stored.
 */
package com.brivitra.patientengagement.core.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.List;

public class OrganizationContext implements Parcelable {

    /**
     * Package-private so subclasses in this package compare and hash it directly.
     */
    String _orgIdentifier;

    public OrganizationContext() {}

    public OrganizationContext(String orgIdentifier) {
        _orgIdentifier = orgIdentifier;
    }

    public OrganizationContext(Parcel in) {
        _orgIdentifier = in.readString();
    }

    public static final Creator<OrganizationContext> CREATOR = new Creator<OrganizationContext>() {
        @Override
        public OrganizationContext createFromParcel(Parcel in) {
            return new OrganizationContext(in);
        }

        @Override
        public OrganizationContext[] newArray(int size) {
            return new OrganizationContext[size];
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

        // Requires an exact class match, so a subclass context never equals a plain
        // OrganizationContext with the same identifier.
        if (obj.getClass().equals(OrganizationContext.class)) {
            OrganizationContext orgContextObj = (OrganizationContext) obj;
            return StringUtils2.isEqual(orgContextObj._orgIdentifier, _orgIdentifier);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null identifier hashes to 0.
        return _orgIdentifier != null ? _orgIdentifier.hashCode() : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_orgIdentifier);
    }

    public IPEOrganization getOrganization() {
        return SessionManager.get().getOrganization(this._orgIdentifier);
    }

    /**
     * Retrieves all users who are assigned to this organization
     *
     * @return list of {@link SessionUser} objects assigned to this organization
     */
    public List<SessionUser> getUsers() {
        // Resolves the organization first and passes that object, not the identifier, to the users
        // lookup.
        return SessionManager.get().getUsers(getOrganization());
    }
}
