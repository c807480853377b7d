package us.zoom.android.initializaition

import android.content.Context
import us.zoom.android.spi.ServiceRegistry
import us.zoom.android.spi.core.ClassData

/**
 * The init flow of one phase: the tasks registered for the phase run in the order of their
 * dependencies, main-thread tasks on the calling thread, the others on InitExecutor.
 */
interface InitManager {
    fun addNodeInitListener(listener: NodeInitListener)

    fun removeNodeInitListener(listener: NodeInitListener)

    fun addInitFlowListener(listener: InitFlowListener)

    fun removeInitFlowListener(listener: InitFlowListener)

    fun setInitOptions(alias: String, initOptions: InitOptions)

    fun startInit(ignoreMainThread: Boolean)

    /** Registers [task] under [alias] for this manager's phase. */
    fun addTask(alias: String, task: InitTask<out InitOptions>) {
        val phaseName = phases[this] ?: return
        ServiceRegistry.register(ClassData(alias, phaseName, task.javaClass) { task })
    }

    companion object {
        private val managers = mutableMapOf<String, InitManager>()
        private val phases = mutableMapOf<InitManager, String>()

        /** One manager per phase name. */
        @JvmStatic
        fun getInstance(context: Context, phaseName: String): InitManager = synchronized(managers) {
            managers.getOrPut(phaseName) {
                InitManagerImpl(context.applicationContext ?: context, phaseName).also { phases[it] = phaseName }
            }
        }
    }
}
