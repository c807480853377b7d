package us.zoom.unifywebview.internal.usecase

import android.net.Uri
import us.zoom.unifywebview.UnifyWebViewController
import us.zoom.unifywebview.UnifyWebViewData

/**
 * Keeps the domains the native side set for the page (setAllowedDomains, navigateWithDomains,
 * loadLocalPath) and answers whether a request's URL may load: with an allow list only hosts of
 * the listed domains (or their subdomains) load, with a block list all but those. Until a list is
 * set (an empty block list) every URL loads. It observes nothing: the web view client asks it.
 */
class ContainerUseCase(private val controller: UnifyWebViewController) : ObserverRegistrar {

    @Volatile
    private var allowDomains = UnifyWebViewData.WebResourceAllowDomains.EMPTY

    fun setDomainList(domains: List<String>, isAllowDomains: Boolean = true) {
        allowDomains = UnifyWebViewData.WebResourceAllowDomains(domains.toList(), isAllowDomains)
    }

    fun isUrlAllowed(url: String): Boolean {
        val rule = allowDomains
        val host = Uri.parse(url).host.orEmpty().lowercase()
        val listed = host.isNotEmpty() && rule.domains.any { domain ->
            val d = domain.lowercase().removePrefix("*.").removePrefix(".")
            d.isNotEmpty() && (host == d || host.endsWith(".$d"))
        }
        return if (rule.isAllowDomains) listed else !listed
    }

    override fun register() {
    }

    override fun unregister() {
    }
}
