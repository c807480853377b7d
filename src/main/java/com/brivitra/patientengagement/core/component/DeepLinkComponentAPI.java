package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam;
import com.brivitra.patientengagement.core.session.Person;

import java.util.Map;
import java.util.Set;

/**
 * The deep-link manager, registered under {@link ComponentAPIKey#DeepLinkManager}: it builds
 * epichttp links, tells whether a person may open one, and runs them. A link that arrives before
 * sign-in waits for it ("pended for login"), and so does the organization a link names.
 */
public interface DeepLinkComponentAPI {

    /** An epichttp link to the feature, with the query parameters. */
    @NonNull
    DeepLink constructEpicHttpDeepLink(@NonNull DeepLinkFeatureIdentifier featureIdentifier, @Nullable Map<String, String> queryParameters);

    /**
     * The link that the URI stands for, or null when it names no link (unannotated: its Kotlin
     * callers take the link as given).
     */
    DeepLink constructDeepLinkFromUri(@NonNull Uri uri);

    /** Whether the person may open the link's feature. */
    @NonNull
    ComponentAccessResult accessResultFor(@NonNull String url, @Nullable Person person);

    /** An intent that opens the link's feature on a screen of its own, or null. */
    @Nullable
    Intent makeIntentForActivity(@NonNull String url, @NonNull Context context);

    void execute(@NonNull Context context, @NonNull DeepLink deepLink);

    void execute(@NonNull Context context, @NonNull String url);

    void execute(@NonNull Context context, @NonNull String url, @Nullable Map<DeepLinkParam, String> extraParams, @Nullable Set<DeepLinkOption> options);

    @Nullable
    DeepLink getDeepLinkPendedForLogin();

    void clearDeepLinkPendedForLogin();

    @Nullable
    String getOrgIdCachePreLogin();

    @Nullable
    String getAndClearOrgIdCachePreLogin();

    void clearOrgIdCachePreLogin();
}
