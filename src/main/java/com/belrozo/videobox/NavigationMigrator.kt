package com.belrozo.videobox

import us.zoom.android.navigation.ZmNavigationSupervisor

/**
 * Moves what an older navigation set up onto the supervisor; MigratorSupervisorAction hands it the
 * supervisor that ZmNavigationViewModel.migrateSupervisor names.
 */
fun interface NavigationMigrator {
    fun migrate(supervisor: ZmNavigationSupervisor)
}
