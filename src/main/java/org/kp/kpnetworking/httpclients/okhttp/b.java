package org.kp.kpnetworking.httpclients.okhttp;

/**
 * The cookie jar that {@link CookieJarManager#getInstance()} hands out.
 */
public class b extends CookieJarManager {

    b() {
    }

    public static b getInstance() {
        return (b) CookieJarManager.getInstance();
    }
}
