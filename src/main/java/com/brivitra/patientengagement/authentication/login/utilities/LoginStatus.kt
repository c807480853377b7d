/*
 * Maps the server's numeric login result codes to named statuses in two ways. Gson reads the code
 * as a string through each entry's SerializedName, and code that already holds an Int goes through
 * getEnum. For each entry the SerializedName text and rawValue are the same number, so both ways
 * give the same status.
 */
package com.brivitra.patientengagement.authentication.login.utilities

import com.google.gson.annotations.SerializedName

/**
 * rawValue must stay equal to the SerializedName of its entry, or getEnum and Gson will map the
 * same code to different statuses.
 */
enum class LoginStatus(private val rawValue: Int) {
    @SerializedName("1") Success             (1),
    @SerializedName("2") Failed              (2),
    @SerializedName("3") PasswordExpired     (3),
    @SerializedName("4") LoginInactive       (4),
    @SerializedName("5") LoginDeleted        (5),
    @SerializedName("6") LoginExpired        (6),
    @SerializedName("7") UnauthorizedWebsite (7),
    @SerializedName("8") NonHomeAccess       (8),
    @SerializedName("9") ReHomeOrMergeInProgress (9),
    @SerializedName("10") RemotelyAuthorized   (10),
    @SerializedName("11") RemoteAuthorizationFailed (11),
    @SerializedName("12") RemoteProxyLogin    (12),
    @SerializedName("13") RemoteProxySelfLogin (13),
    @SerializedName("14") PointerMisMatch     (14),
    @SerializedName("15") ProxyOnly           (15),
    @SerializedName("16") MaxAttemptsExceeded (16),
    @SerializedName("18") RequestForEncryptedPassword(18),
    @SerializedName("40") RedirectToHome      (40),
    @SerializedName("50") LoginServerError    (50),
    @SerializedName("60") AppVersionTooLow    (60),
    @SerializedName("4001") SecondaryLoginUnknownError (4001),
    @SerializedName("4002") SecondaryLoginInvalidAuthToken (4002),
    @SerializedName("4003") SecondaryLoginPasswordChanged (4003),
    @SerializedName("4004") SecondaryLoginDeviceInActive (4004),
    @SerializedName("4005") SecondaryLoginDeviceNotFound (4005),
    @SerializedName("4006") SecondaryLoginDisabledByOrganization (4006);

    companion object {
        // Unknown raw values fall back to LoginServerError
        fun getEnum(value: Int) : LoginStatus {
            // Scans the entries in declaration order and returns the first whose rawValue matches.
            // For example, getEnum(4003) gives SecondaryLoginPasswordChanged, while getEnum(17)
            // finds no entry and gives LoginServerError.
            return LoginStatus.entries.firstOrNull {
                it.rawValue == value
            } ?: LoginServerError
        }
    }
}
