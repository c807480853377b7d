// Stand-in for the client engine's table of the service's web addresses (not part of this build):
// the engine gives the privacy statement's address and the site of the signed-in domain; with no
// engine there is none.
package com.belrozo.videobox.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NavigationPage {

    @Nullable
    public static String getPrivacyStatementUrl() {
        return null;
    }

    /** The web address of the signed-in domain's site; with no engine there is no domain. */
    @NonNull
    public static String getBaseUrl() {
        return "";
    }
}
