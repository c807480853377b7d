package com.brivitra.patientengagement.core.mychartweb

/**
 * Enumeration of modes the MyChartWebSession can be in
 */
enum class WebSessionMode(val mode: String,
                          val lastPathSegments: Array<String>,
                          private val canCacheDirectUrl: Boolean,
                          vararg ignorePathSegments: String) {

    /** Session is in the initialize state where we load the CommunityCookieCheck page. */
    INIT_MODE("keepalive",
        arrayOf("inside.asp", "keepalive"),
        false,
        "communityCookieCheck.asp",
        "mobilepassthrough"),
    /** Session is logging out. */
    LOGOUT("logout",
        arrayOf("default.asp", "login"),
        false,
        "bye.asp"),

    /** Session is loading a keep alive (mychart) */
    KEEP_ALIVE("keepalive", arrayOf("keepalive"), true),

    /** Session is loading a keep alive ASP(mychart) */
    KEEP_ALIVE_ASP("keepaliveasp", arrayOf("keepalive.asp"), true),

    /** Session is proxy switching (using proxy inside) until a successful nav occurs */
    PROXY_SWITCH("proxyswitch",
        arrayOf("inside.asp", "keepalive"),
        true,
        "communityCookieCheck.asp",
        "mobilepassthrough");

    /** The set of URL path segments to ignore. */
    val ignorePathSegments: Set<String>

    init {
        // The varargs are copied into a set, so duplicate segments collapse and their order does
        // not matter.
        this.ignorePathSegments = ignorePathSegments.toSet()
    }

    fun cacheDirectUrl(url: String) {
        if (canCacheDirectUrl && !WebSessionManager.isDebugNoCache()) {
            // The cache is keyed by the mode string and shared by every mode. INIT_MODE cannot
            // write here, but it also uses "keepalive". So INIT_MODE.getCachedRedirectURL()
            // returns whatever KEEP_ALIVE stored.
            _cachedDirectUrls[mode] = url
        }
    }

    fun getCachedRedirectURL(): String? = _cachedDirectUrls[mode]

    val isKeepAlive: Boolean
        get() = this == KEEP_ALIVE || this == KEEP_ALIVE_ASP

    companion object WebSessionModeCache {
        /**
         * Entries stay until clearCachedDirectUrls is called.
         */
        private val _cachedDirectUrls = HashMap<String, String>()

        @JvmStatic
        fun clearCachedDirectUrls() {
            _cachedDirectUrls.clear()
        }
    }
}
