/*
 * Checks that a migrator handed to ZmNavigationViewModel.migrateSupervisor runs on the host's
 * supervisor only when the user signs in or out. The lambda records each supervisor it receives,
 * and the list's size counts the runs.
 */
package com.belrozo.videobox

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.android.navigation.NavigationTestHost
import us.zoom.android.navigation.NavigationUserInfo
import us.zoom.android.navigation.ZmNavigationSupervisor
import us.zoom.android.navigation.ZmNavigationViewModel

/** A migrator handed to the navigation view model runs on the bar's supervisor when the user signs in or out. */
@RunWith(RobolectricTestRunner::class)
class MigratorSupervisorActionTest {

    @Test
    fun migratorRunsOnTheSupervisorAtEachSignInOrOutAndNotBefore() {
        val (controller, supervisor) = NavigationTestHost.create()
        val activity = controller.start().resume().visible().get()
        val viewModel = ViewModelProvider(activity)[ZmNavigationViewModel::class.java]
        shadowOf(Looper.getMainLooper()).idle()
        val migrated = mutableListOf<ZmNavigationSupervisor>()

        viewModel.migrateSupervisor(MigratorSupervisorAction(NavigationMigrator { migrated += it }))
        // Registering the migrator does not run it.
        assertEquals(0, migrated.size)

        viewModel.onUserLoggedIn(NavigationUserInfo("u1", "Ann", null))
        assertEquals(1, migrated.size)
        // assertSame checks that the migrator receives the exact supervisor instance the test host
        // created.
        assertSame(supervisor, migrated[0])

        viewModel.onUserLoggedOut()
        // Signing out runs the migrator again, once per event.
        assertEquals(2, migrated.size)
    }
}
