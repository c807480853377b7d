package com.brivitra.patientengagement.core.mychartweb;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The cookies that stay when a web view clears the MyChart site's cookies as it closes: the one the
 * library sets itself on every page it opens (ApplicationUrlUtils.setMobileOptimizedCookie), which
 * asks the site for its mobile layout.
 */
public final class CookieAllowList {

    private static final CookieAllowList INSTANCE = new CookieAllowList();

    private final Set<String> _cookies = new HashSet<>(Collections.singletonList("MobileOptimized"));

    private CookieAllowList() {
    }

    public static CookieAllowList getInstance() {
        return INSTANCE;
    }

    public Set<String> getCookiesInAllowList() {
        return Collections.unmodifiableSet(_cookies);
    }
}
