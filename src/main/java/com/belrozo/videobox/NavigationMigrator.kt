package com.belrozo.videobox

import us.zoom.android.navigation.ZmNavigationSupervisor

/**
 * Is handed the supervisor that ZmNavigationViewModel.migrateSupervisor names, by
 * MigratorSupervisorAction; nothing in the tree tells what migrating does.
 */
fun interface NavigationMigrator {
    fun migrate(supervisor: ZmNavigationSupervisor)
}
