package org.kp.kpnetworking.httpclients.okhttp;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The cookies that the services set, kept for the process and sent back with each request that
 * supports cookies. One shared instance.
 */
public class CookieJarManager implements CookieJar {

    private static CookieJarManager sInstance;

    private final Map<String, Cookie> mCookies = new LinkedHashMap<>();

    private CookieJarManager() {
    }

    public static synchronized CookieJarManager getInstance() {
        if (sInstance == null) {
            sInstance = new CookieJarManager();
        }
        return sInstance;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            mCookies.put(cookie.name() + "|" + cookie.domain() + "|" + cookie.path(), cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = mCookies.values().iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    /** The stored cookie of that name, or null. */
    @Nullable
    public synchronized Cookie getCookie(String name) {
        for (Cookie cookie : mCookies.values()) {
            if (cookie.name().equals(name) && cookie.expiresAt() >= System.currentTimeMillis()) {
                return cookie;
            }
        }
        return null;
    }

    public synchronized void clear() {
        mCookies.clear();
    }
}
