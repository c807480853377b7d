/*
 * Manages the outpatient conversation web view. It keeps a messaging mode and an external flag,
 * writes both into the args bundle when built and reads them back in setArgs. Every deep link from
 * an HTTP request is rewritten before the base class handles it: its remoteOrgId query parameter
 * is renamed h2g_org_id, using the DeepLink component from the registry. The H2G launch context is
 * always reported as supported. It is launched locally only when the manager is not external.
 */
package com.brivitra.patientengagement.messaging

import android.net.Uri
import android.os.Bundle
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.DeepLinkComponentAPI
import com.brivitra.patientengagement.core.compat.CompatUtils
import com.brivitra.patientengagement.core.deeplink.DeepLink
import com.brivitra.patientengagement.core.model.PEOrganizationInfo
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager

open class OutpatientConversationWebViewFragmentManager : MyChartWebViewFragmentManager {
    var mode: MessagingMode? = null
    var isExternal: Boolean = false

    companion object {
        private val MODE_KEY = "KEY_MESSAGING_MODE"
        private val IS_EXTERNAL_KEY = "KEY_IS_EXTERNAL"
    }

    /**
     * Gives a null mode that is not external.
     */
    constructor() : this(null, false)

    /**
     * The default isExternal lets callers pass only a mode, as the details subclass does with
     * DETAILS.
     */
    @JvmOverloads
    constructor(mode: MessagingMode?, isExternal: Boolean = false) : super() {
        this.mode = mode
        this.isExternal = isExternal
        this.args!!.putParcelable(MODE_KEY, mode)
        this.args!!.putBoolean(IS_EXTERNAL_KEY, isExternal)
    }

    /**
     * Clears the query and adds each name back, renaming any name that matches keyToReplace with
     * case ignored. With keyToReplace remoteOrgId, ?REMOTEORGID=5&x=1 becomes ?h2g_org_id=5&x=1. A
     * name that appears several times keeps only its first value.
     */
    private fun replaceQueryParameter(uri: Uri, keyToReplace: String, newKey: String): Uri {
        val builder = uri.buildUpon()
        builder.clearQuery()

        for (key in uri.queryParameterNames) {
            var keyToPersist = key
            val value = uri.getQueryParameter(key)
            if (key.lowercase() == keyToReplace.lowercase()) {
                keyToPersist = newKey
            }
            builder.appendQueryParameter(keyToPersist, value)
        }

        return builder.build()
    }

    private fun rewriteDeepLink(deepLink: DeepLink): DeepLink {
        // rename the remoteOrgId query parameter to h2g_org_id
        val deepLinkComponentApi: DeepLinkComponentAPI? = ComponentRegistry.get(ComponentAPIKey.DeepLinkManager, DeepLinkComponentAPI::class.java)

        // Without the DeepLink component, the link goes through unchanged.
        if (deepLinkComponentApi == null) {
            return deepLink
        }

        val deepLinkUri = Uri.parse(deepLink.url) ?: return deepLink
        // A new DeepLink is built from the rewritten URI, so the rest of the original DeepLink
        // object is not carried over.
        return deepLinkComponentApi.constructDeepLinkFromUri(this.replaceQueryParameter(deepLinkUri, "remoteOrgId", "h2g_org_id"))
    }

    override fun supportsH2GLaunchContext(): Boolean {
        return true
    }

    override fun launchesH2GContextLocally(): Boolean {
        return !this.isExternal
    }

    override fun onEpicHttpRequest(fragment: MyChartWebViewFragment, deepLink: DeepLink, forOrganization: PEOrganizationInfo?) {
        super.onEpicHttpRequest(fragment, rewriteDeepLink(deepLink), forOrganization)
    }

    override fun setArgs(args: Bundle?) {
        super.setArgs(args)

        if (args == null) {
            return
        }

        CompatUtils.getParcelableCompat(args, MODE_KEY, MessagingMode::class.java)?.let { this.mode = it }
        // getBoolean gives false when the key is missing, so unlike mode this flag is always
        // overwritten.
        this.isExternal = args.getBoolean(IS_EXTERNAL_KEY)
    }
}
