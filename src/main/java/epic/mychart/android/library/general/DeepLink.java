package epic.mychart.android.library.general;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.deeplink.DeepLinkContext;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam;

import java.util.Locale;

/**
 * The library's deep link read from its address: scheme://feature?parameters. The feature names a
 * {@link DeepLinkFeatureIdentifier}; the organization comes from the OrgId parameter or the link's
 * "orgid".
 */
public class DeepLink extends com.brivitra.patientengagement.core.deeplink.DeepLink {

    public DeepLink(String url) {
        super(url);
    }

    /** The same link, read as the library's. */
    public DeepLink(@NonNull com.brivitra.patientengagement.core.deeplink.DeepLink link) {
        super(link);
    }

    /** The link itself when it is the library's, else a copy. */
    @NonNull
    public static DeepLink of(@NonNull com.brivitra.patientengagement.core.deeplink.DeepLink link) {
        return link instanceof DeepLink ? (DeepLink) link : new DeepLink(link);
    }

    /** The feature part (between "://" and the query), or null when the address has none. */
    @Nullable
    public String feature() {
        String url = getUrl();
        int start = url == null ? -1 : url.indexOf("://");
        if (start < 0) {
            return null;
        }
        String rest = url.substring(start + 3);
        int end = rest.length();
        for (char c : new char[]{'?', '#'}) {
            int i = rest.indexOf(c);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        String feature = rest.substring(0, end);
        while (feature.endsWith("/")) {
            feature = feature.substring(0, feature.length() - 1);
        }
        return feature.isEmpty() ? null : feature;
    }

    public boolean isValid() {
        return feature() != null;
    }

    /**
     * The feature the link names, or null. A feature string with a query (standardreport?report=...)
     * matches only where the link's address starts with the whole of it.
     */
    @Nullable
    public DeepLinkFeatureIdentifier identifier() {
        String feature = feature();
        if (feature == null) {
            return null;
        }
        String rest = getUrl().substring(getUrl().indexOf("://") + 3).toLowerCase(Locale.ROOT);
        DeepLinkFeatureIdentifier plain = null;
        for (DeepLinkFeatureIdentifier identifier : DeepLinkFeatureIdentifier.values()) {
            String name = identifier.getFeatureString();
            if (name.contains("?")) {
                if (rest.startsWith(name.toLowerCase(Locale.ROOT))) {
                    return identifier;
                }
            } else if (plain == null && name.equalsIgnoreCase(feature)) {
                plain = identifier;
            }
        }
        return plain;
    }

    /** The link's query parameter, or null. */
    @Nullable
    public String queryParameter(@NonNull String name) {
        if (!isValid()) {
            return null;
        }
        return Uri.parse(getUrl()).getQueryParameter(name);
    }

    /** The organization the link is for: its OrgId parameter, else its "orgid", else null. */
    @Nullable
    public String orgId() {
        Object orgId = getParams().get(DeepLinkParam.OrgId);
        if (orgId instanceof String && !((String) orgId).isEmpty()) {
            return (String) orgId;
        }
        String fromUrl = queryParameter("orgid");
        return fromUrl == null || fromUrl.isEmpty() ? null : fromUrl;
    }

    /** Where the link comes from (a push notification, a prelogin page), or null. */
    @Nullable
    public DeepLinkContext getContext() {
        Object context = getParams().get(DeepLinkParam.Context);
        return context instanceof DeepLinkContext ? (DeepLinkContext) context : null;
    }

    /** Whether this link waits for sign-in. */
    public boolean isPending() {
        return DeepLinkManager.loginPendingDeepLink == this;
    }
}
