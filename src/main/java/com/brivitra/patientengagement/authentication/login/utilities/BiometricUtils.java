/*
 * Runs biometric login with a crypto-backed prompt and reports the outcome through
 * IOnBiometricLogin. showBiometricPrompt creates a BiometricPrompt bound to a fragment or
 * activity, using the main-thread executor and an adapter callback. It then makes sure a biometric
 * token exists for the lockbox key and builds prompt info that allows strong biometrics only. Next
 * it gets the login cipher from the hosting application and wraps it in a CryptoObject before
 * calling authenticate. Prompt errors, key invalidation and other exceptions are each turned into
 * one callback method. The component API from ComponentRegistry decides whether an error should
 * invalidate the token, and it is told about each success.
 */
package com.brivitra.patientengagement.authentication.login.utilities;

import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG;
import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;

import java.util.Optional;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;

public class BiometricUtils {

    //region ctors -------------------------------------------
    private BiometricUtils() {
    }

    //endregion

    //region Private Methods ---------------------------------

    private static void migrateLegacyBiometricKey(String whoAmIResponseLockboxKey) {
        // Does nothing when no hosting application is registered.
        IAuthenticationComponentHostingApplication componentHostingApplication =
                IAuthenticationComponentHostingApplication.getInstance();
        if (componentHostingApplication == null) {
            return;
        }
        // A token is created only when none exists for the key, so calling this before every
        // prompt leaves an existing token alone.
        if (!componentHostingApplication.biometricTokenExists(whoAmIResponseLockboxKey)) {

            componentHostingApplication.updateBiometricTokenAndSyncWithPasscodeToken(whoAmIResponseLockboxKey);
        }
    }

    /**
     * The two overloads differ only in the host the prompt is tied to: a fragment, or an activity.
     */
    private static BiometricPrompt createBiometricPrompt(Context context, Fragment fragment, IOnBiometricLogin userAuthenticationCallback, String whoAmIResponseLockboxKey) {
        Executor executor = getExecutor(context);
        BiometricPrompt.AuthenticationCallback authenticationCallback = getAuthenticationCallback(userAuthenticationCallback, whoAmIResponseLockboxKey);
        return new BiometricPrompt(fragment, executor, authenticationCallback);
    }

    private static BiometricPrompt createBiometricPrompt(FragmentActivity fragmentActivity, IOnBiometricLogin userAuthenticationCallback, String whoAmIResponseLockboxKey) {
        Executor executor = getExecutor(fragmentActivity);
        BiometricPrompt.AuthenticationCallback authenticationCallback = getAuthenticationCallback(userAuthenticationCallback, whoAmIResponseLockboxKey);
        return new BiometricPrompt(fragmentActivity, executor, authenticationCallback);
    }

    @Nullable
    private static BiometricPrompt.CryptoObject getCryptoObject() throws KeyPermanentlyInvalidatedException {
        IAuthenticationComponentHostingApplication componentHostingApplication =
                IAuthenticationComponentHostingApplication.getInstance();
        if (componentHostingApplication == null) {
            return null;
        }
        // Getting the cipher can throw KeyPermanentlyInvalidatedException. It is not caught here,
        // and showBiometricPrompt handles it as a change in the enrolled biometrics.
        Cipher biometricLoginCipher = componentHostingApplication.getBiometricLoginCipher();
        return new BiometricPrompt.CryptoObject(biometricLoginCipher);
    }

    private static Executor getExecutor(Context context) {
        // Authentication callbacks are delivered on the main thread of the given context.
        return ContextCompat.getMainExecutor(context);
    }

