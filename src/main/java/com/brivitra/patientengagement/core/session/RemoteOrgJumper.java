package com.brivitra.patientengagement.core.session;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.mychartweb.GetLoginTokenResponse;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.function.Consumer;

/**
 * Jumps from a page of one organization to the user's MyChart of another organization that the
 * page leads to, when the server says that organization takes a token sign-in (instead of opening
 * its site in a browser): the other organization's sign-in is started through the authentication
 * component. A token sign-in link that arrives before sign-in is kept here until the sign-in screen
 * takes it.
 */
public final class RemoteOrgJumper {

    @Nullable
    private static Uri _launchUri;

    private RemoteOrgJumper() {
    }

    /**
     * Tells the callback whether the jump was started; when it was not, the caller opens the link
     * itself.
     */
    public static void tryToJumpToRemoteOrg(Context context, @Nullable GetLoginTokenResponse loginTokenResponse,
                                            @Nullable MyChartWebArgs args, Consumer<Boolean> callback) {
        String orgId = loginTokenResponse != null && loginTokenResponse.getOrganizationInfo() != null
                ? loginTokenResponse.getOrganizationInfo().getOrganizationID() : null;
        IAuthenticationComponentAPI authentication = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);
        if (loginTokenResponse == null || !loginTokenResponse.doesSupportMobileTokenJump()
                || StringUtils2.isNullOrWhiteSpace(orgId) || authentication == null) {
            callback.accept(false);
            return;
        }
        authentication.executeOrgSelectDeeplink(context, orgId);
        callback.accept(true);
    }

    public static synchronized void setJumpUri(String uri) {
        _launchUri = StringUtils2.isNullOrWhiteSpace(uri) ? null : Uri.parse(uri);
    }

    public static synchronized boolean hasLaunchUri() {
        return _launchUri != null;
    }

    @Nullable
    public static synchronized Uri getAndClearLaunchUri() {
        Uri uri = _launchUri;
        _launchUri = null;
        return uri;
    }
}
