/*
 * Adapts NavigationMigrator into a function of a supervisor, forwarding each supervisor it
 * receives to migrate.
 */
package com.belrozo.videobox

import us.zoom.android.navigation.ZmNavigationSupervisor

class MigratorSupervisorAction(
    private val migrator: NavigationMigrator,
) : (ZmNavigationSupervisor) -> Unit {

    override fun invoke(supervisor: ZmNavigationSupervisor) {
        migrator.migrate(supervisor)
    }
}
