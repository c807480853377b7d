/*
 * Keeps one process-wide record of organizations, their users, those users' patients and the
 * patients' encounters, in insertion-ordered maps keyed by identifiers joined with "|". The
 * getContext overloads cascade: each deeper one first calls the shallower one, so recording an
 * encounter also records its patient, user and organization, and makes that organization current.
 * Lookups return copies of the stored lists, never the lists themselves. The public methods that
 * touch the maps or the current organization are synchronized on the single instance; the theme is
 * held beside them and read statically.
 */
package com.brivitra.patientengagement.core.session;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in session of the patient engagement components: the organizations, their users, the
 * users' patients and the patients' encounters, looked up by identifier from the contexts. Each
 * getContext call with objects records them in the session and makes that organization current.
 */
public class SessionManager {

    /**
     * The constructor is private, so every caller shares these maps through get().
     */
    private static final SessionManager INSTANCE = new SessionManager();

    @Nullable
    private IPETheme _theme;

    /**
     * A later put with the same identifier replaces the stored object; LinkedHashMap keeps the
     * first insertion order.
     */
    private final Map<String, IPEOrganization> _organizations = new LinkedHashMap<>();
    private final Map<String, List<SessionUser>> _users = new LinkedHashMap<>();
    /**
     * Keyed by organization and user identifiers joined, e.g. "org1|user7".
     */
    private final Map<String, List<Patient>> _patients = new LinkedHashMap<>();
    /**
     * Keyed by organization, user and patient identifiers joined, e.g. "org1|user7|pat3".
     */
    private final Map<String, List<Encounter>> _encounters = new LinkedHashMap<>();
    /**
     * Set by every getContext that takes objects, and so by updatePatients and updateEncounters;
     * while null, getContext() returns null.
     */
    @Nullable
    private String _currentOrganizationIdentifier;

    private SessionManager() {
    }

    public static SessionManager get() {
        return INSTANCE;
    }

    /**
     * The theme of the organization the session is signed in to, or null when there is none.
     */
    @Nullable
    public static IPETheme getThemeForCurrentOrganization() {
        return INSTANCE._theme;
    }

    public void setTheme(@Nullable IPETheme theme) {
        _theme = theme;
    }

    /**
     * The context of the organization the session is on, or null before any.
     */
    @Nullable
    public synchronized OrganizationContext getContext() {
        // A new context object on each call, carrying only the identifier.
        return _currentOrganizationIdentifier == null ? null : new OrganizationContext(_currentOrganizationIdentifier);
    }

    public synchronized UserContext getContext(IPEOrganization organization, SessionUser user) {
        // The organization is recorded and made current before the user is added, so a returned
        // user context names an organization the session holds.
        addOrganization(organization);
        addTo(_users, organization.getIdentifier(), user);
        return new UserContext(organization.getIdentifier(), user.getIdentifier());
    }

    public synchronized PatientContext getContext(IPEOrganization organization, SessionUser user, Patient patient) {
        // Calling the shallower overload first also records the organization and user.
        getContext(organization, user);
        addTo(_patients, key(organization.getIdentifier(), user.getIdentifier()), patient);
        return new PatientContext(organization.getIdentifier(), user.getIdentifier(), patient.getIdentifier());
    }

    public synchronized BedsideContext getContext(IPEOrganization organization, SessionUser user, Patient patient, Encounter encounter) {
        getContext(organization, user, patient);
        addTo(_encounters, key(organization.getIdentifier(), user.getIdentifier(), patient.getIdentifier()), encounter);
        return new BedsideContext(organization.getIdentifier(), user.getIdentifier(), patient.getIdentifier(), encounter.getIdentifier());
    }

    /**
     * Replaces the user's patients with the given list.
     */
    public synchronized void updatePatients(IPEOrganization organization, SessionUser user, List<? extends Patient> patients) {
        getContext(organization, user);
        // Unlike addTo, this replaces the whole list, so patients missing from the new list are
        // dropped; the copy keeps later changes to the caller's list out of the session.
        _patients.put(key(organization.getIdentifier(), user.getIdentifier()), new ArrayList<>(patients));
    }

