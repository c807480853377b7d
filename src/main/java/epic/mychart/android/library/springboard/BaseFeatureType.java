/*
 * Each constant pairs a title string resource with an optional server feature bit and a list of
 * security point names. Each also offers three separate checks: the current person's points, the
 * server's services, and a signed-in session. All three read AppEnvironment at call time, so their
 * answers follow sign-in, sign-out and person changes.
 */
package epic.mychart.android.library.springboard;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2014;
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2016;
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2017;
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2018;
import com.brivitra.patientengagement.authentication.login.models.IFeatureBit;
import com.brivitra.patientengagement.authentication.login.models.MyChartPerson;
import com.brivitra.patientengagement.core.session.Person;

import epic.mychart.android.library.R;
import epic.mychart.android.library.general.AppEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The library's features: each has its title, the security points of which the current person
 * needs one (none: open to everyone), and the web service the organization's server must offer
 * (none: every server has it).
 */
public enum BaseFeatureType {
    /**
     * The second argument is the server feature bit, null for no server check; any strings after
     * it are security points, none meaning no security check.
     */
    ACCOUNT_SETTINGS(R.string.wp_feature_account_settings, null),
    /**
     * Holding any one of these three points is enough.
     */
    BILLING_ACCOUNTS_LIST(R.string.wp_feature_billing_accounts, null, "ACCOUNTINQUIRY", "HBACCOUNTINQUIRY", "SBOACCOUNTINQUIRY"),
    HEALTH_SUMMARY(R.string.wp_feature_health_summary, null),
    INSURANCE_LEGACY(R.string.wp_feature_insurance, EpicServicesAvailable2014.Insurance),
    LETTERS(R.string.wp_feature_letters, EpicServicesAvailable2018.MO_LETTERS),
    LOGOUT(R.string.wp_feature_logout, null),
    /**
     * Needs both the server's GetMedications service and the MEDSREVIEW point.
     */
    MEDICATIONS_LIST(R.string.wp_feature_medications, EpicServicesAvailable2014.GetMedications, "MEDSREVIEW"),
    MESSAGES_LIST(R.string.wp_feature_messages, null),
    PATIENT_ESTIMATES(R.string.wp_feature_patient_estimates, EpicServicesAvailable2017.PATIENT_ESTIMATES, "PATIENTESTIMATES"),
    QUESTIONNAIRES(R.string.wp_feature_questionnaires, null),
    QUICKSCHEDULE(R.string.wp_feature_quick_schedule, null),
    TEST_RESULTS_LIST(R.string.wp_feature_test_results, EpicServicesAvailable2016.TEST_RESULTS_LIST, "LABDETAILS"),
    TRACK_MY_HEALTH(R.string.wp_feature_track_my_health, EpicServicesAvailable2014.PatientEnteredFlowsheets),
    /**
     * Turned away by isFeatureEnabled whatever the other checks say.
     */
    UNSUPPORTED(R.string.wp_feature_unsupported, null),
    WEB_SCHEDULE_APPOINTMENT(R.string.wp_feature_schedule_appointment, null);

    @StringRes
    private final int nameResId;
    @Nullable
    private final IFeatureBit serverFeature;
    /**
     * Unmodifiable, so callers of getSecurityPointStrings can't change a list that every user of
     * the constant shares.
     */
    private final List<String> securityPoints;

    BaseFeatureType(@StringRes int nameResId, @Nullable IFeatureBit serverFeature, String... securityPoints) {
        this.nameResId = nameResId;
        this.serverFeature = serverFeature;
        // A constant with no extra strings gets an empty array here, hence an empty list.
        this.securityPoints = Collections.unmodifiableList(Arrays.asList(securityPoints));
    }

    public String getName(Context context) {
        return context.getString(nameResId);
    }

    public List<String> getSecurityPointStrings() {
        return securityPoints;
    }

    /**
     * Whether the current person may use the feature: they hold one of its security points.
     */
    public boolean isSecurityEnabled() {
        // No points: open to everyone, without looking up the person.
        if (securityPoints.isEmpty()) {
            return true;
        }
        Person person = AppEnvironment.getCurrentPerson();
        // No current person, or one that is not a MyChartPerson, fails whenever points are listed.
        return person instanceof MyChartPerson && MyChartPerson.hasAtLeastOneOf(securityPoints, (MyChartPerson) person);
    }

    /**
     * Whether the organization's server offers the feature's web service.
     */
    public boolean isServerSupported() {
        // A null bit skips the lookup, so ACCOUNT_SETTINGS is always supported.
        return serverFeature == null || AppEnvironment.isServiceAvailable(serverFeature);
    }

    /**
     * Features open only inside a signed-in session.
     */
    public boolean isFeatureEnabled() {
        // Looks only at the signed-in user; security and server support are separate calls.
        return this != UNSUPPORTED && AppEnvironment.getCurrentUser() != null;
    }
}
