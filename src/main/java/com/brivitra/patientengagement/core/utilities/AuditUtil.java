/*
 * Collects audit and usage-logging codes and sends them to the web service. FeatureTrackingMetric
 * values go through logFeatureUse, which sends only when an application component, a user context
 * and an organization supporting FEATURE_USAGE_LOGGING are all present. E1M entries follow a fixed
 * order: createEntry captures the current user and patient, addMnemonic attaches name-value pairs,
 * and writeEntriesToE1M stamps each entry with the current time and sends the list. Both paths
 * look up the same ApplicationComponent from ComponentRegistry and return silently when it is
 * absent. LogType and CommandActionType only map names to integer codes.
 */
package com.brivitra.patientengagement.core.utilities;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IndexedPatient;
import com.brivitra.patientengagement.core.session.Patient;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebRequest;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * Class to hold audit methods on the Patient Engagement framework.
 * </p>
 */
public class AuditUtil {

    /**
     * Each constant carries an explicit code returned by getValue, which is not its ordinal. The
     * codes skip numbers such as 73 and 100 and jump from 122 to 138, so code that stores or
     * compares these values must use getValue.
     */
    public enum LogType {

        /**
         * Don't log
         */
        DoNotLog(-1),

        Other(0),

        Login(1),

        Medication(2),

        Allergies(3),

        LabResults(4),

        Immunizations(5),

        HealthMaintenance(6),

        HealthSnapshot(7),

        Histories(8),

        EncounterReview(9),

        Demographics(10),

        ProblemList(11),

        AppointmentReview(12),

        AccountInquiry(13),

        Messaging(14),

        ReferralReview(15),

        WalletCard(16),

        Insurance(17),

        AuditTrail(18),

        ChangePassword(19),

        Logout(20),

        PatientNotes(21),

        TermsandConditions(22),

        AccountPayment(23),

        AppointmentSchedule(24),

        AppointmentAutoschedule(25),

        AppointmentCancel(26),

        AppointmentConfirm(27),

        ClassesReview(28),

        ClassesSchedule(29),

        ReferralRequest(30),

        CustomerServiceRequest(31),

        MedicalAdviceRequest(32),

        MedicationRenewalRequest(33),

        HealthMaintenanceSchedule(34),

        AddressChangeRequest(35),

        ContextRelavancy(36),

        ProviderSearch(37),

        ProviderDetails(38),

        DrivingDirections(39),

        RecentPayments(40),

        LabTests(41),

        AccountDetails(42),

        BenefitDetails(43),

        AppointmentDetails(44),

        EncounterDetails(45),

        PHRAllergies(46),

        PHRHealthissues(47),

        PHRImmunizations(48),

        PHRInsurance(49),

        PHRMeds(50),

        PHRProviders(51),

        Claims(52),

        Eligibility(53),

        CCLIST(54),

        CCCSummary(55),

        CRMSummary(56),

        PatPrefs(57),

        ProfileReview(58),

        ProfileChange(59),

        GlucoList(60),

        GlucoMeter(61),

        PatientReport(62),

        Letters(63),

        PrefsUpdate(64),

        PasswordHint(65),

        IPAdmissions(66),

        ProxyAccess(67),

        SwitchContext(68),

        RevokeProxyAccess(69),

        ProxySignup(70),

        AccountSignup(71),

        AccountSignupForProxyUse(72),

        HBAccountDetails(74),

        HospitalAccountDetails(75),

        HospitalStatementDetails(76),

        ResultComponentGraphing(77),

        FlowsheetReportsList(78),

        FlowsheetReportDetail(79),

        CoverageView(80),

        PasswordResetQuesAns(81),

        HistoryQuestionnaire(82),

        PatientEnteredFlowsheet(83),

        PBStatementDetails(84),

        HealthPlanAccessControl(85),

        HealthPlanAddDep(86),

        HealthPlanTermDep(87),

        HealthPlanTermCvg(88),

        HealthPlanOpenEnrollApplication(89),

        HealthPlanRequest(90),

        HealthPlandetail(91),

        HealthPlanSelectPeriod(92),

        HealthPlanSelectApplication(93),

        HealthPlanChgAddr(94),

        HealthPlanChgPCP(95),

        HealthPlanMemDemog(96),

