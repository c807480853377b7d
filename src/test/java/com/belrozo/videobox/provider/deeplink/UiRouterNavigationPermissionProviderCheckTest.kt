/*
 * Asks the navigation permission check service, found through ServiceLocator, whether a page may
 * be opened. The whiteboard page with a session id is refused when no messenger is signed in. The
 * meetings page with a null second parameter is allowed.
 */
package com.belrozo.videobox.provider.deeplink

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.bridge.core.ServiceLocator
import us.zoom.module.api.navigation.ExportablePageEnum
import us.zoom.module.api.navigation.IUiRouterNavigationPermissionCheckService
import us.zoom.module.api.navigation.NavigationParams

@RunWith(RobolectricTestRunner::class)
class UiRouterNavigationPermissionProviderCheckTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun check(): IUiRouterNavigationPermissionCheckService =
        ServiceLocator.getService(IUiRouterNavigationPermissionCheckService::class.java)!!

    @Test
    fun theWhiteboardPageIsRefusedWhileNoMessengerIsSignedIn() {
        // This class signs nothing in, so the whiteboard check runs with no messenger at all.
        assertFalse(check().hasPermission(NavigationParams(ExportablePageEnum.WHITEBOARD.uiVal, "session1"), context))
    }

    @Test
    fun everyOtherPageIsAllowedWithoutAsking() {
        // A null second parameter is accepted for a page that needs no check.
        assertTrue(check().hasPermission(NavigationParams(ExportablePageEnum.MEETINGS.uiVal, null), context))
    }
}
