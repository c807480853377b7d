/*
 * Defines the callbacks the authentication component needs from the app that hosts it: checking
 * and storing passcode and biometric login tokens, converting and loading legacy themes, running
 * branding and post-login tasks, reporting which login features are available, launching
 * account-recovery and sign-up workflows, and loading server phonebook entries. The static
 * getInstance asks the component registry for the API registered under ComponentAPIKey.MyChartRef
 * and returns it only if that same object also implements this interface. Several operations
 * report their outcome through IThemeListener, a Consumer or a WebServiceCompleteListener instead
 * of a return value.
 */
package com.brivitra.patientengagement.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse;
import com.brivitra.patientengagement.authentication.login.models.MyChartPatient;
import com.brivitra.patientengagement.authentication.models.LoadPhonebookEntriesResponse;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PhonebookEntry;
import com.brivitra.patientengagement.core.webservice.WebServiceCompleteListener;

import java.util.List;
import java.util.function.Consumer;

import javax.crypto.Cipher;

/*
    PUBLIC INTERFACE methods to be implemented by Component Hosting Applications
 */
public interface IAuthenticationComponentHostingApplication
{
    /**
     * Returns the MyChartRef component API if it also acts as the authentication hosting application, otherwise null.
     */
    public static IAuthenticationComponentHostingApplication getInstance()
    {
        // The lookup is typed to IMyChartRefComponentAPI, so the host must register one object
        // implementing both that API and this interface for the cast below to be reached.
        IMyChartRefComponentAPI api = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        // instanceof is false for null, so an unregistered component also falls through to the
        // null return instead of throwing.
        if (api instanceof IAuthenticationComponentHostingApplication)
        {
            return (IAuthenticationComponentHostingApplication) api;
        }
        // Callers must handle null, meaning no registered component acts as the authentication
        // hosting application.
        return null;
    }

    public int tryPasscodeLogin(Context context, String deviceId, String deviceLoginToken);

    public void updateBiometricTokenAndSyncWithPasscodeToken(String deviceLoginToken);

    String getLegacyCacheStringForTheme(IPETheme theme);

    /**
     * Returns nothing; the outcome arrives later through the listener's onThemeLoaded or
     * onThemeFailed.
     */
    void loadLegacyThemeForServer(PhonebookEntry server, boolean mobileFilterEnabled, String serverThemeCacheKey, IThemeListener listener);

    IPETheme convertLegacyCacheStringToTheme(String legacyCacheString);

    public boolean handleLoginCompleted(Context context);

    public void performLoadingBrandingTasks(Context context);
    public boolean isEULAAccepted(Context context);
    /**
     * Completion is signalled by passing a Boolean to the callback rather than by a return value.
     */
    void loadCustomStrings(Consumer<Boolean> completionCallback);
    public void performAsyncLoginTasks(Context context);
    public void setAllFeaturesAsDone();
    void onInitialLoginCompleted(Context context, AuthenticateResponse authenticateResponse, PhonebookEntry server, IAuthenticationComponentAPI.LoginRequest.AuthType authType);

    IAuthenticationComponentAPI.FeatureLoadStatus getFeatureLoadStatusForPatient(String patientId);
    public String getDeviceLoginToken(String patientID);
    public String getDeviceTokenLoginUsername(String authUserId);
    public void onPatientsLoaded(List<MyChartPatient> patients);
    public void onPatientsUpdated(List<MyChartPatient> patients, Context context);
    public boolean hasUserViewedLocationOnboarding();
    public boolean hasUserViewedNotificationsOnboarding();
    public boolean isWebSessionToolOn();
    public void pendPostSignupDeepLink(Context appContext, String deepLinkString);
    public boolean isPasscodeLoginFeatureAvailable();
    public boolean isBiometricLoginFeatureAvailable();
    /**
     * KeyPermanentlyInvalidatedException is the Android keystore's signal that the key behind the
     * cipher can no longer be used, so callers have to catch it when preparing biometric login.
     */
    public Cipher getBiometricLoginCipher() throws KeyPermanentlyInvalidatedException;
    /**
     * Takes a Cipher alongside the device ID, so a cipher has to be obtained first, for example
     * from getBiometricLoginCipher.
     */
    public String getDeviceBiometricLoginToken(String deviceID, Cipher cipher);
    public boolean biometricTokenExists(String sourceId);
    public boolean isSecondaryLoginFeatureAvailable();
    public void launchForgotUsernameWorkflow(Context context, PhonebookEntry entry, IPETheme theme);
    boolean canLaunchForgotUsernameWorkflow(Context context, PhonebookEntry entry);
    public void launchForgotPasswordWorkflow(Context context, PhonebookEntry entry, IPETheme theme);
    boolean canLaunchForgotPasswordWorkflow(Context context, PhonebookEntry entry);
    public void launchResetPasswordWorkflow(Context context, PhonebookEntry entry, IPETheme theme);
    boolean canLaunchResetPasswordWorkflow(Context context, PhonebookEntry entry);
    public void launchSignUpWorkflow(Context context, PhonebookEntry entry, IPETheme theme);
    boolean canLaunchSignUpWorkflow(PhonebookEntry entry);
    public boolean shouldHideOrgSelection(Context context);
    public void launchPlayStoreForAppUpdate(Activity activity);
    Intent getOrgSelectionIntent(Context context);
    Intent getPasswordChangeExpireActivity(Context context);
    public PhonebookEntry getCustomServerPhonebookEntry(Context context);
    /**
     * The loaded entries are delivered to the WebServiceCompleteListener, not returned.
     */
    public void loadPhonebookEntries(Context context, WebServiceCompleteListener<LoadPhonebookEntriesResponse> listener);

    /**
     * Callback pair used only by loadLegacyThemeForServer; onThemeFailed carries no error detail.
     */
    interface IThemeListener
    {
        void onThemeLoaded(IPETheme theme);

        void onThemeFailed();
    }
}
