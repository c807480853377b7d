/*
 * Implements the authentication component's public API for the rest of the app. It creates,
 * re-creates, looks up and removes restricted-access device tokens, and logs in with such a token
 * into a separate restricted-access session. It also refreshes the main session's patient access
 * lists and builds the two-factor screens and intents. Most operations fetch collaborators from
 * ComponentRegistry or the hosting application singleton and return early when one is missing;
 * otherwise they build a WebServiceCall, attach complete and error listeners and run it, so
 * results arrive later through callbacks. Token state lives in RestrictedAccessTokenStore and the
 * restricted session in the RestrictedAccessSessionManager singleton, and re-creating or removing
 * a token through this class also clears that session.
 */
package com.brivitra.patientengagement.authentication;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.authentication.activities.TwoFactorAuthenticationActivity;
import com.brivitra.patientengagement.authentication.activities.TwoFactorEnrollmentActivity;
import com.brivitra.patientengagement.authentication.enums.TwoFactorWorkflow;
import com.brivitra.patientengagement.authentication.fragments.TwoFactorOptInFragment;
import com.brivitra.patientengagement.authentication.fragments.TwoFactorOnboardingFragment;
import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse;
import com.brivitra.patientengagement.authentication.login.models.GetPatientAccessesResponse;
import com.brivitra.patientengagement.authentication.login.utilities.BiometricUtils;
import com.brivitra.patientengagement.authentication.login.utilities.GeneratedLoginWebServiceAPI;
import com.brivitra.patientengagement.authentication.login.utilities.LoginResultCode;
import com.brivitra.patientengagement.authentication.login.utilities.LoginWebServiceAPI;
import com.brivitra.patientengagement.authentication.login.utilities.PreloginDeeplinkManager;
import com.brivitra.patientengagement.authentication.login.utilities.SamlSessionManager;
import com.brivitra.patientengagement.authentication.models.GetRestrictedAccessTokenResponse;
import com.brivitra.patientengagement.authentication.models.RemoveRestrictedAccessTokensResponse;
import com.brivitra.patientengagement.authentication.models.RestrictedAccessPatientContext;
import com.brivitra.patientengagement.authentication.models.RestrictedAccessToken;
import com.brivitra.patientengagement.authentication.models.TwoFactorInformation;
import com.brivitra.patientengagement.authentication.utilities.RestrictedAccessSessionManager;
import com.brivitra.patientengagement.authentication.utilities.RestrictedAccessTokenStore;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.Patient;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.PhonebookEntry;
import com.brivitra.patientengagement.core.session.SessionUser;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.WebServiceCall;
import com.brivitra.patientengagement.core.webservice.WebServiceCompleteListener;
import com.brivitra.patientengagement.core.webservice.WebServiceError;
import com.brivitra.patientengagement.core.webservice.WebServiceErrorListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public class AuthenticationComponentAPI implements IAuthenticationComponentAPI {

    // Theme for the current pre-login session.
    private static IPETheme currentPreLoginTheme;

    /**
     * Holds whatever list setFavoritedOrgs was given, by reference; null until that setter runs.
     */
    private List<PhonebookEntry> _favoriteOrgs;

    public static void setCurrentPreLoginTheme(IPETheme theme) {
        currentPreLoginTheme = theme;
    }

    @Override
    public IPETheme getCurrentPreLoginTheme() {
        return currentPreLoginTheme;
    }

    @Override
    public boolean hasCurrentRestrictedAccessSession() {
        // A restricted session counts as present only when a patient context exists, so an
        // organization or theme left in the manager without a patient context reads as no session.
        return RestrictedAccessSessionManager.getInstance().getPatientContext() != null;
    }

    @Override
    public IPEOrganization getCurrentRestrictedAccessOrganization() {
        return RestrictedAccessSessionManager.getInstance().getOrganization();
    }

    @Override
    public void clearCurrentRestrictedAccessSession() {
        RestrictedAccessSessionManager.getInstance().clear();
    }

    @Override
    public String getSamlToken() {
        return SamlSessionManager.getSamlToken();
    }

    @Override
    public boolean hasRestrictedAccessToken(RestrictedAccessTokenType type, String orgId) {
        return RestrictedAccessTokenStore.hasToken(type, orgId);
    }

    @Override
    public void createRestrictedAccessToken(Context context,
                                            UserContext userContext,
                                            RestrictedAccessTokenType type,
                                            String tokenUserId,
                                            RestrictedAccessCallback callback) {
        // Each missing prerequisite reports onError(null) at once without any network call, so
        // callers must handle a null message.
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (context == null || applicationComponent == null || userContext == null || userContext.getOrganization() == null) {
            callback.onError(null);
            return;
        }
        // The org id is captured before the asynchronous call, so the saved token is tied to the
        // organization of the userContext the request started with.
        final String orgId = userContext.getOrganization().getIdentifier();
        WebServiceCall tokenCall = AuthenticationWebServiceAPI.getInstance().createRestrictedAccessTokenCall(userContext, applicationComponent.getDeviceName(), type.getValue(), applicationComponent.getApplicationId());
        tokenCall.setCompleteListener((WebServiceCompleteListener<GetRestrictedAccessTokenResponse>) getAccessTokenResponse -> {
            // A response is usable only when it carries both a token and a user id; the stored
            // user id is still the caller's tokenUserId, not the one in the response.
            if (getAccessTokenResponse != null && getAccessTokenResponse.getToken() != null && getAccessTokenResponse.getUserId() != null) {
                IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
                // The token is saved only when the reference component is registered; otherwise
                // the issued token is not stored and onError(null) is reported.
                if (myChartRefComponentAPI == null) {
                    callback.onError(null);
                } else {
                    // saveToken may throw; its message goes to onError, so onSuccess is reported
                    // only after the token is actually stored.
                    try {
                        // Store the restricted access token on the device.
                        RestrictedAccessTokenStore.saveToken(context, type, getAccessTokenResponse.getToken(), tokenUserId, orgId);
                        callback.onSuccess();
                    } catch (Exception exception) {
                        callback.onError(exception.getMessage());
                    }
                }
            } else {
                callback.onError(null);
            }
        });
        tokenCall.setErrorListener(exception -> callback.onError(exception.getMessage()));
        // The call runs asynchronously, so this method returns before either callback fires.
        tokenCall.run();
    }

    @Override
    public boolean isBiometricAvailable(Context context) {
        return BiometricUtils.isBiometricAvailable(context);
    }

    @Override
    public RestrictedAccessCredentials getRestrictedAccessToken(RestrictedAccessTokenType type) {
        return RestrictedAccessTokenStore.getToken(type);
    }

    @Override
    public void loginWithRestrictedAccessToken(Context context,
                                               RestrictedAccessTokenType type,
                                               PhonebookEntry org,
                                               IPETheme brandedTheme,
                                               LoginCallback callback) {
        // Login needs a stored token of this type with values whose org id equals the chosen
        // org's. For example, a token saved for org "A" with an entry for org "B" gives
        // onError(null) with no network call. The org argument is dereferenced, so it must not be
        // null.
        final RestrictedAccessToken accessToken = RestrictedAccessTokenStore.getToken(type);
        if (accessToken == null || !accessToken.hasValues() || !StringUtils2.isEqual(accessToken.getOrgId(), org.getOrgId())) {
            callback.onError(null);
            return;
        }

        RestrictedAccessSessionManager sessionManager = RestrictedAccessSessionManager.getInstance();
        // The branded theme is set first so the session has a theme at once; loadThemeAsync may
        // later replace it with the theme loaded from the server.
        sessionManager.setTheme(brandedTheme);
        loadThemeAsync(org);

        // Re-use existing session, if one is available and not stale.
        final RestrictedAccessPatientContext currentPatientContext = sessionManager.getPatientContext();
        // An existing patient context is reused only if it has a user that has not timed out; in
        // that case the same context is returned and no login request is sent.
        if (currentPatientContext != null && currentPatientContext.getUser() != null && !currentPatientContext.getUser().isTimeout()) {
            callback.onLogin(currentPatientContext);
            return;
        }

        // The stored username and token act as the credentials, with the device-token auth type
        // telling the server which kind of secret is sent.
        final LoginRequest request = new LoginRequest(org, accessToken.getUsername(), accessToken.getToken(), LoginRequest.AuthType.DEVICE_TOKEN, false);

        WebServiceCompleteListener<AuthenticateResponse> completeListener = response -> {
            // The server's login status is mapped to a result code, and each code decides whether
            // the stored token survives.
            LoginResultCode resultCode = LoginResultCode.getCodeForStatus(response.getLoginStatus());
            switch (resultCode) {
                case SUCCESS:
                    RestrictedAccessSessionManager sessionManager2 = RestrictedAccessSessionManager.getInstance();
                    // The new patient context is kept in the session manager singleton, so
                    // hasCurrentRestrictedAccessSession and later logins see it.
                    RestrictedAccessPatientContext patientContext = sessionManager2.createPatientContext(response, org);
                    callback.onLogin(patientContext);
                    break;
                // An invalid token or a changed password removes the stored token, so the next
                // attempt fails at the precondition check instead of calling the server again.
                case SECONDARY_LOGIN_INVALID_AUTH_TOKEN:
                    RestrictedAccessTokenStore.removeToken(type);
                    callback.onError(context.getString(R.string.wp_rat_covid_login_error_secondary_login));
                    break;
                case SECONDARY_LOGIN_PASSWORD_CHANGED:
                    RestrictedAccessTokenStore.removeToken(type);
                    callback.onError(context.getString(R.string.wp_rat_covid_login_error_secondary_login_password_changed));
                    break;
                // An expired password keeps the token; only this branch and the default branch
                // return an error without removing it.
                case PASSWORD_EXPIRED:
                    callback.onError(context.getString(R.string.wp_rat_covid_login_error_secondary_login_password_expired));
                    break;
                // All these account-level failures share one message and drop the token, since it
                // cannot log in again.
                case USERNAME_PASSWORD_FAILED:
                case LOGIN_INACTIVE:
                case LOGIN_DELETED:
                case LOGIN_EXPIRED:
                case PROXY_ONLY:
                case MAX_ATTEMPTS_EXCEEDED:
                case MAX_PASSWORD_EXCEEDED_CAN_RESET:
                case MAX_PASSWORD_EXCEEDED_CAN_NOT_RESET:
                    RestrictedAccessTokenStore.removeToken(type);
                    callback.onError(context.getString(R.string.wp_rat_covid_login_error_account_inactive));
                    break;
                default:
                    callback.onError(context.getString(R.string.wp_rat_covid_login_error_general));
            }
        };
        // Transport failures keep the stored token and report a generic server error string rather
        // than the exception's message.
        WebServiceErrorListener errorListener = exception -> callback.onError(context.getString(R.string.wp_generic_failed_servererror));

        // performLogin receives both listeners directly, so the returned call only needs to be
        // run.
        WebServiceCall call = LoginWebServiceAPI.getApi().performLogin(request, completeListener, errorListener);
        call.run();
    }

    /**
     * Fire-and-forget: it returns silently when a collaborator is missing, and a failed load is
     * ignored, which leaves the branded theme set by the caller in place.
     */
    private void loadThemeAsync(PhonebookEntry org) {
        IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        IAuthenticationComponentHostingApplication hostingApplication = IAuthenticationComponentHostingApplication.getInstance();
        if (myChartRefComponentAPI == null || hostingApplication == null || applicationComponent == null) {
            return;
        }

        IAuthenticationComponentHostingApplication.IThemeListener themeListener = new IAuthenticationComponentHostingApplication.IThemeListener() {
            @Override
            public void onThemeFailed() {
            }

            @Override
            public void onThemeLoaded(IPETheme theme) {
                RestrictedAccessSessionManager.getInstance().setTheme(theme);
            }
        };
        // The second argument is true only when the org has a website branding URL; the
        // application's command locale code is passed along for the request.
        hostingApplication.loadLegacyThemeForServer(org, org.getWebsiteBrandingUrl() != null,
                applicationComponent.getCommandLocale().getCommandCode(), themeListener);
    }

    @Override
    public void recreateRestrictedAccessTokenIfNeeded(Context context,
                                                      UserContext userContext,
                                                      RestrictedAccessTokenType type,
                                                      String tokenUserId,
                                                      RestrictedAccessCallback callback) {
        // Missing prerequisites count as success here, because there is nothing this method can
        // re-create.
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (appComponent == null || userContext == null) {
            callback.onSuccess();
            return;
        }

        final RestrictedAccessToken accessToken = RestrictedAccessTokenStore.getToken(type);
        // With no stored token, or one that is blank, nothing is re-created and success is
        // reported, so a token is re-created only when one already exists.
        if (accessToken == null || StringUtils2.isNullOrWhiteSpace(accessToken.getToken())) {
            callback.onSuccess();
        } else {
            List<String> currentTokens = new ArrayList<>();
            currentTokens.add(accessToken.getToken());

            // The local token and the session are cleared before the server call, so if server
            // removal fails the device no longer holds the old token and onError is reported
            // without creating a new one.
            RestrictedAccessTokenStore.removeToken(type);
            RestrictedAccessSessionManager.getInstance().clear();

            WebServiceCall removeTokenWebServiceCall = AuthenticationWebServiceAPI.getInstance().createRemoveRestrictedAccessTokensCall(userContext, appComponent.getDeviceUId(), currentTokens, type.getValue());
            removeTokenWebServiceCall.setCompleteListener(new WebServiceCompleteListener<RemoveRestrictedAccessTokensResponse>() {
                @Override
                public void onWebServiceComplete(RemoveRestrictedAccessTokensResponse response) {
                    // The response body is ignored; once server removal completes, a fresh token
                    // is requested and the same callback receives that outcome.
                    createRestrictedAccessToken(context, userContext, type, tokenUserId, callback);
                }
            });
            removeTokenWebServiceCall.setErrorListener(new WebServiceErrorListener() {
                @Override
                public void onWebServiceError(WebServiceError exception) {
                    callback.onError(exception.getMessage());
                }
            });
            removeTokenWebServiceCall.run();
        }
    }

    @Override
    public void removeRestrictedAccessTokenFromDeviceAndServer(RestrictedAccessTokenType type, UserContext userContext) {
        // Returns silently without touching local state when the application component or user
        // context is missing.
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (appComponent == null || userContext == null) {
            return;
        }

        final RestrictedAccessToken accessToken = RestrictedAccessTokenStore.getToken(type);
        // Only a stored, non-blank token is removed; otherwise neither the server nor the device
        // is touched.
        if (accessToken != null && !StringUtils2.isNullOrWhiteSpace(accessToken.getToken())) {
            List<String> currentTokens = new ArrayList<>();
            currentTokens.add(accessToken.getToken());

            WebServiceCall removeTokenWebServiceCall = AuthenticationWebServiceAPI.getInstance().createRemoveRestrictedAccessTokensCall(userContext, appComponent.getDeviceUId(), currentTokens, type.getValue());
            // No listeners are attached, so the server result is not observed, and local removal
            // below goes ahead without waiting for it.
            removeTokenWebServiceCall.run();

            removeRestrictedAccessTokenFromDevice(type);
        }
    }

    @Override
    public void removeRestrictedAccessTokenFromDevice(RestrictedAccessTokenType type) {
        // A null org id is passed, so the check is by token type only; with no token of this type
        // the current restricted session is left untouched.
        if (!hasRestrictedAccessToken(type, null)) {
            return;
        }
        // Remove the stored token of this type and clear the current restricted access session.
        RestrictedAccessTokenStore.removeToken(type);
        RestrictedAccessSessionManager.getInstance().clear();
    }

    @Override
    public void executeOrgSelectDeeplink(Context context, String orgId) {
        // Builds a prelogin deep link from the prefix, the org-select feature string and a single
        // org-id query parameter; for example, orgId "123" ends the URI with "=123".
        String fullUri = PreloginDeeplinkManager.EpicHttpPrefix + DeepLinkFeatureIdentifier.ORG_SELECT.getFeatureString() + "?" + PreloginDeeplinkManager.OrgIdParameter + "=" + orgId;
        PreloginDeeplinkManager.handleDeeplink(context, null, fullUri);
    }

    @Override
    public void getFullFeatureAccessInformation(Context context, Consumer<Boolean> callback) {
        // The callback may be null; each early exit below reports false when one is given.
        IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        IAuthenticationComponentHostingApplication hostingApplication = IAuthenticationComponentHostingApplication.getInstance();
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (myChartRefComponentAPI == null || applicationComponent == null || hostingApplication == null) {
            if (callback != null) {
                callback.accept(false);
            }
            return;
        }

        OrganizationContext organizationContext = SessionManager.get().getContext();
        if (organizationContext == null || organizationContext.getUsers() == null || organizationContext.getUsers().isEmpty() || organizationContext.getOrganization() == null) {
            if (callback != null) {
                callback.accept(false);
            }
            return;
        }

        // The first user of the organization context is taken as the user whose accesses are
        // loaded.
        UserContext userContext = SessionManager.get().getContext(organizationContext.getOrganization(), organizationContext.getUsers().get(0));
        if (userContext == null) {
            if (callback != null) {
                callback.accept(false);
            }
            return;
        }

        // Both the patient-access-updates feature and a dynamic patient access list are required;
        // otherwise false is reported without a request.
        if (!organizationContext.getOrganization().isFeatureAvailable(SupportedFeature.PATIENT_ACCESS_UPDATES) || !myChartRefComponentAPI.hasDynamicPatientAccessList(context)) {
            if (callback != null) {
                callback.accept(false);
            }
            return;
        }

        // The placeholder is used when there is no user. After the call, a null current id is
        // replaced by a different placeholder, so the two never match and the result is dropped.
        // For example, user "42" before and "42" after proceeds; "42" before and "57" after is
        // ignored.
        String preServiceUserId = "preServiceUserId";
        Person user = userContext.getUser();
        if (user != null) {
            preServiceUserId = user.getIdentifier();
        }
        final String tempTokenUserId = preServiceUserId;

        // Remote proxy access selects the fully featured accesses call; otherwise the plain
        // accesses call is made with fixed flags true and false.
        final boolean shouldLoadFullFeaturedPatientAccesses = organizationContext.getOrganization().isFeatureAvailable(SupportedFeature.REMOTE_PROXY_ACCESS);

        WebServiceCall webServiceCall;
        if (shouldLoadFullFeaturedPatientAccesses) {
            webServiceCall = GeneratedLoginWebServiceAPI.getApi().getFullyFeaturedPatientAccesses(userContext);
        } else {
            webServiceCall = GeneratedLoginWebServiceAPI.getApi().getPatientAccesses(userContext, true, false);
        }
        webServiceCall.setCompleteListener(new WebServiceCompleteListener<GetPatientAccessesResponse>() {
            @Override
            public void onWebServiceComplete(GetPatientAccessesResponse getPatientAccessesResponse) {
                // We need to make sure that we are still dealing with the same user. If not, we cancel. We are going to recheck the user id.
                String currentUserId = getCurrentUserId();
                // If the session user changed while the request was in flight, the response is
                // dropped and the callback is never called.
                if (!Objects.equals(tempTokenUserId, currentUserId == null ? "postServiceUserId" : currentUserId)) {
                    return;
                }

                // Patients are updated before the features are marked done, and only then is true
                // reported.
                hostingApplication.onPatientsUpdated(getPatientAccessesResponse, context);
                hostingApplication.setAllFeaturesAsDone();

                if (callback != null) {
                    callback.accept(true);
                }
            }
        });
        webServiceCall.setErrorListener(new WebServiceErrorListener() {
            @Override
            public void onWebServiceError(WebServiceError webServiceError) {
                // We need to make sure that we are still dealing with the same user. If not, we cancel. We are going to recheck the user id.
                String currentUserId = getCurrentUserId();
                if (!Objects.equals(tempTokenUserId, currentUserId == null ? "postServiceUserId" : currentUserId)) {
                    return;
                }
                // On error only the fully featured path marks all features done; the plain path
                // leaves feature status unchanged. False is reported in both cases.
                if (shouldLoadFullFeaturedPatientAccesses) {
                    hostingApplication.setAllFeaturesAsDone();
                }
                if (callback != null) {
                    callback.accept(false);
                }
            }
        });
        webServiceCall.run();
    }

    /**
     * Same guards as getFullFeatureAccessInformation, minus the dynamic-list check. It has no
     * callback and no error listener, and it does not recheck the user when the response arrives.
     * The remote-proxy flag is passed as the third argument of the plain accesses call instead of
     * choosing another call.
     */
    public void getCurrentFeatureAccessInformation(Context context) {
        IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        IAuthenticationComponentHostingApplication hostingApplication = IAuthenticationComponentHostingApplication.getInstance();
        if (myChartRefComponentAPI == null || applicationComponent == null || hostingApplication == null) {
            return;
        }

        OrganizationContext organizationContext = SessionManager.get().getContext();
        if (organizationContext == null || organizationContext.getUsers() == null || organizationContext.getUsers().isEmpty() || organizationContext.getOrganization() == null) {
            return;
        }

        UserContext userContext = SessionManager.get().getContext(organizationContext.getOrganization(), organizationContext.getUsers().get(0));
        if (userContext == null) {
            return;
        }

        if (!organizationContext.getOrganization().isFeatureAvailable(SupportedFeature.PATIENT_ACCESS_UPDATES)) {
            return;
        }

        final boolean shouldLoadFullFeaturedPatientAccesses = organizationContext.getOrganization().isFeatureAvailable(SupportedFeature.REMOTE_PROXY_ACCESS);

        WebServiceCall webServiceCall = GeneratedLoginWebServiceAPI.getApi().getPatientAccesses(userContext, true, shouldLoadFullFeaturedPatientAccesses);
        webServiceCall.setCompleteListener(new WebServiceCompleteListener<GetPatientAccessesResponse>() {
            @Override
            public void onWebServiceComplete(GetPatientAccessesResponse getPatientAccessesResponse) {
                hostingApplication.onPatientsUpdated(getPatientAccessesResponse, context);
            }
        });
        webServiceCall.run();
    }


    /**
     * Read fresh from the session each time, so the listeners compare against the user current
     * when the response arrives. Returns null when there is no context, no users, or a null first
     * user.
     */
    private String getCurrentUserId() {
        OrganizationContext orgContext = SessionManager.get().getContext();
        if (orgContext == null || orgContext.getUsers() == null || orgContext.getUsers().isEmpty()) {
            return null;
        }
        Person user = orgContext.getUsers().get(0);
        if (user != null) {
            return user.getIdentifier();
        }
        return null;
    }

    @Override
    public FeatureLoadStatus getFeatureLoadStatusForPatient(String patientId) {
        // Without a hosting application the load status is reported as UNKNOWN rather than
        // failing.
        IAuthenticationComponentHostingApplication hostingApplication = IAuthenticationComponentHostingApplication.getInstance();
        if (hostingApplication == null) {
            return FeatureLoadStatus.UNKNOWN;
        }
        return hostingApplication.getFeatureLoadStatusForPatient(patientId);
    }

    /**
     * Passed as the web args mode when building the two-factor opt-in web view.
     */
    private static final String EpicHttpMode = "handleepichttp";

    @Override
    public Fragment getFragmentForTwoFactorOptIn(UserContext context, String epicHttpLink) {
        PatientContext patientContext = null;
        if (context.getUser() != null && context.getUser().getPatient() != null) {
            Patient patient = context.getUser().getPatient();
            SessionUser user = context.getUser();
            IPEOrganization organization = context.getOrganization();
            patientContext = SessionManager.get().getContext(organization, user, patient);
        }
        Parameter epicHttpParameter = new Parameter("epichttp", epicHttpLink);
        List<Parameter> epicHttpParamList = Collections.singletonList(epicHttpParameter);
        return MyChartWebViewFragment.newInstance(
                new MyChartWebArgs(context, patientContext, EpicHttpMode, epicHttpParamList),
                new MyChartWebViewCallbacks(), null, MyChartWebViewFragment.ButtonStyle.CLOSE);
    }

    @Override
    public List<PhonebookEntry> getFavoritedOrgs() {
        // When nothing was set, a new empty list is returned each time, so changes to it are not
        // kept; once set, the stored list itself is returned.
        if (_favoriteOrgs == null){
            return new ArrayList<>();
        }
        return _favoriteOrgs;
    }

    @Override
    public void setFavoritedOrgs(List<PhonebookEntry> favoriteOrgs) {
        _favoriteOrgs = favoriteOrgs;
    }

    @Override
    public Intent getIntentForTwoFactorAuthentication(Context context, UserContext userContext, TwoFactorInformation2 twoFactorInformation) {
        // Intents are built only for this component's TwoFactorInformation; any other
        // implementation gives null, which callers must check.
        if (twoFactorInformation instanceof TwoFactorInformation) {
            TwoFactorInformation twoFactorInformationImpl = (TwoFactorInformation) twoFactorInformation;
            return TwoFactorAuthenticationActivity.createIntent(context, userContext, twoFactorInformationImpl);
        }
        return null;
    }

    @Override
    public Intent getIntentForTwoFactorEnrollment(Context context, UserContext userContext, TwoFactorInformation2 twoFactorInformation) {
        // Same rule as the authentication intent: other implementations of the interface give
        // null.
        if (twoFactorInformation instanceof TwoFactorInformation) {
            TwoFactorInformation twoFactorInformationImpl = (TwoFactorInformation) twoFactorInformation;
            return TwoFactorEnrollmentActivity.createIntent(context, userContext, twoFactorInformationImpl);
        }
        return null;
    }

    @Override
    public boolean supportsTwoFactorOptIn(UserContext userContext) {
        // False for a null user context or a null organization, so callers need no null checks of
        // their own.
        return (userContext != null)
                && (userContext.getOrganization() != null)
                && userContext.getOrganization().isFeatureAvailable(SupportedFeature.TWO_FACTOR_OPT_IN);
    }

    @Override
    public Fragment getFragmentForTwoFactorOptIn(UserContext userContext, TwoFactorInformation2 twoFactorInformation) {
        if (twoFactorInformation instanceof TwoFactorInformation) {
            TwoFactorInformation twoFactorInformationImpl = (TwoFactorInformation) twoFactorInformation;
            // The workflow follows the current state: a user already opted in gets OPT_OUT, anyone
            // else gets OPT_IN.
            TwoFactorWorkflow workflow = twoFactorInformationImpl.isOptedIn() ? TwoFactorWorkflow.OPT_OUT : TwoFactorWorkflow.OPT_IN;
            return TwoFactorOptInFragment.newInstance(userContext, twoFactorInformationImpl, workflow);
        }
        return null;
    }

    @Override
    public Fragment getFragmentForTwoFactorOnboarding(UserContext userContext, TwoFactorInformation2 twoFactorInformation) {
        // Unlike the other two-factor builders, a fragment is always returned, with null
        // information when the type does not match and always the OPT_IN workflow.
        TwoFactorInformation twoFactorInformationImpl = null;
        if (twoFactorInformation instanceof TwoFactorInformation) {
            twoFactorInformationImpl = (TwoFactorInformation) twoFactorInformation;
        }
        return TwoFactorOnboardingFragment.newInstance(userContext, TwoFactorWorkflow.OPT_IN, twoFactorInformationImpl);
    }

    @Override
    public void loadTwoFactorInformation(UserContext userContext,
                                         WebServiceCompleteListener<TwoFactorInformation2> onComplete,
                                         WebServiceErrorListener onError) {
        AuthenticationWebServiceAPI api = AuthenticationWebServiceAPI.getInstance();
        // The information is requested with the false flag and the UNKNOWN workflow, and the
        // caller's listeners are attached unchanged, so results and errors go straight to them.
        WebServiceCall call = api.createTwoFactorInformationCall(userContext, false, TwoFactorWorkflow.UNKNOWN);
        call.setCompleteListener(onComplete);
        call.setErrorListener(onError);
        call.run();
    }

}