    private static BiometricPrompt.PromptInfo getPromptInfo(Context context, String organizationOrEnvName) {
        // Device credentials are not allowed, so a negative (cancel) button text must be set. Only
        // BIOMETRIC_STRONG is allowed, which is the class the library requires for authentication
        // with a CryptoObject.
        return new BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.wp_login_biometric_popup_title, organizationOrEnvName))
                .setSubtitle(context.getString(R.string.wp_login_biometric_popup_subtitle))
                .setNegativeButtonText(context.getString(R.string.wp_generic_cancel))
                .setDeviceCredentialAllowed(false)
                .setConfirmationRequired(false)
                .setAllowedAuthenticators(BIOMETRIC_STRONG)
                .build();
    }

    //end region

    //region Static methods

    public static void showBiometricPrompt(Context context, BiometricPrompt biometricPrompt, IOnBiometricLogin callback, String organizationOrEnvName, String whoAmIResponseLockboxKey) {
        // Migration runs before the cipher is fetched, so the token the cipher relies on is
        // already in place.
        migrateLegacyBiometricKey(whoAmIResponseLockboxKey);
        BiometricPrompt.PromptInfo promptInfo = getPromptInfo(context, organizationOrEnvName);
        try {
            BiometricPrompt.CryptoObject cryptoObject = getCryptoObject();
            // When there is no hosting application or no cipher, the method returns with no prompt
            // and no callback.
            if (cryptoObject == null || cryptoObject.getCipher() == null) {
                return;
            }
            biometricPrompt.authenticate(promptInfo, cryptoObject);
        } catch (KeyPermanentlyInvalidatedException ex) {
            // Biometric login for favorite organizations is removed only if the component is
            // registered; the caller is told either way.
            Optional.ofNullable(ComponentRegistry.getComponentAPIProvider()
                            .get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class))
                    .ifPresent(mcrAPI -> mcrAPI.removeBiometricLoginForFavoriteOrgs(context));
            callback.onBiometricsChanged();
        } catch (Exception ex) {
            // Other exceptions are passed to the component's invalidation rule. With no component
            // registered the rule returns true, so the caller gets onMaxAttempts.
            if (shouldInvalidateBiometricTokenOnError(whoAmIResponseLockboxKey)) {
                callback.onMaxAttempts();
            } else {
                callback.onFailure();
            }
        }
    }

    public static void showBiometricPrompt(Fragment fragment, String organizationOrEnvName, IOnBiometricLogin callback, String whoAmIResponseLockboxKey) {
        // A fragment that is not attached has no context, so the method returns without prompting
        // and without a callback.
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        BiometricPrompt biometricPrompt = createBiometricPrompt(context, fragment, callback, whoAmIResponseLockboxKey);
        showBiometricPrompt(context, biometricPrompt, callback, organizationOrEnvName, whoAmIResponseLockboxKey);
    }

    public static void showBiometricPrompt(FragmentActivity fragmentActivity, String organizationOrEnvName, IOnBiometricLogin callback, String whoAmIResponseLockboxKey) {
        BiometricPrompt biometricPrompt = createBiometricPrompt(fragmentActivity, callback, whoAmIResponseLockboxKey);
        showBiometricPrompt(fragmentActivity, biometricPrompt, callback, organizationOrEnvName, whoAmIResponseLockboxKey);
    }

    /**
     * Returns true when strong biometrics can authenticate. On Android 10 only, an unknown status
     * for strong biometrics falls back to the weak check. On other versions an unknown status
     * returns false.
     */
    public static boolean isBiometricAvailable(Context context) {
        BiometricManager biometricManager = BiometricManager.from(context);

        int result = biometricManager.canAuthenticate(BIOMETRIC_STRONG);
        if (result == BiometricManager.BIOMETRIC_SUCCESS) {
            return true;
        }

        // special case for Android 10 where the status for strong biometrics may be unknown,
        // so fall back to checking weak biometrics
        if (result == BiometricManager.BIOMETRIC_STATUS_UNKNOWN && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) { // Android 10
            return biometricManager.canAuthenticate(BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS;
        }

        return false;
    }

    public static boolean shouldInvalidateBiometricTokenOnError(String whoAmIResponseLockboxKey) {
        IMyChartRefComponentAPI mcrAPI = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (mcrAPI != null) {
            return mcrAPI.shouldInvalidateBiometricTokenOnError(whoAmIResponseLockboxKey);
        }
        // When no component is registered, errors are treated as needing the token invalidated.
        return true;
    }

    /**
     * Notifies the MyChartRef component that a biometric login succeeded.
     *
     * @param whoAmIResponseLockboxKey lockbox key
     */
    public static void didSucceedBiometricLogin(String whoAmIResponseLockboxKey) {
        IMyChartRefComponentAPI mcrAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (mcrAPI == null) {
            return;
        }
        mcrAPI.didSucceedBiometricLogin(whoAmIResponseLockboxKey);
    }

    private static BiometricPrompt.AuthenticationCallback getAuthenticationCallback(IOnBiometricLogin callback, String whoAmIResponseLockboxKey) {
        return new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Cancel codes go to onCancel, a temporary lockout to onMaxAttempts and a
                // permanent lockout to onPermanentLockout. Every other code goes to onFailure.
                switch (errorCode) {
                    //These error cases are the biometric dialog itself getting cancelled/canceled.
                    case BiometricPrompt.ERROR_USER_CANCELED:
                    case BiometricPrompt.ERROR_NEGATIVE_BUTTON:
                    case BiometricPrompt.ERROR_CANCELED:
                        callback.onCancel();
                        break;

                    //This indicates that there were too many tries at biometric log in which reached the max attempt limit.
                    // Future attempts can still be made later.
                    case BiometricPrompt.ERROR_LOCKOUT:
                        callback.onMaxAttempts();
                        break;

                    //This error means that there were too many tries at biometric log in and biometric log in
                    // stays locked out.
                    case BiometricPrompt.ERROR_LOCKOUT_PERMANENT:
                        callback.onPermanentLockout();
                        break;

                    //In this case, there was a failure that was not any of the above failures, and other interventions such as resets
                    // or restarts may be needed at this point, or this prompt may be tried again in understanding that future attempts can be made.
                    default:
                        callback.onFailure();
                        break;
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // A single rejected attempt only calls the base method; the prompt stays open, and
                // the caller hears nothing until an error or a success.
                super.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // The component is told about the success before the caller's onSuccess runs.
                didSucceedBiometricLogin(whoAmIResponseLockboxKey);
                callback.onSuccess(result);
            }
        };
    }


    //region inner classes/interfaces
    public interface IOnBiometricLogin {
        /**
         * onCancel and onFailure default to doing nothing, so an implementer that ignores them
         * silently drops cancels, unmapped prompt errors and exceptions that do not invalidate the
         * token. The other methods must be implemented.
         */
        void onSuccess(@NonNull BiometricPrompt.AuthenticationResult result);

        default void onCancel() {

        }

        default void onFailure() {

        }

        void onMaxAttempts();

        void onPermanentLockout();

        void onBiometricsChanged();
    }
    //endregion

}
