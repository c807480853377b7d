package epic.mychart.android.library.general;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.login.models.IFeatureBit;
import com.brivitra.patientengagement.authentication.login.models.MyChartPatient;
import com.brivitra.patientengagement.authentication.login.models.MyChartPerson;
import com.brivitra.patientengagement.authentication.login.models.MyChartUser;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;

import java.util.Collections;
import java.util.List;

import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.alerts.models.AlertModel;

/**
 * The library's signed-in session: the MyChart user who signed in (this object, one at a time)
 * and, through it, the patient now selected and the web services their organization's server
 * offers. Every accessor gives null (or false) while no one is signed in.
 */
public class AppEnvironment extends MyChartUser {

    @Nullable
    private static AppEnvironment currentUser;

    public AppEnvironment() {
    }

    /**
     * The signed-in user, or null.
     */
    @Nullable
    public static AppEnvironment getCurrentUser() {
        return currentUser;
    }

    /**
     * Starts (user) or ends (null) the signed-in session.
     */
    public static void setCurrentUser(@Nullable AppEnvironment user) {
        currentUser = user;
    }

    /**
     * The patient the user now acts for, or null.
     */
    @Nullable
    public static MyChartPatient getCurrentPatient() {
        return currentUser == null ? null : currentUser.getPatient();
    }

    /**
     * The index of the selected patient in the user's patient list, or -1 while no one is signed
     * in.
     */
    public static int getCurrentPatientIndex() {
        return currentUser == null ? -1 : currentUser.getSelectedPatientIndex();
    }

    /**
     * The alerts loaded for the user's patient at the index (0: the user's own record).
     */
    public List<AlertModel> getAlerts(int patientIndex) {
        return AlertManager.getInstance().getAlerts(getPatient(patientIndex));
    }

    /**
     * The environment a web app session is opened for: the selected patient's index (the web
     * screen looks the patient up by it).
     */
    public static int getEnvironmentType() {
        return getCurrentPatientIndex();
    }

    /**
     * The patients the signed-in user may act for; empty while no one is signed in.
     */
    public static List<MyChartPatient> getAllPatients() {
        return currentUser == null ? Collections.<MyChartPatient>emptyList() : currentUser.getPatientData();
    }

    /**
     * The person the screens are about: the selected patient, else the user.
     */
    @Nullable
    public static MyChartPerson getCurrentPerson() {
        MyChartPatient patient = getCurrentPatient();
        return patient != null ? patient : currentUser;
    }

    /**
     * Whether the organization's server offers the web service of this feature bit.
     */
    public static boolean isServiceAvailable(IFeatureBit featureBit) {
        return MyChartPerson.featureAvailable(featureBit, currentUser);
    }

    /**
     * Whether the person holds the security point of this feature code.
     */
    public static boolean isFeatureAvailable(String featureCode, @Nullable Person person) {
        return MyChartPerson.hasSecurityPoint(featureCode, person);
    }

    /**
     * The organization the session is signed in to, or null.
     */
    @Nullable
    public static IPEOrganization getCurrentOrganization() {
        OrganizationContext context = getOrgContext();
        return context == null ? null : context.getOrganization();
    }

    @Nullable
    public static OrganizationContext getOrgContext() {
        return SessionManager.get().getContext();
    }

    @Nullable
    public static UserContext getCurrentUserContext() {
        IPEOrganization organization = getCurrentOrganization();
        if (organization == null || currentUser == null) {
            return null;
        }
        return SessionManager.get().getContext(organization, currentUser);
    }

    @Nullable
    public static PatientContext getPatientContext() {
        IPEOrganization organization = getCurrentOrganization();
        MyChartPatient patient = getCurrentPatient();
        if (organization == null || patient == null) {
            return null;
        }
        return SessionManager.get().getContext(organization, currentUser, patient);
    }
}
