/*
 * Checks that ZappWebViewDelegate reports the version name of the system WebView package set on
 * Robolectric's shadow.
 */
package us.zoom.zapp.common.jni

import android.content.pm.PackageInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class ZappWebViewDelegateTest {

    @Test
    fun theEngineIsToldTheVersionOfTheSystemWebViewInUse() {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { versionName = "120.0.6099.193" })

        // The exact version string comes back unchanged.
        assertEquals("120.0.6099.193", ZappWebViewDelegate().GetWebviewVersionInUse())
    }
}
