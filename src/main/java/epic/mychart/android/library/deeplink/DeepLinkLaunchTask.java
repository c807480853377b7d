/*
 * Adapts the component-wide deep-link interface to the library's static DeepLinkManager, and most
 * methods simply forward to it. The only state involved is DeepLinkManager's static login-pending
 * link and its pre-login organization id cache, which any other code using DeepLinkManager shares.
 * Beyond forwarding, the class adds two things: a validity check on links parsed from a URI, and a
 * read-then-clear of the cached organization id.
 */
package epic.mychart.android.library.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.DeepLinkComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam;
import com.brivitra.patientengagement.core.session.Person;

import epic.mychart.android.library.general.DeepLinkManager;

import java.util.Map;
import java.util.Set;

/**
 * The library's deep-link manager, which MyChartManager registers under
 * ComponentAPIKey.DeepLinkManager: the components' links run through DeepLinkManager.
 */
public class DeepLinkLaunchTask implements DeepLinkComponentAPI {

    /**
     * This is the scheme prefix that constructEpicHttpDeepLink passes to createDeepLink for every
     * link it builds.
     */
    private static final String EPIC_HTTP = "epichttp://";

    @NonNull
    @Override
    public DeepLink constructEpicHttpDeepLink(@NonNull DeepLinkFeatureIdentifier featureIdentifier, @Nullable Map<String, String> queryParameters) {
        return DeepLinkManager.createDeepLink(EPIC_HTTP, featureIdentifier, queryParameters);
    }

    @Override
    public DeepLink constructDeepLinkFromUri(@NonNull Uri uri) {
        // The URI's full string is parsed into the library's own DeepLink type. The fully
        // qualified name keeps it apart from the imported core DeepLink, which it is returned as.
        // An invalid link gives null, so callers must check for null.
        epic.mychart.android.library.general.DeepLink link = new epic.mychart.android.library.general.DeepLink(uri.toString());
        return link.isValid() ? link : null;
    }

    @NonNull
    @Override
    public ComponentAccessResult accessResultFor(@NonNull String url, @Nullable Person person) {
        return DeepLinkManager.accessResultFor(url, person);
    }

    @Nullable
    @Override
    public Intent makeIntentForActivity(@NonNull String url, @NonNull Context context) {
        return DeepLinkManager.makeIntentForActivity(url, context);
    }

    @Override
    public void execute(@NonNull Context context, @NonNull DeepLink deepLink) {
        DeepLinkManager.executeDeepLink(context, deepLink);
    }

    @Override
    public void execute(@NonNull Context context, @NonNull String url) {
        DeepLinkManager.executeUrl(context, url);
    }

    @Override
    public void execute(@NonNull Context context, @NonNull String url, @Nullable Map<DeepLinkParam, String> extraParams, @Nullable Set<DeepLinkOption> options) {
        // The string is parsed to a Uri here because launch takes a Uri; the extra params and the
        // options may both be null.
        DeepLinkManager.launch(context, Uri.parse(url), extraParams, options);
    }

    @Nullable
    @Override
    public DeepLink getDeepLinkPendedForLogin() {
        return DeepLinkManager.loginPendingDeepLink;
    }

    @Override
    public void clearDeepLinkPendedForLogin() {
        // This drops the pending link for good, so a caller that still needs it must read it first
        // with getDeepLinkPendedForLogin.
        DeepLinkManager.loginPendingDeepLink = null;
    }

    @Nullable
    @Override
    public String getOrgIdCachePreLogin() {
        return DeepLinkManager.getOrgIdCachePreLogin();
    }

    @Nullable
    @Override
    public String getAndClearOrgIdCachePreLogin() {
        // The value is read before the cache is cleared, because clearing first would discard it
        // before it could be returned.
        String orgId = DeepLinkManager.getOrgIdCachePreLogin();
        clearOrgIdCachePreLogin();
        return orgId;
    }

    @Override
    public void clearOrgIdCachePreLogin() {
        DeepLinkManager.setOrgIdCachePreLogin(null);
    }
}
