package epic.mychart.android.library.api.classes

/**
 * The MyChart server the library signs in to: the interconnect address and organization set by
 * the host before login.
 */
object WPAPIServer {

    private var interconnectUrl: String? = null
    private var interconnectOrgId: String? = null

    @JvmStatic
    fun setInterconnectTestingUrl(url: String?) {
        interconnectUrl = url
    }

    @JvmStatic
    fun getInterconnectTestingUrl(): String? = interconnectUrl

    @JvmStatic
    fun setInterconnectTestingOrgId(orgId: String?) {
        interconnectOrgId = orgId
    }

    @JvmStatic
    fun getInterconnectTestingOrgId(): String? = interconnectOrgId
}
