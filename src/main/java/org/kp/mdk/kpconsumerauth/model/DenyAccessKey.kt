package org.kp.mdk.kpconsumerauth.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import org.kp.mdk.kpconsumerauth.controller.PreferenceController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

/**
 * Purpose of this data class to group together all the responses related to identity API denyAccess
 * kpLockoutTime            --> set when the user has been locked out
 * kpPasswordResetFlag      --> set when the user needs to have their password reset
 * kpLastPasswordResetDateTime --> the last password reset date; if it does not match the
 *                            stored "Last Password Reset DateTime", access is denied
 *                            (similar to a password reset flag).
 *  Updates
 *      kpLastPasswordResetDateTime carries SerializedName(alternate) so GSON accepts both
 *      kpLastPasswordResetDateTime and kpLastPasswordResetDatetime
 * */
data class DenyAccessKey(
    var kpLockoutTime: String? = null,
    var kpPasswordResetFlag: String? = null,
    var kpTempPasswordExpirationDateTime: String? = null,
    @SerializedName(
        value = "kpLastPasswordResetDateTime",
        alternate = ["kpLastPasswordResetDatetime"]
    )
    var kpLastPasswordResetDateTime: String? = null,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it; a copy
     * needs it assigned again or resolved lazily.
     */
    lateinit var preferenceController: PreferenceController

    internal fun comparePasswordResetDateTime(context: Context): Boolean =

        if (kpLastPasswordResetDateTime != null) {

            // Reading an unassigned lateinit property throws, so it is fetched from the Dagger
            // component on first use.
            if (!::preferenceController.isInitialized) {
                preferenceController = DaggerWrapper.getComponent(context).getPreferenceController()
            }

            val preferPasswordResetDatetime =
                preferenceController.getKPLastPasswordResetDateTime()
            // With no stored date nothing is compared, so access is not denied.
            if (preferPasswordResetDatetime != null)
                (preferPasswordResetDatetime != kpLastPasswordResetDateTime)
            else
                false

        } else {
            // A missing server date never denies access.
            false
        }

    /**
     * Decides whether access should be denied.
     * If kpLockoutTime is set, or kpPasswordResetFlag is set and not "FALSE", or the stored
     * reset date is not the same as kpLastPasswordResetDateTime, return true
     * */
    @JvmSynthetic
    internal fun shouldDenyAccess(context: Context): Boolean {

        return when {
            // An empty lockout time counts as unset; any non-empty value denies before the other
            // checks.
            kpLockoutTime.isNullOrEmpty() -> {

                when {
                    // Case-sensitive: only "FALSE" counts as unset, so "false" denies.
                    kpPasswordResetFlag.isNullOrEmpty() || kpPasswordResetFlag == "FALSE" -> {
                        comparePasswordResetDateTime(context)
                    }
                    else -> {
                        //return True if kpPasswordResetFlag is set and not "FALSE"
                        true
                    }
                }
            }
            else -> {
                //return True if kpLockoutTime is set
                true
            }
        }
    }
}