    /**
     * Adds the encounters to the patient's, each in place of one of the same identifier.
     */
    public synchronized void updateEncounters(IPEOrganization organization, SessionUser user, Patient patient, List<? extends Encounter> encounters) {
        // Each encounter passes through the four-argument getContext, which records organization,
        // user and patient again each time; an empty list records nothing at all, not even the
        // organization.
        for (Encounter encounter : encounters) {
            getContext(organization, user, patient, encounter);
        }
    }

    @Nullable
    public synchronized IPEOrganization getOrganization(String organizationIdentifier) {
        return _organizations.get(organizationIdentifier);
    }

    public synchronized List<SessionUser> getUsers(IPEOrganization organization) {
        // A null organization gives an empty list; otherwise a copy, so the caller's changes do
        // not reach the session.
        return organization == null ? new ArrayList<>() : listOf(_users, organization.getIdentifier());
    }

    @Nullable
    public synchronized SessionUser getUser(String organizationIdentifier, String userIdentifier) {
        // An unknown organization gives an empty list and so null.
        return find(listOf(_users, organizationIdentifier), userIdentifier);
    }

    public synchronized List<Patient> getPatients(IPEOrganization organization, SessionUser user) {
        if (organization == null || user == null) {
            return new ArrayList<>();
        }
        return listOf(_patients, key(organization.getIdentifier(), user.getIdentifier()));
    }

    @Nullable
    public synchronized Patient getPatient(String organizationIdentifier, String userIdentifier, String patientIdentifier) {
        return find(listOf(_patients, key(organizationIdentifier, userIdentifier)), patientIdentifier);
    }

    public synchronized List<Encounter> getEncounters(IPEOrganization organization, SessionUser user, Patient patient) {
        if (organization == null || user == null || patient == null) {
            return new ArrayList<>();
        }
        return listOf(_encounters, key(organization.getIdentifier(), user.getIdentifier(), patient.getIdentifier()));
    }

    @Nullable
    public synchronized Encounter getEncounter(String organizationIdentifier, String userIdentifier, String patientIdentifier, String encounterIdentifier) {
        for (Encounter encounter : listOf(_encounters, key(organizationIdentifier, userIdentifier, patientIdentifier))) {
            // The requested identifier is the receiver of equals, so a null identifier matches
            // nothing and gives null.
            if (encounterIdentifier != null && encounterIdentifier.equals(encounter.getIdentifier())) {
                return encounter;
            }
        }
        return null;
    }

    private void addOrganization(IPEOrganization organization) {
        _organizations.put(organization.getIdentifier(), organization);
        // The current organization is the one most recently recorded, not the one most recently
        // looked up.
        _currentOrganizationIdentifier = organization.getIdentifier();
    }

    private static String key(String... identifiers) {
        // Example: key("org1", "user7") gives "org1|user7".
        return String.join("|", identifiers);
    }

    private static <T> List<T> listOf(Map<String, List<T>> map, String key) {
        List<T> list = map.get(key);
        // A missing key gives a fresh empty list, never null; a present one is copied.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private static <T extends Person> T find(List<T> persons, String identifier) {
        for (T person : persons) {
            // The first match in insertion order wins.
            if (person.getIdentifier().equals(identifier)) {
                return person;
            }
        }
        return null;
    }

    /**
     * Adds the item to the list under the key, in place of one with the same identifier.
     */
    private static <T> void addTo(Map<String, List<T>> map, String key, T item) {
        List<T> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        // Matching by identifier and setting in place keeps the old position, e.g. adding a new p2
        // to [p1, p2, p3] swaps index 1 and leaves the size at 3.
        String identifier = identifierOf(item);
        for (int i = 0; i < list.size(); i++) {
            if (identifierOf(list.get(i)).equals(identifier)) {
                list.set(i, item);
                return;
            }
        }
        list.add(item);
    }

    private static String identifierOf(Object item) {
        // Anything not a Person is cast to Encounter; String.valueOf turns its identifier into
        // text so both kinds compare as strings.
        return item instanceof Person ? ((Person) item).getIdentifier() : String.valueOf(((Encounter) item).getIdentifier());
    }
}
