/*
 * Builds a web fragment manager whose behavior follows a single deep link. The primary constructor
 * drops a link that reports itself invalid and writes the kept link's URL into the argument
 * bundle. setArgs later rebuilds the link from that stored URL. The two H2G methods read the
 * link's feature identifier to decide whether an H2G launch context is supported and whether it is
 * launched locally.
 */
package epic.mychart.android.library.general

import android.os.Bundle
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager

/**
 * A WebFragmentManager that uses deep links to configure MyChartWebView
 */
class DeepLinkWebFragmentManager(deepLink: DeepLink?) : MyChartWebViewFragmentManager() {

    companion object {
        private const val DEEPLINK_URL_KEY = "KEY_DEEPLINK_URL"
    }

    private var deepLink: DeepLink? = deepLink

    /**
     * Writes the URL, or null when no link was kept, under the same key that setArgs reads back.
     */
    init {
        // Invalid deep links are discarded
        if (deepLink != null && !deepLink.isValid) {
            this.deepLink = null
        }
        getArgs().putString(
            DEEPLINK_URL_KEY,
            this.deepLink?.url
        )
    }

    private val unsupportedH2GIdentifiers = listOf(
        DeepLinkFeatureIdentifier.ACCOUNT_DEACTIVATION,
        DeepLinkFeatureIdentifier.DOCUMENT_HUB
    )

    private val localContextIdentifiers = listOf(
        DeepLinkFeatureIdentifier.IMPLANTS
    )

    /**
     * Returns true only for identifiers in localContextIdentifiers and false for any other
     * identifier. It falls back to the superclass when there is no link or no identifier.
     */
    override fun launchesH2GContextLocally() : Boolean {
        val thisDeepLink = deepLink
        if (thisDeepLink != null) {
            val activityIdentifier =
                thisDeepLink.identifier()
            if (activityIdentifier != null) {
                return localContextIdentifiers.contains(activityIdentifier)
            }
        }
        return super.launchesH2GContextLocally()
    }

    constructor(deepLinkUrl: String) : this(DeepLink(deepLinkUrl))

    constructor() : this("")

    /**
     * Absent args or a missing URL key leave the current link unchanged. Otherwise a fresh
     * DeepLink is built from the stored URL.
     */
    override fun setArgs(args: Bundle?) {
        super.setArgs(args)
        if (args != null) {
            val linkUrl: String? = args.getString(DEEPLINK_URL_KEY)
            if (linkUrl != null) {
                deepLink = DeepLink(linkUrl)
            }
        }
    }

    /**
     * Returns false only for the identifiers in unsupportedH2GIdentifiers. A missing link or
     * identifier counts as supported.
     */
    override fun supportsH2GLaunchContext(): Boolean {
        val thisDeepLink = deepLink
        if (thisDeepLink != null) {
            val activityIdentifier =
                thisDeepLink.identifier()
            if (activityIdentifier != null) {
                return !unsupportedH2GIdentifiers.contains(activityIdentifier)
            }
        }
        return true
    }
}
