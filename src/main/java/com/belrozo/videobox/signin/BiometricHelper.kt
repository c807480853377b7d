package com.belrozo.videobox.signin

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.videomeetings.R

/**
 * The biometric lock: its status (1 when the user turned it on, 0 when off; kept in the
 * preferences) and the system prompt, shown once until its state is cleared, so a screen that asks
 * again while one is up gets no second prompt.
 */
object BiometricHelper {

    private const val STATUS_KEY = "biometric_lock_status"
    private const val STATUS_ON = 1

    private var prompt: BiometricPrompt? = null

    @JvmStatic
    fun isEnabled(): Boolean = PreferenceUtil.readIntValue(STATUS_KEY, 0) == STATUS_ON

    @JvmStatic
    fun setStatus(status: Int) {
        PreferenceUtil.saveIntValue(STATUS_KEY, status)
    }

    /** Whether the device can check a biometric now (hardware present and one enrolled). */
    @JvmStatic
    fun isBiometricAvailable(context: Context): Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
            BiometricManager.BIOMETRIC_SUCCESS

    /** Drops the prompt that is up, so the next showPrompt shows a new one. */
    @JvmStatic
    fun clearState() {
        prompt?.cancelAuthentication()
        prompt = null
    }

    @JvmStatic
    fun showPrompt(
        description: String,
        activity: FragmentActivity,
        callback: BiometricAuthCallback,
        cryptoObject: BiometricPrompt.CryptoObject?,
    ) {
        if (prompt != null) return
        val shown = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    prompt = null
                    callback.onBiometricAuthenticateError(errorCode, errString.toString())
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    prompt = null
                    callback.onBiometricAuthenticateSuccess(result)
                }

                override fun onAuthenticationFailed() {
                    callback.onAuthenticationFailed()
                }
            })
        prompt = shown
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(description)
            .setNegativeButtonText(activity.getString(R.string.zm_biometric_cancel_697820))
            .build()
        if (cryptoObject == null) shown.authenticate(info) else shown.authenticate(info, cryptoObject)
    }
}
