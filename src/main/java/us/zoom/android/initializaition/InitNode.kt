/*
 * Represents one initialization task as a node in a dependency graph and decides when and on which
 * thread that task runs. Nodes are linked in both directions by addDependency, which also records
 * this node as a dependent on the other node. initialize schedules the task only while the node is
 * still new and all of its dependencies report initialized. It either hands the node to the
 * manager's main-thread queue or runs it through the manager on the shared executor. The mark
 * methods log progress and advance the volatile state.
 */
package us.zoom.android.initializaition

import java.util.Collections
import us.zoom.android.spi.core.Provider

class InitNode(
    private val initManager: InitManagerImpl,
    private val initData: Provider<InitResult<InitOptions>>
) {
    companion object {
        private const val STATE_NEW = 0
        private const val STATE_INITIALIZING = 1
        private const val STATE_INITIALIZED = 2
    }

    /**
     * Volatile so a state written on one thread by the mark methods is seen by isInitialized and
     * initialize on other threads.
     */
    @Volatile
    private var state: Int = STATE_NEW

    /**
     * Kotlin's default lazy is synchronized, so the provider's newInstance runs at most once per
     * node, on first access from any caller.
     */
    private val initTask = lazy {
        initData.newInstance()
    }

    private val dependencies = mutableListOf<InitNode>()
    private val dependents = mutableListOf<InitNode>()

    fun getInitTask(): InitResult<InitOptions> {
        return initTask.value
    }

    fun getInitData(): Provider<InitResult<InitOptions>> {
        return initData
    }

    fun isInitialized(): Boolean = state == STATE_INITIALIZED

    fun getDependencies(): List<InitNode> = Collections.unmodifiableList(dependencies)

    fun getDependents(): List<InitNode> = Collections.unmodifiableList(dependents)

    /**
     * The dependency list accepts repeats, while the reverse link is added only once per dependent
     * because addDependent checks contains first.
     */
    fun addDependency(dependency: InitNode) {
        dependencies.add(dependency)
        dependency.addDependent(this)
    }

    private fun addDependent(dependent: InitNode) {
        if (!dependents.contains(dependent)) {
            dependents.add(dependent)
        }
    }

    /**
     * Does nothing until every dependency is initialized; e.g. with dependencies B (done) and C
     * (not done) the filter leaves [C] and nothing is scheduled, so initialize must be called
     * again later.
     */
    fun initialize(initOptions: InitOptions) {
        if (state != STATE_NEW) {
            return
        }
        val dependencies = dependencies.filter { !it.isInitialized() }
        // Only start once every dependency has finished initializing
        if (dependencies.isEmpty()) {
            if (initTask.value.isMainThread()) {
                initManager.enqueueMainThread(this)
            } else {
                InitExecutor.getExecutor().execute {
                    initManager.runInitNode(this, initOptions)
                }
            }
        }
    }

    fun markInitializing() {
        val name = initData.getName()
        val logTag = if (name.isEmpty()) {
            initTask.value.javaClass.simpleName
        } else {
            name
        }
        InitExecutor.log("$logTag is initializing")
        state = STATE_INITIALIZING
    }

    fun markInitialized() {
        val name = initData.getName()
        val logTag = if (name.isEmpty()) {
            initTask.value.javaClass.simpleName
        } else {
            name
        }
        InitExecutor.log("$logTag is initialized")
        state = STATE_INITIALIZED
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Exact class comparison, so a null or a subclass instance is never equal; two nodes are
        // equal exactly when their providers are equal, matching hashCode.
        if (InitNode::class.java != other?.javaClass) {
            return false
        }

        other as InitNode

        return initData == other.initData
    }

    override fun hashCode(): Int {
        return initData.hashCode()
    }

    override fun toString(): String {
        return initData.getName().ifEmpty { initData.getTaskClass().simpleName }
    }

}
