/*
 * Extends the patient context with an encounter identifier, written to the parcel after all parent
 * fields. The encounter itself is looked up on demand from SessionManager. The lookup uses the
 * organization, user and patient resolved by the parent classes, so its result depends on what the
 * session holds at call time.
 */
package com.brivitra.patientengagement.core.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.Objects;

public abstract class EncounterContext extends PatientContext implements Parcelable {

    public String encounterIdentifier;

    public EncounterContext() {}

    public EncounterContext(String orgIdentifier, String userIdentifier, String patientIdentifier, String encounterIdentifier) {
        super(orgIdentifier, userIdentifier, patientIdentifier);
        this.encounterIdentifier = encounterIdentifier;
    }

    public EncounterContext(Parcel in) {
        super(in);
        // Must come after super(in) so the read order matches writeToParcel, where
        // encounterIdentifier is written last.
        encounterIdentifier = in.readString();
    }

    public Encounter getEncounter() {
        IPEOrganization organization = getOrganization();
        Person user = getUser();
        Patient patient = getPatient();

        // If any parent lookup fails, this returns null without querying the session for the
        // encounter.
        if (organization == null || user == null || patient == null) {
            return null;
        }

        return SessionManager.get().getEncounter(organization.getIdentifier(), user.getIdentifier(), patient.getIdentifier(), encounterIdentifier);
    }

    @Override
    public int hashCode() {
        // Falls back from the encounter's universal identifier to its plain identifier, then to an
        // empty string when no encounter is found or both are null or blank. Each getEncounter
        // call repeats the session lookup.
        String encounterUniversalIdentifier = "";
        if (getEncounter() != null) {
            if (!StringUtils2.isNullOrWhiteSpace(getEncounter().getUniversalIdentifier())) {
                encounterUniversalIdentifier = getEncounter().getUniversalIdentifier();
            } else if (!StringUtils2.isNullOrWhiteSpace(getEncounter().getIdentifier())) {
                encounterUniversalIdentifier = getEncounter().getIdentifier();
            }
        }
        return Objects.hash(_userIdentifier, _orgIdentifier, _patientIdentifier, encounterUniversalIdentifier);
    }

    public boolean isSameEncounter(EncounterContext other) {
        if (other == null) {
            return false;
        }
        // True only when isSamePatient matches user, organization and patient and the encounter
        // identifiers also match.
        return isSamePatient(other) && StringUtils2.isEqual(other.encounterIdentifier, this.encounterIdentifier);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(encounterIdentifier);
    }
}
