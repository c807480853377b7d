/*
 * Maps two-factor authentication states to integer codes: Gson reads each state from its quoted
 * number through the SerializedName tags, and getEnum turns a raw integer into a state.
 */
package com.brivitra.patientengagement.authentication.login.models

import com.google.gson.annotations.SerializedName

/**
 * Enum values representing the possible Two Factor Authentication states.
 */
internal enum class TwoFactorAuthenticationStatus(val value: Int) {
    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    CodeSent(1),

    @SerializedName("2")
    NotRequired(2),

    @SerializedName("3")
    NoDestinations(3),

    @SerializedName("4")
    InvalidDestination(4),

    @SerializedName("5")
    Disabled(5),

    @SerializedName("6")
    MustChooseDestination(6),

    @SerializedName("7")
    CouldNotObtainLock(7),

    @SerializedName("8")
    EnrollmentRequired(8),

    @SerializedName("9")
    ObtainTOTP(9);

    companion object {
        /**
         * Any integer with no matching value, such as 12 or -1, falls back to Unknown, so callers
         * never get null.
         */
        fun getEnum(index: Int): TwoFactorAuthenticationStatus {
            return entries.firstOrNull { it.value == index } ?: Unknown
        }
    }
}
