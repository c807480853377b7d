/*
 * Links are built from a scheme, a feature and parameters, then checked against the features the
 * user may open, then run. executeDeepLink is the main path: it rejects a link with no feature,
 * and when no user is signed in it stores the link in loginPendingDeepLink and its organization in
 * orgIdCachePreLogin. Otherwise blockingResult checks the feature, makeIntentForActivity builds an
 * intent and the activity is started. These two fields are process-wide state shared with
 * DeepLink.isPending, which compares by identity. The access checks all go through the
 * baseFeatureTypes map.
 */
package epic.mychart.android.library.general

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.brivitra.patientengagement.authentication.login.models.MyChartPerson
import com.brivitra.patientengagement.core.component.ComponentAccessResult
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam
import com.brivitra.patientengagement.core.session.Person
import epic.mychart.android.library.R
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult
import epic.mychart.android.library.dialogs.PhoneDialogUtil
import epic.mychart.android.library.springboard.BaseFeatureType
import com.brivitra.patientengagement.core.deeplink.DeepLink as CoreDeepLink

/**
 * Builds, checks and runs the library's deep links. A link that arrives before sign-in waits for it
 * (the pended link), and the organization it names is kept for the sign-in page.
 */
class DeepLinkManager {

    /**
     * The state lives in a companion object so Java callers reach it as static members. Nothing
     * here guards it against concurrent writes.
     */
    companion object {

        /** The link that waits for sign-in, or null. */
        @JvmField
        var loginPendingDeepLink: DeepLink? = null

        /** The organization a link named before sign-in, for the sign-in page, or null. */
        @JvmStatic
        var orgIdCachePreLogin: String? = null

        /** The features that need a feature of the library's list (its security points, its server service). */
        private val baseFeatureTypes: Map<DeepLinkFeatureIdentifier, BaseFeatureType> = mapOf(
            DeepLinkFeatureIdentifier.ACCOUNT_SETTINGS to BaseFeatureType.ACCOUNT_SETTINGS,
            DeepLinkFeatureIdentifier.ACCOUNT_SETTINGS2 to BaseFeatureType.ACCOUNT_SETTINGS,
            DeepLinkFeatureIdentifier.BILLING to BaseFeatureType.BILLING_ACCOUNTS_LIST,
            DeepLinkFeatureIdentifier.BILLING2 to BaseFeatureType.BILLING_ACCOUNTS_LIST,
            DeepLinkFeatureIdentifier.HEALTH_SUMMARY to BaseFeatureType.HEALTH_SUMMARY,
            DeepLinkFeatureIdentifier.HEALTH_SUMMARY2 to BaseFeatureType.HEALTH_SUMMARY,
            DeepLinkFeatureIdentifier.INSURANCE_SUMMARY to BaseFeatureType.INSURANCE_LEGACY,
            DeepLinkFeatureIdentifier.LETTERS to BaseFeatureType.LETTERS,
            DeepLinkFeatureIdentifier.LETTERS2 to BaseFeatureType.LETTERS,
            DeepLinkFeatureIdentifier.LOGOUT to BaseFeatureType.LOGOUT,
            DeepLinkFeatureIdentifier.MEDICATIONS to BaseFeatureType.MEDICATIONS_LIST,
            DeepLinkFeatureIdentifier.MEDICATIONS2 to BaseFeatureType.MEDICATIONS_LIST,
            DeepLinkFeatureIdentifier.MESSAGES to BaseFeatureType.MESSAGES_LIST,
            DeepLinkFeatureIdentifier.MESSAGES2 to BaseFeatureType.MESSAGES_LIST,
            DeepLinkFeatureIdentifier.PATIENT_ESTIMATES to BaseFeatureType.PATIENT_ESTIMATES,
            DeepLinkFeatureIdentifier.PATIENT_ESTIMATES2 to BaseFeatureType.PATIENT_ESTIMATES,
            DeepLinkFeatureIdentifier.QUESTIONNAIRES to BaseFeatureType.QUESTIONNAIRES,
            DeepLinkFeatureIdentifier.QUESTIONNAIRES2 to BaseFeatureType.QUESTIONNAIRES,
            DeepLinkFeatureIdentifier.DIRECT_SCHEDULE to BaseFeatureType.QUICKSCHEDULE,
            DeepLinkFeatureIdentifier.SCHEDULING to BaseFeatureType.WEB_SCHEDULE_APPOINTMENT,
            DeepLinkFeatureIdentifier.TEST_RESULTS to BaseFeatureType.TEST_RESULTS_LIST,
            DeepLinkFeatureIdentifier.TEST_RESULTS2 to BaseFeatureType.TEST_RESULTS_LIST,
            DeepLinkFeatureIdentifier.TEST_RESULT_DETAIL to BaseFeatureType.TEST_RESULTS_LIST,
            DeepLinkFeatureIdentifier.TEST_RESULT_DETAIL2 to BaseFeatureType.TEST_RESULTS_LIST,
            DeepLinkFeatureIdentifier.TRACK_MY_HEALTH to BaseFeatureType.TRACK_MY_HEALTH,
            DeepLinkFeatureIdentifier.TRACK_MY_HEALTH2 to BaseFeatureType.TRACK_MY_HEALTH
        )

        /** scheme + feature, then the parameters (those without a value left out), encoded. */
        @JvmStatic
        fun buildDeepLinkUrl(scheme: String, feature: DeepLinkFeatureIdentifier, params: Map<String, String?>?): String {
            val url = StringBuilder(scheme).append(feature.featureString)
            var separator = if (feature.featureString.contains('?')) '&' else '?'
            params?.forEach { (key, value) ->
                if (value != null) {
                    // Uri.encode percent-encodes keys and values, so "a b" becomes "a%20b". The
                    // separator only changes after a parameter is actually written, so a skipped
                    // null value leaves no stray '&'.
                    url.append(separator).append(Uri.encode(key)).append('=').append(Uri.encode(value))
                    separator = '&'
                }
            }
            return url.toString()
        }

        @JvmStatic
        fun buildDeepLinkUri(scheme: String, feature: DeepLinkFeatureIdentifier, params: Map<String, String?>?): Uri =
            Uri.parse(buildDeepLinkUrl(scheme, feature, params))

        @JvmStatic
        fun createDeepLink(scheme: String, feature: DeepLinkFeatureIdentifier, params: Map<String, String?>?): DeepLink =
            DeepLink(buildDeepLinkUrl(scheme, feature, params))

        /** Whether the link's feature is open to the signed-in user. */
        @JvmStatic
        fun checkAccess(url: String, user: AppEnvironment?): AccessResult {
            // Every case other than full success is reported as FEATURE_SETTING_DISABLED,
            // including an unreadable URL or a missing user.
            val link = DeepLink(url)
            return if (user != null && link.identifier() != null && blockingResult(link) == null) {
                AccessResult.ACCESS_ALLOWED
            } else {
                AccessResult.FEATURE_SETTING_DISABLED
            }
        }

        /** Whether the person may open the link's feature. */
        @JvmStatic
        fun accessResultFor(url: String, person: Person?): ComponentAccessResult {
            // Both a person and a signed-in user are required.
            if (person == null || AppEnvironment.getCurrentUser() == null) {
                return ComponentAccessResult.NOT_AUTHENTICATED
            }
            // A link whose feature matches no identifier gives UNKNOWN_ERROR, while an identifier
            // missing from the map is allowed with no further check.
            val identifier = DeepLink(url).identifier() ?: return ComponentAccessResult.UNKNOWN_ERROR
            val type = baseFeatureTypes[identifier] ?: return ComponentAccessResult.ACCESS_ALLOWED
            val points = type.securityPointStrings
            // An empty list of security points skips this test. Otherwise the person must be a
            // MyChartPerson holding at least one of the points. Security is checked before server
            // support, so a feature failing both reports MISSING_SECURITY.
            if (points.isNotEmpty() && !(person is MyChartPerson && MyChartPerson.hasAtLeastOneOf(points, person))) {
                return ComponentAccessResult.MISSING_SECURITY
            }
            return if (type.isServerSupported) ComponentAccessResult.ACCESS_ALLOWED else ComponentAccessResult.MISSING_SERVER_UPDATE
        }

        /** What keeps the signed-in user from the link's feature, or null. */
        private fun blockingResult(link: DeepLink): WPAPIDeepLinkExecuteResult? {
            // An unknown feature is unsupported, and a feature outside the map returns null,
            // meaning nothing blocks it. A mapped feature returns whatever getResult gives for its
            // type, with null meaning not blocked.
            val type = baseFeatureTypes[link.identifier() ?: return WPAPIDeepLinkExecuteResult.ExecuteFailedUnsupported]
                ?: return null
            return WPAPIDeepLinkExecuteResult.getResult(type)
        }

        /** An intent that opens the link's feature on a screen of its own, or null. */
        @JvmStatic
        fun makeIntentForActivity(url: String, context: Context): Intent? {
            // Only two features produce an intent here. Any other feature, or a missing parameter,
            // gives null, which executeDeepLink reports as ExecuteFailedUnableToExecute.
            val link = DeepLink(url)
            return when (link.identifier()) {
                DeepLinkFeatureIdentifier.DRIVING_DIRECTIONS -> link.queryParameter("address")?.let {
                    // The "geo:0,0?q=" form asks a maps app to search for the encoded address
                    // instead of showing a fixed point.
                    Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(it)))
                }
                DeepLinkFeatureIdentifier.OPEN_URL -> link.queryParameter("url")?.let {
                    // getQueryParameter has already decoded the value, so it is parsed as given.
                    Intent(Intent.ACTION_VIEW, Uri.parse(it))
                }
                else -> null
            }
        }

        /**
         * Runs the link: before sign-in it waits for it; after, its feature opens where the user may
         * open it.
         */
        @JvmStatic
        fun executeDeepLink(context: Context, deepLink: CoreDeepLink): WPAPIDeepLinkExecuteResult {
            // DeepLink.of keeps the caller's object when it is already the library's type, so a
            // pended link stays identical to it for isPending.
            val link = DeepLink.of(deepLink)
            if (!link.isValid) {
                return WPAPIDeepLinkExecuteResult.ExecuteFailedBadUrl
            }
            // The validity check comes first, so a bad link is never pended. A new pending link
            // replaces the old one, and the org cache changes only when the link names an
            // organization, otherwise the earlier value stays.
            if (AppEnvironment.getCurrentUser() == null) {
                loginPendingDeepLink = link
                link.orgId()?.let { orgIdCachePreLogin = it }
                return WPAPIDeepLinkExecuteResult.ExecutePendingLogin
            }
            // Blocking is checked before any intent is built, so a blocked feature never starts an
            // activity.
            blockingResult(link)?.let { return it }
            val intent = makeIntentForActivity(link.url, context)
                ?: return WPAPIDeepLinkExecuteResult.ExecuteFailedUnableToExecute
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Context
            // that is not an Activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            return WPAPIDeepLinkExecuteResult.ExecuteSuccess
        }

        @JvmStatic
        fun executeUrl(context: Context, url: String): WPAPIDeepLinkExecuteResult =
            executeDeepLink(context, DeepLink(url))

        /** Runs the link with the parameters and options given. */
        @JvmStatic
        fun launch(context: Context, uri: Uri, params: Map<DeepLinkParam, String>?, options: Set<DeepLinkOption>?): WPAPIDeepLinkExecuteResult {
            // Parameters and options are added before running, so orgId() and getContext() see
            // them. putAll overwrites any value the link already held for the same key.
            val link = DeepLink(uri.toString())
            params?.let { link.params.putAll(it) }
            options?.let { link.launchOptions.addAll(it) }
            return executeDeepLink(context, link)
        }

        /**
         * This is true only when a link is pended and still has a feature part.
         */
        @JvmStatic
        fun hasValidPendingDeepLink(): Boolean = loginPendingDeepLink?.isValid == true

        /** Tells the user the link's feature can't open here, unless the link asks for no alert. */
        @JvmStatic
        fun showUnsupportedAlert(context: Context, deepLink: CoreDeepLink, listener: PhoneDialogUtil.OnDialogEventListener?) {
            if (deepLink.launchOptions.contains(DeepLinkOption.SuppressH2GUnsupportedAlert)) {
                return
            }
            // The dialog has no title and a single OK button, and the listener receives its
            // events.
            PhoneDialogUtil.showMessage(
                context, null, context.getString(R.string.wp_deeplink_notsupported),
                context.getString(R.string.wp_generic_ok), listener
            )
        }
    }
}
