/*
 * Implements the component interfaces that other feature modules call, and serves each call by
 * forwarding it to this app's own managers: session state (AppEnvironment, SessionManager,
 * WebServer.currentServer), stored preferences (AppPreferences, PreferenceUtils), login and
 * secondary-login helpers, and screen factories. The access checks return a ComponentAccessResult,
 * and most intent getters call their check first and return null unless it yields ACCESS_ALLOWED.
 * The billing and estimates web screens share buildWebArgs, which picks the user and patient
 * context, and buildFragmentArguments, which packs the web fragment's arguments. Many methods read
 * global mutable state, such as the current server and current user, so their results change with
 * login, logout and patient switching. Several onboarding getters also write their stored flag as
 * a side effect, so the order in which they run matters.
 */
package epic.mychart.android.library.utilities;

import com.brivitra.patientengagement.authentication.login.models.MyChartPatient;
import com.brivitra.patientengagement.core.utilities.ApplicationUrlUtils;
import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse;
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2017;
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2019;
import com.brivitra.patientengagement.authentication.login.utilities.BiometricUtils;
import com.brivitra.patientengagement.authentication.models.LoadPhonebookEntriesResponse;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ApplicationType;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.IH2GManageMyAccountComponentAPI;
import com.brivitra.patientengagement.core.component.IMessagingComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.deeplink.DeepLinkContext;
import com.brivitra.patientengagement.core.model.OrganizationData;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager;
import com.brivitra.patientengagement.core.permissions.PermissionCallback;
import com.brivitra.patientengagement.core.permissions.PermissionGroup;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.IndexedPatient;
import com.brivitra.patientengagement.core.session.Patient;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.PhonebookEntry;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.session.theme.ColorProvider;
import com.brivitra.patientengagement.core.session.theme.ResourceProvider;
import com.brivitra.patientengagement.core.session.theme.styles.CardStyle;
import com.brivitra.patientengagement.core.session.theme.styles.FontStyle;
import com.brivitra.patientengagement.core.ui.H2GDataSourceFragment;
import com.brivitra.patientengagement.core.utilities.AlertUtil;
import com.brivitra.patientengagement.core.utilities.InternalErrors;
import com.brivitra.patientengagement.core.utilities.AuditUtil;
import com.brivitra.patientengagement.core.utilities.PrintUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;
import com.brivitra.patientengagement.core.utilities.file.FileDownloadCallback;
import com.brivitra.patientengagement.core.utilities.tooltips.ToolTipManager;
import com.brivitra.patientengagement.core.webservice.WebServiceCompleteListener;
import com.brivitra.patientengagement.homepage.header.Strings;

import epic.mychart.android.library.R;
import epic.mychart.android.library.accountsettings.AccountSettingsHelper;
import epic.mychart.android.library.accountsettings.BiometricSetupHelper;
import epic.mychart.android.library.accountsettings.PasswordChangeActivity;
import epic.mychart.android.library.accountsettings.accountsettings.passcode.PasscodeCapturedWorkflowView;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.api.classes.WPAPIActivity;
import epic.mychart.android.library.api.classes.WPAPIApplication;
import epic.mychart.android.library.api.classes.WPAPIUserManager;
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier;
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus;
import epic.mychart.android.library.api.interfaces.listeners.IWPProminentDisclosureListener;
import epic.mychart.android.library.appointments.FutureAppointmentFragment;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.billing.BillingFragmentManager;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.customactivities.MyChartActivity;
import epic.mychart.android.library.customobjects.CustomObject;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.customobjects.PhonebookList;
import epic.mychart.android.library.customobjects.PortraitDrawable;
import epic.mychart.android.library.community.CommunityLoadingManager;
import epic.mychart.android.library.general.AccessResult;
import epic.mychart.android.library.general.AppEnvironment;
import epic.mychart.android.library.general.AuditLogEntry;
import epic.mychart.android.library.general.DeepLinkManager;
import epic.mychart.android.library.general.ThemeProvider;
import epic.mychart.android.library.general.theme.BrandedColorsMap;
import epic.mychart.android.library.general.theme.BrandingTheme;
import epic.mychart.android.library.general.theme.LegacyThemeHelper;
import epic.mychart.android.library.healthadvisories.HealthAdvisoryMarkCompleteActivity;
import epic.mychart.android.library.healthlinks.HealthConnectUtils;
import epic.mychart.android.library.healthlinks.HealthLinksHandler;
import epic.mychart.android.library.healthsummary.HealthIssuesFragment;
import epic.mychart.android.library.location.AppointmentArrivalMonitoringManager;
import epic.mychart.android.library.location.models.MonitoredForArrivalAppointment;
import epic.mychart.android.library.locales.LanguagePickerHelper;
import epic.mychart.android.library.medications.MedicationsFragmentManager;
import epic.mychart.android.library.medications.MedicationsHelper;
import epic.mychart.android.library.messages.ComposeActivity;
import epic.mychart.android.library.preferences.MyChartPreferencesActivity;
import epic.mychart.android.library.prelogin.AccountManagementWebViewActivity;
import epic.mychart.android.library.prelogin.PreferredProvidersActivity;
import epic.mychart.android.library.prelogin.PreloginUtil;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.prelogin.organizationSelection.OrgSelectionActivity;
import epic.mychart.android.library.prelogin.phonebook.PhonebookManager;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.sharedmodel.Provider;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.springboard.ProviderDetailView;
import epic.mychart.android.library.testresults.TestResultDetailActivity;
import epic.mychart.android.library.timer.IdleTimeoutManager;
import epic.mychart.android.library.todo.PatientAssignedQuestionnaireWebViewActivity;
import epic.mychart.android.library.webapp.LoginTokenRequester;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

import javax.crypto.Cipher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implementation of a Patient Engagement component API for this application.
 */