        ViewTicketList(97),

        AppointmentDirCancel(98),

        Questionnaire(99),

        ViewScan(101),

        ProxyEnter(102),

        ProxyExit(103),

        GetPCP(104),

        EVisitPayment(105),

        GrowthChart(106),

        CopayPayment(107),

        PatInitQuestionnaire(108),

        EVisit(109),

        CreditCardManagement(110),

        AlertsRetrievedByRemoteSystem(111),

        LoginFromRemoteSystem(112),

        RemoteCharts(113),

        SwitchToRemoteSite(114),

        DownloadCCD(115),

        CreateExternalLink(116),

        RemoveExternalLink(117),

        SendDocumentToRemoteSystem(118),

        UpdateInsurance(119),

        UpdateAllergies(120),

        UpdateMedications(121),

        UpdateProblems(122),

        SwitchLocale(138),

        StreamingStatusUpdate(145),

        ViewDocument(184),

        DeclineTermsAndConditions(246);

        private int value;

        LogType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Enum for command action types
     */
    public enum CommandActionType {
        /**
         * Get maps to 1 and Put to 2 through getValue.
         */
        Get(1),
        Put(2);

        // The value of CommandActionType
        private int value;

        // Simple constructor for initializing value
        CommandActionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes are sent as the metric argument by logFeatureUse. UNKNOWN holds -1 and the other codes
     * are sparse, so only fromValue maps a number back to a constant.
     */
    public enum FeatureTrackingMetric {
        UNKNOWN(-1),

        SHOW_GLUCOSE_TRENDS(81146),

        HEALTH_CONNECT_BACKGROUND_ACCESS_PD_SHOWN(81271),

        HEALTH_CONNECT_BACKGROUND_ACCESS_PD_ACCEPTED(81272),

        HEALTH_CONNECT_BACKGROUND_ACCESS_PERMISSION_REQUESTED(81274),

        HEALTH_CONNECT_BACKGROUND_ACCESS_PERMISSION_GRANTED(81275),


        MOBILE_PRINT(320127),

        MOBILE_GO_TO_SIGNUP(320266),

        MOBILE_GO_TO_LOGIN_PAGE(320267),

        MOBILE_JUMP_TO_ACCOUNT(320268),

        EPIC_FUN_FACTS(324080),

        ;

        private int _value;

        FeatureTrackingMetric(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * Linear scan comparing the codes of all constants; for example, fromValue(81146) returns
         * SHOW_GLUCOSE_TRENDS.
         */
        public static FeatureTrackingMetric fromValue(int value) {
            for (FeatureTrackingMetric metric : values()) {
                if (metric.getValue() == value) {
                    return metric;
                }
            }
            // An unmatched code yields null, not UNKNOWN; only -1 maps to UNKNOWN.
            return null;
        }
    }

    public static void logFeatureUse(FeatureTrackingMetric metric) {
        // Passes null metadata, which is forwarded unchanged to the web request.
        logFeatureUse(metric, null);
    }

    /**
     * The metric must be non-null because its code is read when the request is built; metaDataList
     * may be null.
     */
    public static void logFeatureUse(FeatureTrackingMetric metric, List<Object> metaDataList) {
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        // Without an application component or a current user context, the call returns without
        // logging and without error.
        if (appComponent == null) {
            return;
        }

        UserContext userContext = appComponent.getCurrentUserContext();

        if (userContext == null) {
            return;
        }

        IPEOrganization organization = userContext.getOrganization();
        // Sending also needs an organization that reports the usage-logging feature; a null
        // organization, or one without the feature, is skipped the same way.
        if (organization != null &&
                organization.isFeatureAvailable(SupportedFeature.FEATURE_USAGE_LOGGING)) {
            // The API call returns a request that is cast to WebRequest and run here; the metric
            // is sent as its integer code.
            WebRequest request = (WebRequest) WebServiceClient.getApi().logFeatureUse(userContext, metric.getValue(), metaDataList);
            request.run();
        }
    }

    /**
     * The entry snapshots the current user and patient when it is created, so create it while the
     * relevant patient context is active.
     */
    public static E1MAuditLogEntry createEntry(E1MEntryType type) {
        return new E1MAuditLogEntry(type);
    }

