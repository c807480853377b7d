package com.brivitra.patientengagement.authentication.login.utilities;

import android.content.Context;
import android.text.TextUtils;

import com.brivitra.patientengagement.authentication.R;

/**
 * An error status that the organization's SAML sign-in page reports. The statuses the page may
 * send are the server's; each one that the library does not know reads as UNKNOWN_ERROR.
 */
public enum SamlError {
    UNKNOWN_ERROR;

    /**
     * The text shown for the error: the library's SAML error text, with the error's name as its
     * code, and the identity provider that is signed in when the page names one.
     */
    public String getErrorMessageWithCode(Context context, String samlLoggedIn) {
        String message = context.getString(R.string.wp_login_saml_error_default) + " (" + name() + ")";
        return TextUtils.isEmpty(samlLoggedIn) ? message : message + " [" + samlLoggedIn + "]";
    }
}
