package us.zoom.zimmsg.teamchat.tab.repository

import kotlinx.coroutines.CoroutineScope

/**
 * Makes the tab order's source: the messenger's sidebar settings, working in [coroutineScope].
 */
class TabRepositoryImpl {

    fun createTabData(coroutineScope: CoroutineScope): NativeTabData =
        MMCLTabsAcquisitionRepository(coroutineScope)
}
