/*
 * Robolectric tests of ApplicationUrlUtils: clearing cookies through the shared CookieManager,
 * with and without the allow list, and normalizing a typed server address.
 */
package com.brivitra.patientengagement.core.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.CookieManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationUrlUtilsTest {

    @Test
    public void clearingASitesCookiesKeepsOnlyTheAllowListedOnes() {
        CookieManager cookieManager = CookieManager.getInstance();
        // One cookie is set through the utility and one directly, so both an allow-listed cookie
        // and an ordinary cookie exist before clearing.
        ApplicationUrlUtils.setMobileOptimizedCookie(Uri.parse("https://portal.example.org/MyChart/Home"));
        cookieManager.setCookie("https://portal.example.org", "MyChartSession=abc; path=/");

        // With true, the allow-listed cookie survives. The call with false below shows it is
        // removed as well.
        ApplicationUrlUtils.clearCookies("https://portal.example.org/MyChart/Home", true);

        String cookies = cookieManager.getCookie("https://portal.example.org");
        assertTrue(cookies, cookies.contains("MobileOptimized=true"));
        assertFalse(cookies, cookies.contains("MyChartSession=abc"));

        ApplicationUrlUtils.clearCookies("https://portal.example.org/MyChart/Home", false);
        String left = cookieManager.getCookie("https://portal.example.org");
        // getCookie may return null once no cookie is left, so either null or a string without the
        // cookie passes.
        assertTrue(String.valueOf(left), left == null || !left.contains("MobileOptimized=true"));
    }

    // A server address typed with a port but no scheme gets https:// so the member can reach it.
    @Test
    public void anAddressWithAPortButNoSchemeGetsHttps() {
        assertEquals("https://portal.example.org:8443/MyChart",
                ApplicationUrlUtils.normalizeUrl("portal.example.org:8443/MyChart"));
    }
}
