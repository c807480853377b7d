/**
 * Stand-in for the crash reporter's start-up task (the reporter is a native crash catcher, which
 * does not run here): the meeting service queues it in the "mainboardInited" phase; it installs
 * nothing.
 */
package us.zoom.apm.apis

import android.content.Context
import java.util.concurrent.ScheduledExecutorService
import us.zoom.android.initializaition.InitOptions
import us.zoom.android.initializaition.InitTask

class XCrashInitTask(
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") scheduler: ScheduledExecutorService,
) : InitTask<InitOptions> {
    override val dependencies: List<String> = emptyList()

    override fun isMainThread(): Boolean = false

    override fun execute(options: InitOptions) {
    }
}