    public static void writeEntriesToE1M(List<E1MAuditLogEntry> entries) {
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        // Returns before stamping when there is no component or user context, so the entries are
        // left unchanged and nothing is sent.
        if (appComponent == null || appComponent.getCurrentUserContext() == null) {
            return;
        }

        // Each entry gets its own Date created during the loop, replacing any time set earlier
        // with setActionDateTime; an empty list still results in a request.
        for (E1MAuditLogEntry entry : entries) {
            E1MAuditLogEntry.stampActionDateTime(entry, new Date());
        }

        WebRequest request = (WebRequest) WebServiceClient.getApi().logE1MAudits(appComponent.getCurrentUserContext(), entries);
        request.run();
    }

    public static void writeEntryToE1M(E1MAuditLogEntry entry) {
        // Wraps the single entry in an immutable list and sends it through the same path.
        writeEntriesToE1M(Collections.singletonList(entry));
    }

    public enum E1MEntryType {
        DOCUMENT_DETAILS_DOWNLOADED("WPAUD_DOC_GETDOC_DOWNLOAD"),
        DOCUMENT_DETAILS_VIEWED("WPAUD_DOC_GETDOC"),
        ACTIVITY_OPENED_IN_BROWSER("WPAUD_ACTIVITY_OPEN_IN_BROWSER");
        private String _descriptor;

        E1MEntryType(String descriptor) {
            _descriptor = descriptor;
        }

        /**
         * Static accessor for the private descriptor; a null type throws because the field is read
         * directly.
         */
        public static String getDescriptor(E1MEntryType type) {
            return type._descriptor;
        }
    }

    /**
     * Serialized with Gson under the SerializedName keys rather than the Java field names;
     * instances come only from createEntry because the constructor is private.
     */
    public static class E1MAuditLogEntry {
        @SerializedName("WprId")
        private String _wprId;

        @SerializedName("PatientIndex")
        private String _patientIndex;

        @SerializedName("IsSystemLevelEvent")
        private boolean _isSystemLevelEvent;

        @SerializedName("ActionDateTime")
        private Date _actionDateTime;

        @SerializedName("Mnemonics")
        private List<Mnemonic> _mnemonics;

        @SerializedName("DefinitionDescriptor")
        private String _definitionDescriptor;

        private E1MAuditLogEntry(E1MEntryType type) {
            ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
            // When no application component is registered, the user, patient and time fields keep
            // their defaults (null and false), and only the mnemonic list and the descriptor are
            // set.
            if (appComponent != null) {
                UserContext userContext = appComponent.getCurrentUserContext();
                PatientContext patientContext = appComponent.getCurrentPatientContext();
                Person user = userContext != null ? userContext.getUser() : null;
                Patient patient = patientContext != null ? patientContext.getPatient() : null;

                _wprId = user != null ? user.getIdentifier() : null;
                // Only an IndexedPatient yields an index, written as a decimal string; for
                // example, index 3 becomes "3", and any other patient type gives null.
                _patientIndex = patient instanceof IndexedPatient ? Integer.toString(((IndexedPatient) patient).getPatientIndex()) : null;
                _isSystemLevelEvent = false;
                // The time stays null until writeEntriesToE1M or setActionDateTime supplies it.
                _actionDateTime = null;
            }

            // Initialised even when no component is registered, so addMnemonic works on any entry.
            _mnemonics = new ArrayList<>();
            _definitionDescriptor = E1MEntryType.getDescriptor(type);
        }

        /**
         * Delegates to the final setter, so a subclass cannot change how the stamp is applied.
         */
        public static void stampActionDateTime(E1MAuditLogEntry entry, Date date) {
            entry.setActionDateTime(date);
        }

        public final void setActionDateTime(Date date) {
            _actionDateTime = date;
        }

        /**
         * Mnemonics are kept in insertion order, and duplicate names are not merged.
         */
        public void addMnemonic(String name, String value) {
            _mnemonics.add(new Mnemonic(name, value));
        }
    }

    public static class Mnemonic {
        @SerializedName("Name")
        private String _name;

        @SerializedName("Value")
        private String _value;

        public Mnemonic(String name, String value) {
            _name = name;
            _value = value;
        }

        /**
         * No-argument constructor that Gson can use to create instances during deserialization.
         */
        private Mnemonic() {
        }
    }
}