public class MyChartRefComponentAPI
        implements IMyChartRefComponentAPI,
            com.brivitra.patientengagement.core.component.ITestResultsComponentAPI,
            com.brivitra.patientengagement.core.component.IAppointmentsComponentAPI,
            com.brivitra.patientengagement.core.component.IHealthSummaryComponentAPI,
            com.brivitra.patientengagement.core.component.IVideoVisitComponentAPI,
            com.brivitra.patientengagement.core.component.IMedicationsComponentAPI,
            IH2GManageMyAccountComponentAPI,
            ApplicationComponent,
            com.brivitra.patientengagement.core.component.IHealthAdvisoriesComponentAPI,
            com.brivitra.patientengagement.core.component.IQuestionnaireComponentAPI,
            com.brivitra.patientengagement.core.component.IBillingComponentAPI,
            IAuthenticationComponentHostingApplication {

    /**
     * Passes the patient list as it was before the update, together with the context, to
     * PatientSessionHelper. The comparison with the new list and any follow-up work happen there.
     */
    @Override
    public void onPatientsUpdated(@NonNull final List<Patient> originalPatients, @NonNull final Context context) {
        PatientSessionHelper.handlePatientsUpdated(originalPatients, context);
    }

    /**
     * Runs the shared patient bookkeeping first. It then asks the current environment to reload
     * patient data, but only when one exists and it belongs to a patient.
     */
    @Override
    public void onPatientsLoaded(@NonNull List<Patient> patients) {
        PatientSessionHelper.handlePatientsLoaded(patients);

        AppEnvironment appEnvironment = AppEnvironment.getCurrentUser();
        if (appEnvironment != null && appEnvironment.isPatient()) {
            // The reload runs with fixed arguments (null, 0, false, true). Account-level sessions,
            // where isPatient() is false, skip this reload entirely.
            appEnvironment.loadPatientData(null, 0, false, true);
        }
    }

    /**
     * Only phonebook entries that are WebServer instances can finish an initial login here. Any
     * other PhonebookEntry type goes to the not-implemented internal error, and the session is
     * never set up.
     */
    @Override
    public void onInitialLoginCompleted(@NonNull Context context,
                                        @NonNull AuthenticateResponse authResponse,
                                        @NonNull PhonebookEntry phonebookEntry,
                                        @NonNull IAuthenticationComponentAPI.LoginRequest.AuthType authType) {
        if (phonebookEntry instanceof WebServer) {
            PatientSessionHelper.handleInitialLogin(context, authResponse, (WebServer)phonebookEntry, authType);
        } else {
            InternalErrors.throwInternalAppNotImplementedError();
        }
    }

    /**
     * Records the feature code as "checking" in the shared CommunityLoadingManager singleton.
     * Later status queries will see this state.
     */
    @Override
    public void setFeatureIsCurrentlyCheckingStatus(@NonNull String featureCode) {
        CommunityLoadingManager.getInstance().setFeatureChecking(featureCode);
    }

    /**
     * Returns an entry only for a non-branded app whose custom server type is
     * CUSTOM_SERVER_WEBSERVER, and null otherwise. loadPhonebookEntries appends this entry to
     * every loaded phonebook.
     */
    @Override
    public PhonebookEntry getCustomServerPhonebookEntry(@NonNull Context context) {
        if (!MyChartManager.isBrandedApp() && WebServer.getCustomServerType() == WebServer.CustomServerType.CUSTOM_SERVER_WEBSERVER) {
            return WebServer.createCustomServer(context, "Custom Server", "Username", "Password");
        }
        return null;
    }

    /**
     * The answer comes from CommunityUtil, so this class keeps no flag of its own.
     */
    @Override
    public boolean canAsynLoadingExternalData() {
        return CommunityUtil.isAsyncLoadingAvailable();
    }

    /**
     * Not an override, so callers must hold this concrete class to use it. The answer comes from
     * CommunityUtil.
     */
    public boolean canSupportH2GPPWorkflowUpdate() {
        return CommunityUtil.isH2gppWorkflowUpdateAvailable();
    }

    @Override
    public boolean isCommunityManageMyAccountsFeatureAvailable() {
        return CommunityUtil.isManageMyAccountsAvailable();
    }

    /**
     * Settles every patient's feature loading. LOADING becomes FAILED, PARTIALLY_LOADED becomes
     * FULLY_LOADED, and any other status is left alone. For example, [LOADING, FULLY_LOADED,
     * PARTIALLY_LOADED] becomes [FAILED, FULLY_LOADED, FULLY_LOADED], and the broadcast is sent.
     * If there is no user context or the patient list is null, nothing is persisted and no
     * broadcast goes out.
     */
    @Override
    public void setAllFeaturesAsDone() {
        UserContext userContext = getCurrentUserContext();
        if (userContext != null) {
            List<Patient> patients = getCurrentUserContext().getPatients();
            if (patients == null) {
                return;
            }
            boolean patientUpdated = false;

            for (Patient patient : patients) {
                IAuthenticationComponentAPI.FeatureLoadStatus featureLoadStatus = patient.getFeatureLoadStatus();
                if (featureLoadStatus == IAuthenticationComponentAPI.FeatureLoadStatus.LOADING) {
                    patient.updateFeatureLoadStatus(IAuthenticationComponentAPI.FeatureLoadStatus.FAILED);
                    patientUpdated = true;
                } else if (featureLoadStatus == IAuthenticationComponentAPI.FeatureLoadStatus.PARTIALLY_LOADED) {
                    patient.updateFeatureLoadStatus(IAuthenticationComponentAPI.FeatureLoadStatus.FULLY_LOADED);
                    patientUpdated = true;
                }
            }

            // The patient list is written back to the session on every pass that gets this far,
            // even when no status changed. Only the broadcast below depends on patientUpdated.
            SessionManager.get().updatePatients(WebServer.currentServer, userContext.getUser(), patients);

            if (patientUpdated) {
                // The local "patientAccessesUpdated" broadcast goes out only when at least one
                // status actually moved. Listeners are not woken for a no-op pass.
                BroadcastManager.sendLocalBroadcast(getAppContext(), new Intent("patientAccessesUpdated"));
            }
        }
    }

    @Override
    public void launchCommunityLoadingStatusRequest(Context launchingContext) {
        CommunityLoadingManager.requestLoadingStatus(launchingContext);
    }

    /**
     * Adapts the full-response listener so the caller's listener receives only the list of
     * phonebook entries. On a load error it receives null.
     */
    @Override
    public void loadAllPhonebookEntries(Context context, final WebServiceCompleteListener listener) {
        loadPhonebookEntries(context,
                (WebServiceCompleteListener<LoadPhonebookEntriesResponse>) response -> deliverPhonebookEntries(listener, response));
    }

    /**
     * A null response, which the error path of loadPhonebookEntries delivers, becomes a null list
     * for the listener instead of a NullPointerException.
     */
    private static void deliverPhonebookEntries(@NonNull WebServiceCompleteListener listener, @NonNull LoadPhonebookEntriesResponse response) {
        listener.onWebServiceComplete(response == null ? null : response.getPhonebookEntries());
    }

    /**
     * Success and failure reach the listener on different threads. A loaded phonebook is posted to
     * the main looper, while an error calls the listener directly on whichever thread
     * PhonebookManager used for the callback.
     */
    @Override
    public void loadPhonebookEntries(final Context context,
                                                final WebServiceCompleteListener listener) {
        PhonebookManager.load(context, new PhonebookManager.PhonebookListener() {
            @Override
            public void onPhonebookLoaded(PhonebookList phonebookList, boolean isFromFavoritedOrgs, boolean isFromCachedData) {
                // The entries are copied into a new ArrayList, so adding the custom server entry
                // below does not change the phonebook list that PhonebookManager handed over.
                List<PhonebookEntry> entries = new ArrayList<>(phonebookList.getEntries());
                final LoadPhonebookEntriesResponse loadPhonebookEntriesResponse = new LoadPhonebookEntriesResponse(entries,
                        isFromFavoritedOrgs,
                        isFromCachedData);

                // The custom server entry, when one applies, is appended after every phonebook
                // entry. It therefore always comes last in the list.
                PhonebookEntry customServerPhonebookEntry = getCustomServerPhonebookEntry(context);

                if (customServerPhonebookEntry != null) {
                    entries.add(customServerPhonebookEntry);
                }

                // Posting through a Handler on the main Looper lets the listener touch UI without
                // its own thread hop. The handoff is asynchronous, so this callback returns before
                // the listener runs.
                new Handler(Looper.getMainLooper()).post(() -> listener.onWebServiceComplete(loadPhonebookEntriesResponse));
            }

            // On failure the error content is dropped, and the listener gets null instead of a
            // LoadPhonebookEntriesResponse.
            @Override
            public void onPhonebookError(CustomObject errorContent) {
                listener.onWebServiceComplete(null);
            }
        });
    }

    /**
     * Delegates with a null override. buildWebArgs then falls back to the current patient context
     * from AppEnvironment.
     */
    @Override
    public MyChartWebViewFragment getBillingFragment(Context context) {
        return getBillingFragment(context, null);
    }

    /**
     * Same as the billing overload: a null override makes buildWebArgs use AppEnvironment's
     * current patient context.
     */
    @Override
    public MyChartWebViewFragment getEstimatesFragment(Context context) {
        return getEstimatesFragment(context, null);
    }

    /**
     * Returns null when buildWebArgs finds no user context or no current server. Otherwise it
     * opens the "accounts" web page with a BillingFragmentManager, a CLOSE button and the
     * feature's display name as title.
     */
    @Override
    public MyChartWebViewFragment getBillingFragment(Context context, PatientContext patientContext) {
        MyChartWebArgs args = buildWebArgs("accounts", patientContext, null);
        if (args == null) {
            return null;
        }
        return MyChartWebViewFragment.newInstance(
                args,
                new BillingFragmentManager(),
                BaseFeatureType.BILLING_ACCOUNTS_LIST.getName(context),
                MyChartWebViewFragment.ButtonStyle.CLOSE,
                true);
    }

    /**
     * Same flow as getBillingFragment, but for the "patientestimates" page, and with no fragment
     * manager passed to newInstance.
     */
    @Override
    public MyChartWebViewFragment getEstimatesFragment(Context context, PatientContext overridePatContext) {
        MyChartWebArgs args = buildWebArgs("patientestimates", overridePatContext, null);
        if (args == null) {
            return null;
        }
        return MyChartWebViewFragment.newInstance(
                args,
                null,
                BaseFeatureType.PATIENT_ESTIMATES.getName(context),
                MyChartWebViewFragment.ButtonStyle.CLOSE,
                true);
    }

    /**
     * Builds the argument Bundle for a web fragment instead of a fragment instance, for callers
     * that create the fragment themselves. It returns null under the same conditions as
     * buildWebArgs.
     */
    public Bundle getFragmentArgumentsForBilling(Context context, String uri, PatientContext overridePatContext, List<String> extraRequestHeaders) {
        MyChartWebArgs args = buildWebArgs(uri, overridePatContext, extraRequestHeaders);
        if (args == null) {
            return null;
        }
        BaseFeatureType billingAccountsList = BaseFeatureType.BILLING_ACCOUNTS_LIST;
        return buildFragmentArguments(billingAccountsList.getName(context), args, billingAccountsList);
    }

    /**
     * The overload without a patient context passes null, so the current patient context is used.
     */
    @Override
    public Bundle getFragmentArgumentsForBilling(Context context, String uri, List<String> extraRequestHeaders) {
        return getFragmentArgumentsForBilling(context, uri, null, extraRequestHeaders);
    }

    /**
     * Mirrors the billing variant. Because the feature type is PATIENT_ESTIMATES,
     * buildFragmentArguments stores a plain MyChartWebViewFragmentManager.
     */
    @Override
    public Bundle getFragmentArgumentsForEstimates(Context context, String uri, PatientContext overridePatContext, List<String> extraRequestHeaders) {
        MyChartWebArgs args = buildWebArgs(uri, overridePatContext, extraRequestHeaders);
        if (args == null) {
            return null;
        }
        BaseFeatureType featureType = BaseFeatureType.PATIENT_ESTIMATES;
        return buildFragmentArguments(featureType.getName(context), args, featureType);
    }

    /**
     * Returns NOT_AUTHENTICATED when the user context, its user, its organization or the current
     * server is missing. Otherwise it checks the security points on the given patient, or on the
     * user when no patient is given or when the server lacks the home page and the account is not
     * a patient. Any one of ACCOUNTINQUIRY, HBACCOUNTINQUIRY or SBOACCOUNTINQUIRY is enough. For
     * example, if the home page is on and the patient has none of the three, the result is
     * MISSING_SECURITY even if the user holds ACCOUNTINQUIRY.
     */
    @Override
    public ComponentAccessResult hasAccessForBilling(@Nullable PatientContext patientContext) {
        UserContext userContext = SessionManager.get().getContext(WebServer.currentServer, AppEnvironment.getCurrentUser());
        if (userContext == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        Person user = userContext.getUser();
        IPEOrganization organization = userContext.getOrganization();
        if (user != null && organization != null) {
            WebServer currentServer = WebServer.currentServer;
            if (currentServer != null) {
                boolean homePageAvailable = currentServer.isFeatureAvailable(SupportedFeature.HOME_PAGE);
                Person patient = patientContext != null ? patientContext.getPatient() : null;
                // The patient's own security points decide only when a patient is present and
                // either the home page feature is on or the current account is a patient. In every
                // other case the branch below checks the user's points.
                if (patient != null && (homePageAvailable || AppEnvironment.getCurrentUser().isPatient())) {
                    if (!patient.hasSecurityPoint("ACCOUNTINQUIRY") && !patient.hasSecurityPoint("HBACCOUNTINQUIRY")
                            && !patient.hasSecurityPoint("SBOACCOUNTINQUIRY")) {
                        return ComponentAccessResult.MISSING_SECURITY;
                    }
                } else if (!user.hasSecurityPoint("ACCOUNTINQUIRY") && !user.hasSecurityPoint("HBACCOUNTINQUIRY")
                        && !user.hasSecurityPoint("SBOACCOUNTINQUIRY")) {
                    return ComponentAccessResult.MISSING_SECURITY;
                }
                return ComponentAccessResult.ACCESS_ALLOWED;
            }
        }
        return ComponentAccessResult.NOT_AUTHENTICATED;
    }

    /**
     * Needs a patient and an organization in the given context, and then only the ECHECKIN
     * security point on that patient. The logged-in user and the server are not consulted.
     */
    public ComponentAccessResult hasAccessForEcheckinActivity(@Nullable PatientContext patientContext) {
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        if (!patientContext.getPatient().hasSecurityPoint("ECHECKIN")) {
            return ComponentAccessResult.MISSING_SECURITY;
        }
        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    /**
     * Uses the same user, patient and server gate as billing, with one extra step. If the
     * PATIENT_ESTIMATES service or the web app is unavailable, the result is MISSING_SERVER_UPDATE
     * before any security point is checked. So a user without PATIENTESTIMATES on an older server
     * gets MISSING_SERVER_UPDATE, not MISSING_SECURITY.
     */
    @Override
    public ComponentAccessResult hasAccessForEstimates(@Nullable PatientContext patientContext) {
        UserContext userContext = SessionManager.get().getContext(WebServer.currentServer, AppEnvironment.getCurrentUser());
        if (userContext == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        Person user = userContext.getUser();
        IPEOrganization organization = userContext.getOrganization();
        if (user != null && organization != null && WebServer.currentServer != null) {
            if (AppEnvironment.isServiceAvailable(EpicServicesAvailable2017.PATIENT_ESTIMATES)
                    && LoginTokenRequester.isWebAppAvailable()) {
                Person patient = patientContext != null ? patientContext.getPatient() : null;
                boolean homePageAvailable = WebServer.currentServer.isFeatureAvailable(SupportedFeature.HOME_PAGE);
                if (patient != null && (homePageAvailable || AppEnvironment.getCurrentUser().isPatient())) {
                    if (!patient.hasSecurityPoint("PATIENTESTIMATES")) {
                        return ComponentAccessResult.MISSING_SECURITY;
                    }
                } else if (!user.hasSecurityPoint("PATIENTESTIMATES")) {
                    return ComponentAccessResult.MISSING_SECURITY;
                }
                return ComponentAccessResult.ACCESS_ALLOWED;
            }
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }
        return ComponentAccessResult.NOT_AUTHENTICATED;
    }

    /**
     * Defaults fullWebscreen to true.
     */
    @Override
    public DialogFragment getH2gErrorPopup(List<String> linkedOrgNames, String virtualOrgName) {
        return getH2gErrorPopup(linkedOrgNames, virtualOrgName, true);
    }

    /**
     * The two middle flags passed to H2GDataSourceFragment are fixed as false and true. Callers
     * can vary only the org names and fullWebscreen.
     */
    @Override
    public DialogFragment getH2gErrorPopup(List<String> linkedOrgNames, String virtualOrgName, boolean fullWebscreen) {
        return H2GDataSourceFragment.newInstance(linkedOrgNames, virtualOrgName, false, true, fullWebscreen);
    }

    /**
     * Returns null unless a user context exists for the current server and user, and a current
     * server is set. Both the fragment getters and the argument builders treat null as "cannot
     * show".
     */
    private MyChartWebArgs buildWebArgs(String uri, PatientContext overridePatContext, List<String> extraRequestHeaders) {
        UserContext userContext = SessionManager.get().getContext(WebServer.currentServer, AppEnvironment.getCurrentUser());
        if (userContext != null) {
            WebServer currentServer = WebServer.currentServer;
            if (currentServer != null) {
                // without the home page, a non-patient user only gets a user context
                if (!currentServer.isFeatureAvailable(SupportedFeature.HOME_PAGE)
                        && !AppEnvironment.getCurrentUser().isPatient()) {
                    return new MyChartWebArgs(userContext, null, uri, extraRequestHeaders);
                }
                // An explicit patient context wins over the session's current patient. This is
                // reached only when the home page is available or the account is a patient.
                if (overridePatContext != null) {
                    return new MyChartWebArgs(userContext, overridePatContext, uri, extraRequestHeaders);
                }
                return new MyChartWebArgs(userContext, AppEnvironment.getPatientContext(), uri, extraRequestHeaders);
            }
        }
        return null;
    }

    /**
     * Packs the same values that the MyChartWebViewFragment.newInstance calls above receive, using
     * the fragment's string keys. The manager instance itself is not stored. Only its class and
     * its getArgs() bundle go in, so whatever reads the Bundle must rebuild the manager from those
     * two values.
     */
    private Bundle buildFragmentArguments(String title, MyChartWebArgs args, BaseFeatureType featureType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("MyChartWebViewFragment.KEY_WEBVIEW_ARGS", args);
        bundle.putString("MyChartWebViewFragment.KEY_TITLE", title);
        MyChartWebViewFragmentManager manager;
        // Billing gets its own manager subclass. Every other feature type, including
        // PATIENT_ESTIMATES, gets the base MyChartWebViewFragmentManager.
        if (featureType == BaseFeatureType.BILLING_ACCOUNTS_LIST) {
            manager = new BillingFragmentManager();
        } else {
            manager = new MyChartWebViewFragmentManager();
        }
        bundle.putSerializable("MyChartWebViewFragment.KEY_MANAGER_CLASS", manager.getClass());
        bundle.putBundle("MyChartWebViewFragment.KEY_MANAGER_ARGS", manager.getArgs());
        // The CLOSE button style is stored as its int value, not as the enum, because
        // Bundle.putInt only takes primitives.
        bundle.putInt("MyChartWebViewFragment.KEY_BUTTON_STYLE", MyChartWebViewFragment.ButtonStyle.CLOSE.getValue());
        bundle.putBoolean("MyChartWebViewFragment.KEY_SHOULD_REFRESH_ALERTS_AND_HOMEPAGE_FEED", true);
        return bundle;
    }

    /**
     * Failure path for setBiometrics. It returns null as the kotlin.Unit result that the Kotlin
     * function type requires.
     */
    private static Unit reportOnboardingFailed(@NonNull IOnboardingComponentAPI.StatusCallback listener) {
        listener.onFailed();
        return null;
    }

    /**
     * Success path of biometric setup. It saves a biometric token for the stored biometric
     * username, and SaveListener turns the save outcome into onSucceeded or onFailed on the same
     * onboarding callback.
     */
    private Unit runBiometricSetup(@NonNull IOnboardingComponentAPI.StatusCallback listener) {
        AccountSettingsHelper.saveBiometricToken(AppPreferences.getBiometricUsername(), false, new SaveListener(this, listener));

        return null;
    }

    /**
     * The error object is not passed on. The onboarding callback only learns that setup failed.
     */
    private static Unit reportOnboardingFailureWithError(@NonNull IOnboardingComponentAPI.StatusCallback listener, @NonNull CustomObject obj) {
        listener.onFailed();
        return null;
    }

    /**
     * Hands BiometricSetupHelper three outcome handlers: a plain failure, a failure carrying a
     * CustomObject, and a success that goes on to save the token. All of them end at the same
     * StatusCallback, so the caller gets exactly one of onFailed or onSucceeded for each handler
     * that runs.
     */
    @Override
    public void setBiometrics(IOnboardingComponentAPI.StatusCallback listener) {
        BiometricSetupHelper.setUpBiometrics(getAppContext(),
                () -> reportOnboardingFailed(listener),
                (Function1<CustomObject, Unit>) error -> reportOnboardingFailureWithError(listener, error),
                () -> runBiometricSetup(listener));
    }

    @NonNull
    @Override
    public ApplicationType getApplicationType() {
        return ApplicationType.MyChart;
    }

    @Override
    @Nullable
    public PatientContext getCurrentPatientContext() {
        return AppEnvironment.getPatientContext();
    }

    @Override
    @Nullable
    public UserContext getCurrentUserContext() {
        return AppEnvironment.getCurrentUserContext();
    }

    /**
     * A null context gives null rather than an exception. Otherwise the scheme is read from the
     * branding string resource.
     */
    @Override
    public String getAppLaunchScheme(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        //noinspection ConstantConditions
        return context.getResources().getString(R.string.Branding_Launch_Scheme);
    }

    /**
     * The list always starts with "MYCHART" and "MYCHART ANDROID". "MYCHART ANDROID MAIN APP ONLY"
     * is added only when an application component is registered and it reports neither kind of
     * submitted app. Its application key is appended only when it is not blank. For example, with
     * no registered component the result is just the two base keys.
     */
    @Override
    public List<String> getApplicationKeys() {
        List<String> applicationKeys = new ArrayList<>();
        applicationKeys.add("MYCHART");
        applicationKeys.add("MYCHART ANDROID");

        // The component is looked up in the registry, not taken from this instance, so the answer
        // depends on whatever is registered under ComponentAPIKey.Application.
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (applicationComponent != null && !applicationComponent.isSelfSubmittedApp() && !applicationComponent.isEpicSubmittedApp()) {
            applicationKeys.add("MYCHART ANDROID MAIN APP ONLY");
        }
        String customerKey = applicationComponent == null? null : applicationComponent.getApplicationKey();
        if (!StringUtils2.isNullOrWhiteSpace(customerKey)) {
            applicationKeys.add(customerKey);
        }
        return applicationKeys;
    }

    /**
     * Only a branded app with a configured expiry can be expired. It compares the current time
     * against the ISO expiry date parsed from TestLibraryInfo. In every other case the answer is
     * false.
     */
    @Override
    public boolean isTestLibraryExpired() {
        if (MyChartManager.isBrandedApp() && TestLibraryInfo.isExpiryConfigured()) {
            String expiryIsoDateString = TestLibraryInfo.getExpiryDate();
            Date expiryDate = DateUtil.parseIsoDate(expiryIsoDateString);
            return new Date().after(expiryDate);
        }

        return false;
    }

    @Override
    public String getApplicationKey() {
        return MyChartManager.getApplicationKey();
    }

    /**
     * A branded app reports its configured app id. Any other build reports the fixed id "2".
     */
    @NonNull
    @Override
    public String getApplicationId() {
        return MyChartManager.isBrandedApp() ? MyChartManager.getAppId() : "2";
    }

    /**
     * Creates a new branded WebServer on each call just to read its org id. requireNonNull throws
     * NullPointerException when no branded server can be created.
     */
    @Override
    public String getBrandedAppOrgId(Context context) {
        WebServer brandedServer = WebServer.createBrandedServer(context);
        Objects.requireNonNull(brandedServer);
        return brandedServer.getOrgId();
    }
    
    /**
     * Wraps the given providers and styles in a new BrandingTheme. Nothing is cached, so each call
     * builds a fresh theme object.
     */
    @Override
    public IPETheme getMyChartTheme(@NotNull String themeName,
                                    @NotNull ColorProvider colorProvider,
                                    @NotNull ResourceProvider resourceProvider,
                                    @Nullable CardStyle cardStyle,
                                    @Nullable CardStyle interactiveCardStyle,
                                    @Nullable List<FontStyle> textStyles) {
        return new BrandingTheme(themeName, colorProvider, resourceProvider, cardStyle, interactiveCardStyle, textStyles);
    }

    @Override
    public IPETheme getDefaultTheme() {
        return ThemeProvider.getDefaultTheme();
    }

    @Override
    public int getBrandingWelcomeLogo() {
        return R.drawable.branding_splash_logo;
    }

    @Override
    public int getBrandingLoginLogo() {
        return R.drawable.branding_login_banner;
    }

    /**
     * The drawable is loaded through the application context's resources with a null Theme. Theme
     * attributes inside the drawable therefore resolve without an activity theme.
     */
    @Override
    public Drawable getBrandingSplashImage() {
        return ResourcesCompat.getDrawable(getAppContext().getResources(),
                R.drawable.branding_splash_background, null);
    }

    /**
     * Reads a boolean branding resource. This is the gate that getAppPreferencesIntent checks.
     */
    @Override
    public boolean hasAppPreferencesIntent(Context context) {
        //noinspection ConstantConditions
        return context.getResources().getBoolean(R.bool.Branding_Enable_App_Preferences);
    }

    /**
     * Returns null when branding turns app preferences off. Callers must treat a null intent as
     * "no preferences screen".
     */
    @Override
    public Intent getAppPreferencesIntent(Context context) {
        if (!hasAppPreferencesIntent(context)) {
            return null;
        }

        return new Intent(context, MyChartPreferencesActivity.class);
    }

    /**
     * Wraps the language picker fragment for the given user context in a generic ComponentActivity
     * intent.
     */
    @Override
    public Intent getLanguagePickerIntent(Context context, UserContext userContext) {
        return ComponentActivity.createIntent(context, LanguagePickerHelper.createFragment(userContext));
    }

    /**
     * Returns null unless hasAccessForQuestionnaireActivity allows access. The access code and
     * URLs are passed to the web view activity unchanged.
     */
    @Override
    public Intent getPatientAssignedQuestionnaireActivityIntent(PatientContext patientContext, Context context, String accessCode, String leadingUrl, String links) {
        ComponentAccessResult isAccessible = hasAccessForQuestionnaireActivity(patientContext);
        if (isAccessible != ComponentAccessResult.ACCESS_ALLOWED) {
            return null;
        }
        return PatientAssignedQuestionnaireWebViewActivity.createIntent(context, accessCode, leadingUrl, links);
    }

    /**
     * Checks only that a patient and an organization are present. No security point or server
     * feature is required.
     */
    public ComponentAccessResult hasAccessForQuestionnaireActivity(@Nullable PatientContext patientContext) {
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    /**
     * Needs a patient and an organization in the context. A null update context defaults to
     * MANAGEMYACCOUNT before the intent is built.
     */
    @Override
    public Intent getCommunityRefreshActivityIntent(@Nullable PatientContext patientContext, Context mContext, @Nullable CommunityUpdateContext communicationContext) {
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null) {
            return null;
        }
        return CommunityUtil.getCommunityUpdateIntent(mContext, communicationContext == null ? CommunityUpdateContext.MANAGEMYACCOUNT : communicationContext);
    }

    /**
     * Builds the compose intent directly from the context and callback.
     */
    @Override
    public Intent getNativeProviderMessageIntent(PatientContext patientContext, Context context, IMessagingComponentAPI.Callback callback) {
        return ComposeActivity.createIntent(context, callback);
    }

    /**
     * Returns null unless hasAccessForHealthAdvisoryActivity allows access. The topic and
     * encounter identifiers are forwarded to the mark-complete activity as given.
     */
    @Override
    public Intent getHealthAdvisoryActivityIntent(@Nullable PatientContext patientContext, Context context, String name, String topicId, String csn, String encId) {
        ComponentAccessResult isAccessible = hasAccessForHealthAdvisoryActivity(patientContext);
        if (isAccessible != ComponentAccessResult.ACCESS_ALLOWED) {
            return null;
        }
        return HealthAdvisoryMarkCompleteActivity.createIntent(context, name, topicId, csn, encId);
    }

    /**
     * Checks in this order: the patient's HEALTHREMINDERS point, then the organization's
     * MARK_HMTOPIC_COMPLETE feature. A patient who lacks both gets MISSING_SECURITY, not
     * MISSING_SERVER_UPDATE.
     */
    @Override
    public ComponentAccessResult hasAccessForHealthAdvisoryActivity(@Nullable PatientContext patientContext) {
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        if (!patientContext.getPatient().hasSecurityPoint("HEALTHREMINDERS")) {
            return ComponentAccessResult.MISSING_SECURITY;
        } else if (!patientContext.getOrganization().isFeatureAvailable(SupportedFeature.MARK_HMTOPIC_COMPLETE)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    @Override
    public Intent getOrgSelectionIntent(Context context) {
        return OrgSelectionActivity.createIntent(context);
    }

    /**
     * Returns null unless the deep-link access check allows video visit scheduling. The optional
     * csn is carried in the OnDemandVideoVisit identifier.
     */
    @Override
    public Intent getVideoVisitSchedulingIntent(PatientContext patientContext, Context context, @Nullable String csn) {
        ComponentAccessResult isAccessible = hasAccessForVideoVisitScheduling(patientContext);
        if (isAccessible != ComponentAccessResult.ACCESS_ALLOWED) {
            return null;
        }
        return WPAPIActivity.makeIntentForActivity(new WPAPIActivityIdentifier.OnDemandVideoVisit(csn), context);
    }

    /**
     * Decides access by running the OnDemandVideoVisit deep-link URL, built with a null csn,
     * through DeepLinkManager.checkAccess for the current user. Without a current user the result
     * is UNKNOWN_ERROR.
     */
    public ComponentAccessResult hasAccessForVideoVisitScheduling(@Nullable PatientContext patientContext) {
        WPAPIActivityIdentifier videoVisitSchedulingId = new WPAPIActivityIdentifier.OnDemandVideoVisit(null);
        String url = videoVisitSchedulingId.deepLinkUrl() == null ? "" : videoVisitSchedulingId.deepLinkUrl();
        if (url == null || AppEnvironment.getCurrentUser() == null) {
            return ComponentAccessResult.UNKNOWN_ERROR;
        }
        AccessResult accessResult = DeepLinkManager.checkAccess(url, AppEnvironment.getCurrentUser());

        // Every AccessResult other than ACCESS_ALLOWED is reported as NOT_AUTHENTICATED, so the
        // caller cannot tell a missing security point from a missing login.
        if (accessResult == AccessResult.ACCESS_ALLOWED) {
            return ComponentAccessResult.ACCESS_ALLOWED;
        } else {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
    }

    /**
     * Returns null unless access is allowed. The appointment's organization is described only by
     * its org id and is marked inactive, with both trailing createIntent arguments left null.
     */
    @Override
    public Intent getFutureAppointmentActivityIntent(@Nullable PatientContext patientContext, Context context, String csn, String orgID) {
        ComponentAccessResult isAccessible = hasAccessForFutureAppointmentActivity(patientContext);
        if (isAccessible != ComponentAccessResult.ACCESS_ALLOWED) {
            return null;
        }
        OrganizationInfo organizationInfo = new OrganizationInfo();
        organizationInfo.setOrgId(orgID);
        organizationInfo.setActive(false);
        return FutureAppointmentFragment.createIntent(context, csn, false, organizationInfo, null, null);
    }

    /**
     * Needs a patient and an organization, and then either APPTDETAILS or PREADMISSION. One of the
     * two is enough.
     */
    public ComponentAccessResult hasAccessForFutureAppointmentActivity(@Nullable PatientContext patientContext) {
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        if (!patientContext.getPatient().hasSecurityPoint("APPTDETAILS") && !patientContext.getPatient().hasSecurityPoint("PREADMISSION")) {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    /**
     * The && operators short-circuit. If the EULA is not accepted, the notification and location
     * checks never run, and their side effects of recording the "viewed" flags do not happen on
     * that call.
     */
    @Override
    public boolean hasUserViewedPreLoginOnboarding(@NonNull Context context) {
        return getEulaAccepted(context) && hasUserViewedNotificationsOnboarding() && hasUserViewedLocationOnboarding();
    }

    /**
     * Reports true either from the stored flag or when either location permission is already
     * granted. In the second case it also stores the flag, so later calls return true even if the
     * permission is revoked.
     */
    @Override
    public boolean hasUserViewedLocationOnboarding() {
        Context context = getAppContext();
        // if location permissions are already enabled, we should set this preference to true.
        if (!PreferenceUtils.getBoolean("Preference_Show_Location_Prompt", false) &&
                (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            setLocationOnboardingViewed();
            return true;
        }
        // Reached only when the flag is set or neither location permission is granted. An unset
        // flag reads as false.
        return PreferenceUtils.getBoolean("Preference_Show_Location_Prompt", false);
    }

    @Override
    public void setLocationOnboardingViewed() {
        PreferenceUtils.putBoolean("Preference_Show_Location_Prompt",
                true);
    }

    /**
     * Counts as viewed, and records the flag, when branded push is unsupported, when the
     * NOTIFICATION permission group is empty, or when the flag is unset but the system already
     * reports notifications enabled. Otherwise it returns the stored flag, which defaults to
     * false.
     */
    @Override
    public boolean hasUserViewedNotificationsOnboarding() {
        if (!supportsBrandedAppPushNotifications()) {
            setNotificationsOnboardingViewed();
            return true;
        }
        if (PermissionGroup.NOTIFICATION.getPermissions().length == 0 ||
                !supportsBrandedAppPushNotifications()) {
            setNotificationsOnboardingViewed();
            return true;
        }
        // Notifications that are already enabled at the system level mark the onboarding step done
        // without showing it. The flag then stays true even if the user later disables
        // notifications.
        if (!PreferenceUtils.getBoolean("Preference_Show_Notification_Prompt", false) &&
                NotificationManagerCompat.from(getAppContext()).areNotificationsEnabled()) {
            setNotificationsOnboardingViewed();
            return true;
        }

        return PreferenceUtils.getBoolean("Preference_Show_Notification_Prompt",
                false);
    }

    /**
     * Not an override. The value comes from AccountSettingsHelper on every call.
     */
    public boolean supportsBrandedAppPushNotifications() {
        return AccountSettingsHelper.areNotificationsSupported();
    }

    @Override
    public void setNotificationsOnboardingViewed() {
        PreferenceUtils.putBoolean("Preference_Show_Notification_Prompt", true);
    }

    /**
     * The branding skip applies only when both the skip flag is on and the app is self-submitted.
     * Otherwise the stored acceptance flag decides, with false when unset.
     */
    @Override
    public boolean getEulaAccepted(Context context) {
        // self-submitted apps can be branded to skip the EULA
        if (context.getResources().getBoolean(R.bool.Branding_New_Login_Page_Skip_EULA) &&
                MyChartManager.isSelfSubmittedApp()) {
            return true;
        }
        return PreferenceUtils.getBoolean("Preference_EULAAccepted_01", false);
    }

    /**
     * Alias of getEulaAccepted, so both interface methods always agree.
     */
    @Override
    public boolean isEULAAccepted(Context context) {
        return getEulaAccepted(context);
    }

    @Override
    public boolean handleLoginCompleted(@NonNull Context context) {
        return PreloginUtil.handleLoginCompleted(context);
    }

    @Override
    public void performAsyncLoginTasks(@NotNull Context context) {
        PreloginUtil.performAsyncLoginTasks(context);
    }

    /**
     * Always false in a non-branded app. For branded apps the value is read from the Application's
     * resources, so getApplication must already be non-null.
     */
    @Override
    public boolean getShouldHideEulaCheckbox() {
        if (!isBrandedApp()) {
            return false;
        }
        return getApplication().getResources().getBoolean(R.bool.Branding_Hide_Eula_Checkbox);
    }

    @Override
    public boolean isBrandedApp() {
        return MyChartManager.isBrandedApp();
    }

    @Override
    public boolean shouldDisplayAppReviewCard() {
        return AppPreferences.shouldShowAppReviewCard();
    }

    @Override
    public boolean isAppReviewModeEnabled() {
        return MyChartManager.isAppReviewModeEnabled();
    }

    @Override
    public void setAppReviewCardDismiss(boolean isDismiss) {
        AppPreferences.setAppReviewCardDismissed(isDismiss);
    }

    @Override
    public boolean shouldEnableLogoutButton() {
        return MyChartManager.shouldEnableLogoutButton();
    }

    /**
     * Java binds && tighter than ||. With a current server, the step counts as viewed when
     * secondary login is disabled, or when the app is self-submitted and the server turns off
     * onboarding secondary login. Without a current server, only the stored flag decides.
     */
    @Override
    public boolean hasUserViewedSecondaryLogin() {
        if (WebServer.currentServer != null && (!LoginRemovalUtils.isSecondaryLoginEnabled() || isSelfSubmittedApp() && WebServer.currentServer.isOnboardingSecondaryLoginDisabled())) {
            return true;
        }

        return AppPreferences.hasSecondaryLoginOnboardingShown();
    }

    @Override
    public void setSecondaryLoginViewed() {
        AppPreferences.setSecondaryLoginViewed();
    }

    /**
     * Stores the suppression under the current user's accountId. A current user must exist before
     * this is called.
     */
    @Override
    public void setPreventSecondaryLoginAlert() {
        AppPreferences.setPreventSecondaryLoginAlert(AppEnvironment.getCurrentUser().accountId);
    }

    /**
     * True only when a secondary username is stored and it is not the same text as the current
     * user's username. For example, stored "bob" with current user "alice" gives true, and stored
     * "alice" gives false. A current user must exist.
     */
    @Override
    public boolean isSecondaryLoginEnabledForOtherUser() {
        return !TextUtil.isEmpty(AppPreferences.getStoredSecondaryUsername()) && !TextUtil.isSameText(AppEnvironment.getCurrentUser().getUsername(), AppPreferences.getStoredSecondaryUsername());
    }

    /**
     * Returns an empty list unless setup is allowed at all. When both methods qualify, PASSCODE
     * comes before BIOMETRIC. Biometric also needs BiometricUtils to report hardware availability
     * on this device.
     */
    @Override
    public List<SecondaryLoginMethod> getAvailableSecondaryLoginMethodsToSetUp(Context context) {
        List<SecondaryLoginMethod> secondaryLoginMethods = new ArrayList<>();
        if (AccountSettingsHelper.isSecondaryLoginSetupAllowed()) {
            if (LoginRemovalUtils.isPasscodeEnabled()) {
                secondaryLoginMethods.add(SecondaryLoginMethod.PASSCODE);
            }
            if (LoginRemovalUtils.isBiometricEnabled() && BiometricUtils.isBiometricAvailable(context)) {
                secondaryLoginMethods.add(SecondaryLoginMethod.BIOMETRIC);
            }
        }
        return secondaryLoginMethods;
    }

    /**
     * A null or blank org id removes secondary login for every org, not just one.
     */
    @Override
    public void removeSecondaryLogin(Context context, String webServerOrgID) {
        if (!StringUtils2.isNullOrWhiteSpace(webServerOrgID)) {
            LoginRemovalUtils.removeSecondaryLoginForOrg(context, webServerOrgID);
        } else {
            LoginRemovalUtils.removeAllSecondaryLogins(context);
        }
    }

    /**
     * True only when a valid pending deep link exists and its context is PushNotification. A
     * missing link or a null context both give false.
     */
    @Override
    public boolean isDeepLinkComingFromPushNotification() {
        if (!DeepLinkManager.hasValidPendingDeepLink()) {
            return false;
        }
        DeepLinkContext deepLinkContext = DeepLinkManager.loginPendingDeepLink.getContext();
        if (deepLinkContext == null) {
            return false;
        }
        return deepLinkContext == DeepLinkContext.PushNotification;
    }

    @Override
    public String getDeviceUId() {
        return AppPreferences.getDeviceUid();
    }

    @Override
    public String getDeviceName() {
        return AppPreferences.getDeviceName();
    }

    /**
     * Checks only for a stored token for this person id. Its validity is not checked here.
     */
    @Override
    public boolean biometricTokenExists(@NonNull String wprId) {
        return AppPreferences.hasBiometricToken(wprId);
    }

    @Override
    public void didSucceedBiometricLogin(String wprId) {
        AppPreferences.recordBiometricLoginSuccess(wprId);
    }

    /**
     * The cipher comes from KeyStoreHelper. KeyPermanentlyInvalidatedException propagates to the
     * caller, which Android keystore raises once a key can no longer be used, for example after
     * biometric enrollment changes.
     */
    @Override
    public Cipher getBiometricLoginCipher() throws KeyPermanentlyInvalidatedException {
        return KeyStoreHelper.getBiometricCipher();
    }

    /**
     * The token is read through AppPreferences with the given cipher. That cipher is expected to
     * come from getBiometricLoginCipher.
     */
    @Override
    public String getDeviceBiometricLoginToken(String personId, Cipher cipher) {
        return AppPreferences.getBiometricLoginToken(personId, cipher);
    }

    @Override
    public String getDeviceLoginToken(@NonNull String wprId) {
        return AppPreferences.getLoginToken(wprId);
    }

    @Override
    public String getDeviceTokenLoginUsername(String wprId) {
        return AppPreferences.getTokenLoginUsername(wprId);
    }

    @Override
    public void incrementLoginCounter() {
        AppPreferences.incrementLoginCounter();
    }

    /**
     * Creates the keystore key under the fixed alias "MyChart_TokenKey". Any exception from key
     * creation propagates, as the throws clause allows.
     */
    @Override
    public void setupDeviceForEncryption(@NonNull Context context) throws Exception {
        KeyStoreHelper.createKey("MyChart_TokenKey", false);
    }

    @Override
    public void clearLoginSession(@NonNull Context context) {
        ActionUtil.clearSession(context);
    }

    /**
     * A null portrait gives null. Any exception while allocating or drawing also gives null. For
     * example, a width or height of 0 makes Bitmap.createBitmap throw IllegalArgumentException,
     * which is caught here.
     */
    @Override
    public Bitmap convertToPortraitBitMap(@NonNull Context context, Bitmap portrait, int cornerRadius, int backgroundColor, int width, int height) {
        Bitmap output;
        if (portrait == null) {
            return null;
        }

        PortraitDrawable portraitDraw = new PortraitDrawable(context, cornerRadius, backgroundColor);
        portraitDraw.setBitmap(portrait);

        try {
            output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            // The bounds span the whole target bitmap, so the rounded portrait drawable is scaled
            // to fill width by height. The corner radius and background come from its constructor.
            portraitDraw.setBounds(0, 0, width, height);
            portraitDraw.draw(canvas);
        } catch (Exception ex) {
            return null;
        }

        return output;
    }

    /**
     * Only a WebServer entry with a non-blank sign-up URL can start sign-up. Every other entry
     * type gives false.
     */
    @Override
    public boolean canLaunchSignUpWorkflow(PhonebookEntry entry) {
        if (!(entry instanceof WebServer)) {
            return false;
        }

        WebServer webServer = (WebServer)entry;
        return !StringUtils2.isNullOrWhiteSpace(webServer.getSignUpUrl());
    }

    /**
     * Does nothing for a null context or a non-WebServer entry. Unlike the forgot-password and
     * forgot-username launchers, it does not recheck the URL, so callers should call
     * canLaunchSignUpWorkflow first.
     */
    @Override
    public void launchSignUpWorkflow(@NonNull Context context, @Nullable PhonebookEntry phonebookEntry, IPETheme theme) {
        if (context == null) {
            return;
        }

        WebServer webServer = null;
        if (phonebookEntry instanceof WebServer) {
            webServer = (WebServer)phonebookEntry;
        }
        if (webServer == null) {
            return;
        }
        context.startActivity(AccountManagementWebViewActivity.createIntent(
                context,
                webServer,
                AccountManagementWebViewActivity.AcctManagementType.SignUp,
                theme));
    }

    /**
     * Uses the same password recovery URL test as canLaunchForgotPasswordWorkflow. The two flows
     * differ only in the management type that gets launched.
     */
    @Override
    public boolean canLaunchResetPasswordWorkflow(Context context, PhonebookEntry entry) {
        WebServer webServer;
        if (entry instanceof WebServer) {
            webServer = (WebServer)entry;
        }
        else {
            webServer = null;
        }
        if (webServer == null) {
            return false;
        }
        return !StringUtils2.isNullOrWhiteSpace(webServer.getPasswordRecoveryUrl());
    }

    /**
     * Launches the max-attempts reset type without checking the recovery URL. Callers are expected
     * to consult canLaunchResetPasswordWorkflow first.
     */
    @Override
    public void launchResetPasswordWorkflow(@NotNull Context context, @Nullable PhonebookEntry entry, @Nullable IPETheme theme) {
        WebServer webServer = null;
        if (entry instanceof WebServer) {
            webServer = (WebServer)entry;
        }
        if (webServer == null) {
            return;
        }
        context.startActivity(AccountManagementWebViewActivity.createIntent(context,
                webServer,
                AccountManagementWebViewActivity.AcctManagementType.ResetPasswordOnMaxPasswordAttemptsExceeded,
                theme));
    }

    @Override
    public boolean canLaunchForgotPasswordWorkflow(Context context, PhonebookEntry entry) {
        WebServer webServer;
        if (entry instanceof WebServer) {
            webServer = (WebServer)entry;
        }
        else {
            webServer = null;
        }
        if (webServer == null) {
            return false;
        }
        return !StringUtils2.isNullOrWhiteSpace(webServer.getPasswordRecoveryUrl());
    }

    /**
     * Silently does nothing when the entry is not a WebServer or its password recovery URL is
     * blank.
     */
    @Override
    public void launchForgotPasswordWorkflow(@NonNull Context context, @Nullable PhonebookEntry entry, @Nullable IPETheme theme) {
        WebServer webServer = null;
        if (entry instanceof WebServer) {
            webServer = (WebServer)entry;
        }
        if (webServer == null) {
            return;
        }
        if (!StringUtils2.isNullOrWhiteSpace(webServer.getPasswordRecoveryUrl())) {
            startPasswordRecovery(context, webServer, theme);
        }
    }

    /**
     * Checks the username recovery URL, not the password recovery one.
     */
    @Override
    public boolean canLaunchForgotUsernameWorkflow(Context context, PhonebookEntry entry) {
        WebServer webServer;
        if (entry instanceof WebServer) {
            webServer = (WebServer)entry;
        }
        else {
            webServer = null;
        }
        if (webServer == null) {
            return false;
        }
        return !StringUtils2.isNullOrWhiteSpace(webServer.getUsernameRecoveryUrl());
    }

    /**
     * Silently does nothing when the entry is not a WebServer or its username recovery URL is
     * blank.
     */
    @Override
    public void launchForgotUsernameWorkflow(@NonNull Context context, @Nullable PhonebookEntry phonebookEntry, @Nullable IPETheme theme) {
        WebServer webServer = null;
        if (phonebookEntry instanceof WebServer) {
            webServer = (WebServer)phonebookEntry;
        }
        if (webServer == null) {
            return;
        }
        if (!StringUtils2.isNullOrWhiteSpace(webServer.getUsernameRecoveryUrl())) {
            startUsernameRecovery(context, webServer, theme);
        }
    }

    /**
     * Shared launcher for the forgot-password flow. It starts the account management web view with
     * the PasswordRecovery type.
     */
    private void startPasswordRecovery(Context context, WebServer server, IPETheme theme) {
        context.startActivity(AccountManagementWebViewActivity.createIntent(context,
                server,
                AccountManagementWebViewActivity.AcctManagementType.PasswordRecovery, theme));
    }

    private void startUsernameRecovery(Context context, WebServer server, IPETheme theme) {
        context.startActivity(AccountManagementWebViewActivity.createIntent(context,
                server,
                AccountManagementWebViewActivity.AcctManagementType.UsernameRecovery,
                theme));
    }

    @Override
    public boolean isOrderMonthWeekday() {
        return LocaleUtil.isOrderMonthWeekday();
    }

    /**
     * An unavailable web scheduling feature is reported as MISSING_SECURITY, not
     * MISSING_SERVER_UPDATE.
     */
    public ComponentAccessResult hasAccessForWebScheduling() {
        if (!AppointmentService.isWebSchedulingAvailable()) {
            return ComponentAccessResult.MISSING_SECURITY;
        }
        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    /**
     * Uses the web-based medication list only when the MO_MEDICATIONS service is available,
     * features have loaded, and a user context exists. Every other case falls through to the
     * fragment from MedicationsHelper.
     */
    @Override
    public Fragment getMedicationsFragment() {
        if (AppEnvironment.isServiceAvailable(EpicServicesAvailable2019.MO_MEDICATIONS) && AppEnvironment.hasLoadedFeatures(false)) {
            UserContext userContext = SessionManager.get().getContext(WebServer.currentServer, AppEnvironment.getCurrentUser());
            // The patient context is built from the current user and org context. This needs a
            // current user, which the session lookup on the line above does not guarantee.
            PatientContext patientContext = SessionManager.get().getContext(WebServer.currentServer, AppEnvironment.getCurrentUser(), AppEnvironment.getCurrentUser().createPatientContext(AppEnvironment.getOrgContext()));

            if (userContext != null) {
                // Unlike the billing fragment, this uses the overload without the trailing flag,
                // passes a null title, and shows no button.
                return MyChartWebViewFragment.newInstance(new MyChartWebArgs(userContext,
                                patientContext,
                                "medslist",
                                null),
                        new MedicationsFragmentManager(),
                        null,
                        MyChartWebViewFragment.ButtonStyle.NONE);
            }
        }
        // fall back to old medications.
        return MedicationsHelper.createFragment();
    }

    /**
     * Needs a patient and an organization. After that, either the LABDETAILS point or an
     * organization linked with the Dxr link type grants access. For example, a patient without
     * LABDETAILS gets MISSING_SECURITY when organizationData is null, and ACCESS_ALLOWED when it
     * carries the Dxr link type.
     */
    @Override
    public ComponentAccessResult hasAccessToTestResultDetails(PatientContext patientContext, OrganizationData organizationData) {
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        if (!patientContext.getPatient().hasSecurityPoint("LABDETAILS") &&
                (organizationData == null || organizationData.getOrganizationLinkType() != PEOrganizationInfo.OrganizationLinkType.Dxr.getValue())) {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    @Override
    public Intent getTestResultDetailIntent(PatientContext patientContext, EncounterContext encounterContext, Context context, String id, String testResultName, OrganizationData organizationData, String date, String activityTitle, boolean logEncounterCSN) {
        ComponentAccessResult isAccessible = hasAccessToTestResultDetails(patientContext, organizationData);

        if (isAccessible != ComponentAccessResult.ACCESS_ALLOWED) {
            return null;
        }

        // The Dxr flag is computed the same way as in the access check. It tells the detail
        // activity which kind of source the result comes from.
        boolean isDxr = organizationData != null && organizationData.getOrganizationLinkType() == PEOrganizationInfo.OrganizationLinkType.Dxr.getValue();

        if (patientContext.getPatient() == null) {
            return null;
        }

        // The patient must be an IndexedPatient, since its index selects the patient inside
        // TestResultDetailActivity. Any other Person type makes this cast throw
        // ClassCastException.
        Intent intent = TestResultDetailActivity.createIntentWithOverride(context, ((IndexedPatient) patientContext.getPatient()).getPatientIndex(), id, date, isDxr);

        // Extras are added only when the activity returns a non-null intent. A null result passes
        // straight back to the caller.
        if (intent != null) {
            intent.putExtra("patientContext", patientContext);
            intent.putExtra("encounterContext", encounterContext);
            intent.putExtra("id", id);
            // When no organization data is given, an empty OrganizationInfo is stored, so the
            // extra is never null.
            intent.putExtra("fromOrganization", organizationData != null ? new OrganizationInfo(organizationData) : new OrganizationInfo());
            intent.putExtra("testResultName", testResultName);
            intent.putExtra("activityTitle", activityTitle);
            intent.putExtra("logencountercsn", logEncounterCSN);
        }

        return intent;
    }

    @Override
    public Intent getMainActivityIntent(Context context, @Nullable DeepLink deepLink) {
        return MyChartManager.getMainActivityIntentInternal(context, deepLink);
    }

    /**
     * Builds a Provider from the flat arguments, with its final flag false, and returns the view
     * of a ProviderDetailView created with both display flags false.
     */
    @Override
    public View getProviderDetailedView(Context context, String orgId, String providerId, String specialtyName, String name, String prefix, boolean accountedForProviderNamePrefix, boolean accountedForDegree, boolean accountedForSpecialty, boolean suppressDegree, String degree, boolean useRegularName, String department, String address) {
        Provider provider = new Provider(orgId, providerId, specialtyName, name, prefix, accountedForProviderNamePrefix, accountedForDegree, accountedForSpecialty, suppressDegree, degree, useRegularName, department, address, false);
        ProviderDetailView providerDetailView = new ProviderDetailView(context, provider, false, false);
        return providerDetailView.getView();
    }

    @Override
    public com.brivitra.patientengagement.core.locales.PELocale getCurrentLocale() {
        return LocaleUtil.getCurrentPELocale();
    }

    @Override
    public Context getCurrentLocaleAwareContext(Context context) {
        return LocaleUtil.getCurrentLocaleAwareContext(context);
    }

    @Override
    public com.brivitra.patientengagement.core.locales.PELocale getCurrentLocaleOverride() {
        return LocaleUtil.getCurrentLocaleOverride();
    }

    @Override
    public com.brivitra.patientengagement.core.locales.PELocale getDefaultLocale() {
        return LocaleUtil.getDefaultLocale();
    }

    @Override
    public com.brivitra.patientengagement.core.locales.PELocale getServerLocale() {
        return LocaleUtil.getServerLocale();
    }

    @Override
    public com.brivitra.patientengagement.core.locales.PELocale getCommandLocale() {
        return LocaleUtil.getCommandLocale();
    }

    @Override
    public com.brivitra.patientengagement.core.locales.PELocale getCurrencyFormatterLocale() {
        return LocaleUtil.getCurrencyFormatterLocale();
    }

    @Override
    public com.brivitra.patientengagement.core.locales.PELocale getFormatterLocale() {
        return LocaleUtil.getFormatterLocale();
    }

    /**
     * Falls back to a fixed English message when LocaleUtil has no debug settings, so the result
     * is never null.
     */
    @Override
    public String getLocaleSettingsDebugDescription(Context context, boolean verbose) {
        com.brivitra.patientengagement.core.locales.LocaleSettings localeSettings = LocaleUtil.getCurrentLocaleSettingsForDebug();
        if (localeSettings != null) {
            return localeSettings.getDebugDescription(context, verbose);
        }
        return "Server locale settings not available";
    }

    @Override
    public Boolean isLanguagePickerAvailable(Context context) {
        return ReceiverGuard.isLanguagePickerEnabled(context);
    }

    @Override
    public void applyStoredPreferredLocale(Context context, PhonebookEntry webServer) {
        ReceiverGuard.applyPreferredLocale(context, webServer);
    }

    /**
     * Only a MyChartActivity host can download. For any other FragmentActivity the call does
     * nothing, and the callback is never invoked.
     */
    @Override
    public void tryDownloadFileWithPermissionCheck(FragmentActivity fragmentActivity,
                                                   ActivityResultLauncher fileSaveLauncher,
                                                   String fileName,
                                                   String mimeType,
                                                   byte[] file,
                                                   boolean isPrintRequest,
                                                   final FileDownloadCallback callback) {
        if (fragmentActivity instanceof MyChartActivity) {
            DeviceUtil.downloadFileWithPermission((MyChartActivity) fragmentActivity,
                    fileSaveLauncher,
                    fileName,
                    mimeType,
                    file,
                    isPrintRequest,
                    callback);
        }
    }

    /**
     * Wraps the four values in an AuditLogEntry for ActionUtil, which handles the logging.
     */
    @Override
    public void auditToWpr(@NotNull AuditUtil.LogType portalLinkAccessError,
                           @NotNull AuditUtil.CommandActionType commandActionType,
                           @NotNull String groupScreenOpenedFrom,
                           boolean sessionlessCommand) {
        ActionUtil.logAuditEntry(new AuditLogEntry(portalLinkAccessError,
                commandActionType,
                groupScreenOpenedFrom,
                sessionlessCommand));
    }

    /**
     * The third argument of saveNotificationPreferences is passed as null. The returned AsyncTask
     * lets the caller track or cancel the save.
     */
    @Override
    public AsyncTask saveNotificationPreferences(String preferencesJson, String notificationOrgIds) {
        return AccountSettingsHelper.saveNotificationPreferences(preferencesJson,
                notificationOrgIds,
                null);
    }

    /**
     * requireNonNull throws NullPointerException when MyChartManager.application has not been set
     * yet. Callers get a non-null Application or an exception, never null.
     */
    @NonNull
    @Override
    public Application getApplication() {
        return Objects.requireNonNull(MyChartManager.application);
    }

    @Override
    public Date getDateFromServerDateFormat(@NotNull String stringDate) {
        return DateUtil.parseDate(stringDate, DateUtil.DateFormatType.SERVER_DATE);
    }

    /**
     * Does nothing for a blank org id or when no phonebook is cached. Otherwise it handles the
     * first cached server whose org id matches ignoring case. For that server it clears the
     * remembered-user setting and saved username, cleans up logins and tokens through the
     * authentication component when one is registered, and removes the id from the stored
     * webserver list.
     */
    @Override
    public void removeWebServerFromPreferred(Context context, String stringOrgId) {
        if (StringUtils2.isNullOrWhiteSpace(stringOrgId)) {
            return;
        }
        PhonebookList phonebookList = PhonebookManager.getCachedPhonebook();
        if (phonebookList == null) {
            return;
        }
        ArrayList<WebServer> favoriteServers = phonebookList.getEntries();
        //noinspection ConstantConditions
        for (WebServer curServer : favoriteServers) {
            if (curServer.getOrgId().equalsIgnoreCase(stringOrgId)) {
                curServer.deleteRememberUserSetting();
                curServer.deleteSavedUsername();
                IAuthenticationComponentAPI authComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);
                if (authComponentAPI != null) {
                    // The secondary login removal and health-link unlink run only when at most one
                    // favorited org is an affiliate of this id, as judged by
                    // StringUtils2.areAffiliates. When two or more favorited orgs are affiliates,
                    // both are left in place.
                    if (authComponentAPI.getFavoritedOrgs().stream().filter(favoriteServer -> isAffiliateOf(stringOrgId, favoriteServer)).count() <= 1L) {
                        LoginRemovalUtils.removeSecondaryLoginForOrg(context, stringOrgId);
                        //unlink org
                        HealthLinksHandler healthLinksHandler = new HealthLinksHandler(context);
                        // hasLinkedOrg tests for this org id specifically, but unlinkOrg takes no
                        // id. The unlink therefore runs only after the linked org has been
                        // confirmed to be this one.
                        if (healthLinksHandler.hasLinkedOrg(stringOrgId))
                            healthLinksHandler.unlinkOrg();
                    }
                    IAuthenticationComponentAPI.RestrictedAccessTokenType tokenType = IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus;
                    // The prelogin COVID status token is removed only when one is stored for this
                    // server's org id. A token for another org is kept.
                    if (authComponentAPI.hasRestrictedAccessToken(tokenType, curServer.getOrgId())) {
                        authComponentAPI.removeRestrictedAccessTokenFromDevice(tokenType);
                    }
                }
                if (!StringUtils2.isNullOrEmpty(stringOrgId)) {
                    // The webserver list is stored in the private "_sys" preferences file. A
                    // missing value reads as an empty string, which both replacements leave
                    // unchanged.
                    SharedPreferences prefs = context.getSharedPreferences("_sys", Context.MODE_PRIVATE);
                    String prefValue = prefs.getString("Preference_Webservers", "");
                    // The stored webserver list is caret-delimited and the org id is used as a
                    // regex. First "^ID^" is collapsed to "^", then a leading "ID^" is
                    // removed. For example, removing B from "A^B^C^" gives "A^C^", and removing A
                    // gives "B^C^".
                    final String insideOrgID = "\\^" + stringOrgId + "\\^";
                    final String endOrgID = "^" + stringOrgId + "\\^";
                    prefValue = prefValue.replaceAll(insideOrgID, "^")
                            .replaceAll(endOrgID, "");
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("Preference_Webservers",
                            prefValue);
                    editor.apply();
                }
                // Only the first matching cached server is processed. Duplicates with the same org
                // id are not visited.
                break;
            }
        }
    }

    /**
     * Adapter for the stream filter in removeWebServerFromPreferred. The affiliate test is made by
     * StringUtils2.areAffiliates.
     */
    private static boolean isAffiliateOf(@NonNull final String stringOrgId, @NonNull final PhonebookEntry phonebookEntry) {
        return StringUtils2.areAffiliates(phonebookEntry.getOrgId(), stringOrgId);
    }

    /**
     * Hands the application context to NotificationHelper so it can refresh notifications for the
     * current set of preferred organizations.
     */
    @Override
    public void handlePreferredOrganizationsChanged() {
        NotificationHelper.refreshOrganizationNotifications(getAppContext());
    }

    @Override
    public Context getAppContext() {
        return MyChartManager.applicationContext;
    }

    /**
     * The isAuthenticated flag is passed through to AppPreferences, which chooses the storage used
     * for this key.
     */
    @Override
    public String getDeviceStoredString(@NonNull String deviceStorageKey, boolean isAuthenticated) {
        return AppPreferences.getStoredString(deviceStorageKey, isAuthenticated);
    }

    @Override
    public void setDeviceStoredString(@NonNull String deviceStorageKey,
                                      String value,
                                      boolean isAuthenticated) {
        AppPreferences.setStoredString(deviceStorageKey, value, isAuthenticated);
    }

    /**
     * Removal takes no authenticated flag.
     */
    @Override
    public void removeDeviceStoredString(@NonNull String deviceStorageKey) {
        AppPreferences.removeStoredString(deviceStorageKey);
    }

    @Override
    public void clearCookiesInDomain(@NonNull String cookieDomain, boolean removeSessionCookiesOnly) {
        ApplicationUrlUtils.clearCookies(cookieDomain, removeSessionCookiesOnly);
    }

    @Override
    public void pendPostSignupDeepLink(@NonNull Context context, @NonNull String deepLinkUrl) {
        PreloginUtil.pendPostSignupDeepLink(context, deepLinkUrl);
    }

    @Override
    public IPETheme convertLegacyCacheStringToTheme(@NonNull String formerString) {
        return LegacyThemeHelper.fromLegacyString(formerString);
    }

    @Override
    public String getLegacyCacheStringForTheme(@NonNull IPETheme theme) {
        return LegacyThemeHelper.toLegacyString(theme);
    }

    @Override
    public void loadLegacyThemeForServer(@NonNull PhonebookEntry server, boolean useCachedVersion, @NonNull String cacheStringFromSharedPrefs, @NotNull IThemeListener listener) {
        LegacyThemeHelper.loadThemeForServer(server, useCachedVersion, cacheStringFromSharedPrefs, listener);
    }

    /**
     * Substitutes an empty PhonebookList when nothing is cached, so the result is an empty list
     * rather than null. The entries are copied into a new ArrayList, so callers can change it
     * without touching the cache.
     */
    @Override
    public List<PhonebookEntry> getCachedPhonebookEntries() {
        return new ArrayList<>(((PhonebookList) Strings.valueOrDefault(PhonebookManager.getCachedPhonebook(),
                new PhonebookList())).getEntries());
    }

    /**
     * If the manager lookup or its check throws, the stack trace is printed and the method answers
     * true.
     */
    @Override
    public boolean isCustomServerEnabled() {
        try {
            return MyChartManager.getMyChartManager().isCustomServerEnabled();
        } catch (Exception ex) {
            ex.printStackTrace();
            return true;
        }
    }

    /**
     * A null context gives an empty string. Otherwise the app_name string resource is returned.
     */
    @Override
    public String getAppDisplayName(@Nullable Context context) {
        return context == null ? "" : context.getString(R.string.app_name);
    }

    @Override
    public boolean shouldHideToolBar() {
        return MyChartManager.shouldHideToolBar();
    }

    @Override
    public boolean isPasscodeLoginFeatureAvailable() {
        return LoginRemovalUtils.isPasscodeEnabled();
    }

    /**
     * The int result is AppPreferences.attemptPasscodeLogin's return value, passed back unchanged.
     */
    @Override
    public int tryPasscodeLogin(Context context, String passcode, String personId) {
        return AppPreferences.attemptPasscodeLogin(context, passcode, personId);
    }

    /**
     * True when the web app is not enabled while the MO_MEDICATIONS service is available. Both
     * conditions must hold.
     */
    @Override
    public boolean shouldDisableOutpatientMeds() {
        return !LoginTokenRequester.isWebAppEnabled(false) && AppEnvironment.isServiceAvailable(EpicServicesAvailable2019.MO_MEDICATIONS);
    }

    @Override
    public boolean getHealthConnectBackgroundAccessCardDismissed() {
        return HealthConnectUtils.isBackgroundAccessCardDismissed();
    }

    @Override
    public void setHealthConnectBackgroundAccessCardDismissed(boolean isDismissed) {
        HealthConnectUtils.setBackgroundAccessCardDismissed(isDismissed);
    }

    /**
     * The fragment is created reflectively from HealthIssuesFragment's class name, with no
     * arguments Bundle.
     */
    @Override
    public Fragment getHealthIssuesFragment(@NonNull Context context) {
        return Fragment.instantiate(context, HealthIssuesFragment.class.getName());
    }

    @Override
    public HealthConnectBackgroundAccessStatus getHealthConnectBackgroundAccessStatus() {
        return HealthConnectUtils.getBackgroundAccessStatus();
    }

    @Override
    public void updateHealthConnectBackgroundAccessStatus(@NonNull androidx.activity.ComponentActivity activity, boolean requestPermissionIfNecessary) {
        HealthConnectUtils.checkBackgroundAccessStatus(activity, requestPermissionIfNecessary);
    }

    /**
     * Returns null when the branded color has no mapping, so callers must handle a missing key
     * list.
     */
    @Override
    public List<String> getWebCSSColorKeys(IPETheme.BrandedColor brandedColor) {
        BrandedColorsMap mapping = BrandedColorsMap.getMapping(brandedColor);
        if (mapping == null) {
            return null;
        }
        return mapping.getWebCSSColorKeys();
    }

    /**
     * Forwards to ActionUtil.performLogout with its two leading flags fixed as false. The session
     * id and the two caller flags are passed through.
     */
    @Override
    public void logout(@Nullable Context context,
                       String sessionId,
                       boolean requireSessionId,
                       boolean userInitiated) {
        ActionUtil.performLogout(context,
                false,
                false,
                sessionId,
                requireSessionId,
                userInitiated);
    }

    /**
     * Switching org is a logout with no session id, no session id requirement, and userInitiated
     * false. The same two leading flags are false as in logout.
     */
    @Override
    public void switchOrg(Context context) {
        ActionUtil.performLogout(context,
                false,
                false,
                null,
                false,
                false);
    }

    @Override
    public void loadCustomStrings(@NonNull Consumer updateCallback) {
        PreloginUtil.loadCustomStrings(updateCallback);
    }

    @Override
    public boolean isDemoModeEnabled() {
        return MyChartManager.isDemoModeEnabled();
    }

    /**
     * True only for FULLY_AUTHENTICATED. Any other WPAPIAuthenticationStatus gives false.
     */
    @Override
    public boolean isFullyAuthenticated() {
        return WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.FULLY_AUTHENTICATED;
    }

    @Override
    public void setSiteWideThemeOverrides(String siteWideThemeDeepLinkOverrideValue) {
        MyChartManager.setSiteWideThemeOverrides(siteWideThemeDeepLinkOverrideValue);
    }

    @Override
    public String getSiteWideThemeOverrides() {
        return MyChartManager.getSiteWideThemeOverrides();
    }

    @Override
    public boolean isSiteWideThemeOverridesEnabled() {
        return MyChartManager.isSiteWideThemeOverridesEnabled();
    }

    /**
     * When ignoreLaunchedPatient is true, the result is chosen in this order: the account id if
     * the current environment was launched for the user context, then the account id of the first
     * patient marked as the context of a redeemed OAuth token, then the stored default for the
     * org. When the flag is false, only the stored per-org default is used.
     */
    @NonNull
    @Override
    public String getDefaultPersonWprId(@NonNull String orgId, @NonNull Boolean ignoreLaunchedPatient) {
        if (ignoreLaunchedPatient) {
            AppEnvironment appEnv = AppEnvironment.getCurrentUser();
            if (appEnv != null && appEnv.isLaunchedForTheUserContext()) {
                return appEnv.accountId;
            }

            List<MyChartPatient> encryptedPatrals = AppEnvironment.getAllPatients();
            for (MyChartPatient patral : encryptedPatrals) {
                if (patral.isContextForRedeemedOauthToken()) {
                    return patral.getAccountId();
                }
            }
        }
        return AppPreferences.getDefaultPersonId(orgId);
    }

    @Override
    public void setDefaultPersonWprId(@NonNull String orgId, @NonNull String wprId) {
        AppPreferences.setDefaultPersonWprId(orgId, wprId);
    }

    /**
     * Returns false, without calling completionCallback, when there is no WPAPIApplication or it
     * has no prominent disclosure listener. Otherwise it returns the listener's answer and maps
     * its completion onto the callback.
     */
    @Override
    public boolean handleProminentDisclosure(Context context, String[] permissions, PermissionCallback completionCallback) {
        if (WPAPIApplication.getApplication() == null) {
            return false;
        }
        IWPProminentDisclosureListener disclosureListener = WPAPIApplication.getApplication().getProminentDisclosureListener();
        if (disclosureListener == null) {
            return false;
        }
        return disclosureListener.handleProminentDisclosure(context, permissions, completed -> completePermissionRequest(completionCallback, completed));
    }

    /**
     * A completed disclosure calls onCompleted, and any other outcome calls onDismissed, so each
     * completion reaches exactly one of the two.
     */
    private static void completePermissionRequest(PermissionCallback callback, boolean completed) {
        if (completed) {
            callback.onCompleted();
        }
        else {
            callback.onDismissed();
        }
    }

    @Override
    public Intent getPasswordChangeExpireActivity(Context mContext) {
        return PasswordChangeActivity.createIntent(mContext, PasswordChangeActivity.PasswordChangeType.PasswordExpiryRef);
    }

    /**
     * The context is not consulted. The answer comes from PreferredProvidersActivity.
     */
    @Override
    public boolean shouldHideOrgSelection(Context context) {
        return PreferredProvidersActivity.isOrgSelectionHidden();
    }

    @Override
    public boolean isEpicSubmittedApp() {
        return MyChartManager.isEpicSubmittedApp();
    }

    /**
     * Any app that is not self-submitted answers true. A self-submitted app answers true only when
     * the current or default server has the home page.
     */
    @Override
    public boolean isSelfSubmittedCustomerUsingHomepage() {
        WebServer server = WebServer.getCurrentServerOrDefault();
        return !MyChartManager.isSelfSubmittedApp() || server.isHomePageAvailable();
    }

    /**
     * Reads element 0 of the array returned by ToolTipManager.getActiveToolTips. That array must
     * have at least one element.
     */
    @Override
    public boolean isWebSessionToolOn() {
        return ToolTipManager.getActiveToolTips()[0];
    }

    /**
     * Shows a two-button alert. The neutral button opens the camera through OrgSelectionActivity,
     * and the negative button dismisses the alert. The context must be a FragmentActivity, because
     * show() needs its support fragment manager and the cast throws ClassCastException otherwise.
     */
    @Override
    public void scanOrgSelectQRCode(Context context) {
        AlertUtil.AlertFragment alertDialogFragment = AlertUtil.makeAlertFragment(context,
                getDefaultTheme(),
                context.getString(R.string.wp_org_selection_scan_qr_code_title),
                context.getString(R.string.wp_org_selection_scan_qr_code_message_android),
                true);
        alertDialogFragment.addNeutralButton(context.getString(R.string.wp_org_selection_scan_qr_open_camera),
                (dialog, which) -> openOrgSelection(context, dialog, which));
        alertDialogFragment.addNegativeButton(context.getString(R.string.wp_generic_cancel),
                (dialog, which) -> dismissAlertDialog(alertDialogFragment, dialog, which)
                );
        alertDialogFragment.show(((FragmentActivity)context).getSupportFragmentManager(), null);
    }

    /**
     * The dialog and button index are unused. They exist to match the
     * DialogInterface.OnClickListener shape used by the lambda.
     */
    private static void openOrgSelection(Context context, DialogInterface dialogInterface, int i) {
        OrgSelectionActivity.openCamera(context);
    }
    
    /**
     * Dismisses through the AlertFragment, not through the DialogInterface it was handed.
     */
    private static void dismissAlertDialog(AlertUtil.AlertFragment alertDialogFragment, DialogInterface dialogInterface, int i) {
        alertDialogFragment.dismiss();
    }

    /**
     * Hard-coded to false. Every call takes the non-internal path.
     */
    @Override
    public boolean isInternalBuild() {
        return false;
    }

    @Override
    public boolean isSelfSubmittedApp() {
        return MyChartManager.isSelfSubmittedApp();
    }

    @Override
    public IAuthenticationComponentAPI.FeatureLoadStatus getFeatureLoadStatusForPatient(String featureCode) {
        return AppEnvironment.getFeatureLoadStatus(featureCode);
    }

    @Override
    public String getPrivacyPolicyURL() {
        return MyChartManager.getPrivacyPolicyURL();
    }

    @Override
    public boolean isBiometricLoginFeatureAvailable() {
        return LoginRemovalUtils.isBiometricEnabled();
    }

    /**
     * True only when an authentication component is registered, it holds prelogin COVID status
     * credentials with values, a current server exists, the credential org id equals that server's
     * org id, and the username matches the current user's ignoring case. Every earlier exit gives
     * false.
     */
    @Override
    public boolean hasPreloginCovidStatusToken() {
        IAuthenticationComponentAPI authComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);
        boolean hasTokenForLoggedInUser = false;
        if (authComponentAPI == null) {
            return hasTokenForLoggedInUser;
        }
        IAuthenticationComponentAPI.RestrictedAccessCredentials covidCreds = authComponentAPI.getRestrictedAccessToken(IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus);
        if (covidCreds == null || !covidCreds.hasValues()) {
            return hasTokenForLoggedInUser;
        }

        if (WebServer.currentServer == null) {
            return hasTokenForLoggedInUser;
        }
        hasTokenForLoggedInUser = StringUtils2.isEqual(covidCreds.getOrgId(), WebServer.currentServer.getOrgId())
                && StringUtils2.isEqualIgnoreCase(covidCreds.getUsername(), AppEnvironment.getCurrentUser().getUsername());

        return hasTokenForLoggedInUser;
    }

    /**
     * Invalidates alerts for AppEnvironment's current patient, not for one chosen by the caller.
     */
    @Override
    public void invalidateAlertsForPatient(Context context) {
        AlertManager.getInstance().invalidateAlerts(context, AppEnvironment.getCurrentPatient());
    }

    @Override
    public void resetIdleTimer() {
        IdleTimeoutManager.reset();
    }

    @Override
    public void startIdleTimer() {
        IdleTimeoutManager.start();
    }

    @Override
    public void stopIdleTimer() {
        IdleTimeoutManager.stop();
    }

    /**
     * Not an override. It reads the idle-timeout state kept by IdleTimeoutManager.
     */
    public boolean isTimeout() {
        return IdleTimeoutManager.isTimedOut();
    }

    /**
     * A person that is not a Patient is mapped to "-1", which switches to the whole account. The
     * sameness test is made before switching, and the shown flag of the component registered as
     * MyChartNow is cleared only for a different person. For example, moving from "123" to Patient
     * "456" clears it, while moving to "123" again keeps it.
     */
    @Override
    public void switchCurrentPerson(final Context context, final Person newPerson) {
        String switchedPatientWprId = "-1";
        if (newPerson instanceof Patient) {
            switchedPatientWprId = ((Patient) newPerson).getIdentifier();
        }

        boolean newPatientIsSameAsCurrentPatient = AppEnvironment.getCurrentPerson() != null
                && AppEnvironment.getCurrentPerson().getIdentifier().equals(switchedPatientWprId);

        // The boolean result of the switch is not checked, so the flag reset below still runs even
        // when no switch happened.
        trySwitchPerson(context, switchedPatientWprId);

        IMyChartNowComponentAPI api = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
        if (api != null && !newPatientIsSameAsCurrentPatient) {
            api.setMyChartNowHasShownForCurrPatient(false);
        }
    }

    /**
     * Switches without a fallback. If unwrapping the requested id gives null, findPerson receives
     * null.
     */
    public static boolean trySwitchPerson(Context context, String requestedWprId) {
        return trySwitchPersonWithFallback(context, requestedWprId, null);
    }

    /**
     * Returns false when there is no current user or no matching MyChartPatient. For example, with
     * accountId "A1" on a non-patient user, a request for "A1" switches to index -1 and returns
     * true, while a request for an unknown id returns false.
     */
    public static boolean trySwitchPersonWithFallback(Context context, String requestedWprId, String fallbackWprId) {
        AppEnvironment appEnvironment = AppEnvironment.getCurrentUser();
        if (appEnvironment == null) {
            return false;
        }
        // "-1" selects the whole account rather than a single patient
        boolean shouldSwitchToPoly = "-1".equals(requestedWprId) ||
                (appEnvironment.accountId.equals(requestedWprId) && !appEnvironment.isPatient());

        AppEnvironment currentEnv = AppEnvironment.getCurrentUser();
        if (currentEnv == null) {
            return false;
        }
        if (shouldSwitchToPoly) {
            currentEnv.switchPatientIndex(context, -1);
            return true;
        }
        else {
            // The fallback id is used only when unwrapping the requested id gives null. Any match
            // that is not a MyChartPatient leaves the person unchanged and returns
            // false.
            Person newPerson = AppEnvironment.findPerson(Optional.ofNullable(StringUtils2.unwrap(requestedWprId)).orElse(fallbackWprId));
            if (newPerson instanceof MyChartPatient) {
                MyChartPatient ppr = ((MyChartPatient) newPerson);
                currentEnv.switchPatientIndex(context, ppr.getPatientIndex());
                return true;
            }
        }
        return false;
    }

    @Override
    public void removeBiometricLogin(Context context, String loginORGId) {
        LoginRemovalUtils.removeBiometricLogin(context, loginORGId);
    }

    /**
     * Does nothing when no authentication component is registered. Otherwise it removes biometric
     * login for each favorited org, one org id at a time.
     */
    @Override
    public void removeBiometricLoginForFavoriteOrgs(Context context) {
        Optional.ofNullable((IAuthenticationComponentAPI)ComponentRegistry.getComponentAPIProvider()
                                                                          .get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class))
                .ifPresent((api) -> clearBiometricLoginForOrgs(context, api));
    }

    /**
     * Iterates the favorited orgs returned at call time. Orgs favorited later are not covered.
     */
    private static void clearBiometricLoginForOrgs(Context context, IAuthenticationComponentAPI authComponent) {
        authComponent.getFavoritedOrgs().forEach((phonebookEntry) -> removeBiometricLoginForOrg(context, phonebookEntry));
    }

    private static void removeBiometricLoginForOrg(Context context, PhonebookEntry phonebookEntry) {
        LoginRemovalUtils.removeBiometricLogin(context, phonebookEntry.getOrgId());
    }

    @Override
    public void setUserAcceptedOrgTermsConditions(IOnboardingComponentAPI.ResultCallback resultCallback) {
        PreloginUtil.setUserAcceptedOrgTermsConditions(resultCallback);
    }

    @Override
    public void getOrgTermsConditions(final boolean forceLoad, final IOnboardingComponentAPI.DataCallback dataCallback) {
        PreloginUtil.getOrgTermsConditions(forceLoad, dataCallback);
    }

    /**
     * Declining only writes a sessionless Put audit entry of type DeclineTermsAndConditions. No
     * stored preference changes.
     */
    @Override
    public void setUserDeclinedOrgTermsConditions() {
        ActionUtil.logAuditEntry(new AuditLogEntry(AuditUtil.LogType.DeclineTermsAndConditions, AuditUtil.CommandActionType.Put, "", true));
    }

    @Override
    public void setEulaAccepted() {
        AppPreferences.setEulaAccepted();
    }

    /**
     * Once disabled, shouldShowShareWarning returns false for as long as AppPreferences keeps the
     * stored value.
     */
    @Override
    public void disableShareWarning() {
        AppPreferences.setShareWarningDisabled(Boolean.TRUE);
    }

    @Override
    public boolean shouldShowShareWarning() {
        return !AppPreferences.isShareWarningDisabled();
    }

    @Override
    public boolean shouldInvalidateBiometricTokenOnError(@NonNull String wprId) {
        return AppPreferences.shouldInvalidateBiometricToken(wprId);
    }

    @Override
    public void updateBiometricTokenAndSyncWithPasscodeToken(String passcodeToken) {
        AppPreferences.syncBiometricTokenWithPasscode(passcodeToken);
    }

    @Override
    public void recomputeLocales(Context context) {
        LocaleUtil.recomputeLocales(context);
    }

    @Override
    public boolean isSecondaryLoginFeatureAvailable() {
        return LoginRemovalUtils.isSecondaryLoginEnabled();
    }

    /**
     * Returns FALSE without a current server. A branded app needs both its branding flag and the
     * server's PATIENT_ACCESS_UPDATES feature, while other apps need only the server feature.
     */
    @Override
    public Boolean hasDynamicPatientAccessList(Context context) {
        WebServer currentServer = WebServer.currentServer;
        if (currentServer == null) {
            return Boolean.FALSE;
        }
        if (MyChartManager.isBrandedApp()) {
            return context.getResources().getBoolean(R.bool.Branding_Use_Dynamic_Patient_Access_List)
                    && currentServer.isFeatureAvailable(SupportedFeature.PATIENT_ACCESS_UPDATES);
        }
        return currentServer.isFeatureAvailable(SupportedFeature.PATIENT_ACCESS_UPDATES);
    }

    /**
     * Suppression applies only to self-submitted apps. Any other app always shows printing
     * onboarding.
     */
    @Override
    public boolean shouldSuppressPrintingOnboarding(Context context) {
        if (!MyChartManager.isSelfSubmittedApp()) {
            return false;
        }
        return context.getResources().getBoolean(R.bool.Branding_Suppress_Printing_Onboarding);
    }

    /**
     * Same rule as printing: only a self-submitted app can suppress notifications onboarding,
     * through its branding resource.
     */
    @Override
    public boolean shouldSuppressNotificationsOnboarding(Context context) {
        if (!MyChartManager.isSelfSubmittedApp()) {
            return false;
        }
        return context.getResources().getBoolean(R.bool.Branding_Suppress_Notifications_Onboarding);
    }

    @Override
    public void performLoadingBrandingTasks(Context context) {
        PreloginUtil.performLoadingBrandingTasks(context);
    }

    @Override
    public void launchPlayStoreForAppUpdate(final Activity callingActivity) {
        ActionUtil.openPlayStore(callingActivity);
    }

    /**
     * False without a current user. Otherwise PrintUtil decides from that user's access.
     */
    @Override
    public boolean isPrintingSupported() {
        if (AppEnvironment.getCurrentUser() == null) {
            return false;
        }
        return PrintUtil.INSTANCE.userHasAccessToPrinting(AppEnvironment.getCurrentUser());
    }

    /**
     * Creates the New passcode setup flow and marks it as onboarding through the
     * "PostLoginMyChartActivity#isOnboarding" extra.
     */
    @Override
    public Intent getSetPasscodeIntent(Context mContext) {
        Intent passcodeSetupIntent = PasscodeCapturedWorkflowView.createLaunchIntent(mContext, PasscodeCapturedWorkflowView.PasscodeSettingType.New);
        passcodeSetupIntent.putExtra("PostLoginMyChartActivity#isOnboarding", true);
        return passcodeSetupIntent;
    }

    /**
     * Returns an empty string, never null, when no appointment is being monitored for arrival.
     */
    @Override
    public String getMonitoredAppointmentCSN(Context mContext) {
        MonitoredForArrivalAppointment currentMonitoredAppointment = AppointmentArrivalMonitoringManager.getCurrentAppointment(mContext);
        if (currentMonitoredAppointment != null) {
            return currentMonitoredAppointment.getCsn();
        }
        return "";
    }
}
