/*
 * Runs the init tasks registered for one phase in dependency order. startInit collects the task
 * providers for phaseName from ServiceRegistry and wraps each task and its dependencies in
 * InitNodes, which are shared through a static cache. buildDependencyGraph orders those nodes by
 * in-degree and starts the ones with no pending dependencies. runInitNode executes a node, counts
 * down the flow latch and calls initialize on its dependents. Main-thread nodes passed to
 * enqueueMainThread land in a blocking queue that startInit drains on the calling thread.
 * Listeners and options are meant to be set before startInit; checkNotStarted reports an error
 * otherwise.
 */
package us.zoom.android.initializaition

import android.content.Context
import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import us.zoom.android.spi.ServiceRegistry
import us.zoom.android.spi.core.ClassData
import us.zoom.android.spi.core.ErrorReporter
import us.zoom.android.spi.core.InitStartedEvent

class InitManagerImpl(
    private val applicationContext: Context,
    private val phaseName: String
) : InitManager {

    /**
     * Keyed by task alias. Every lookup for an alias with no entry builds a fresh
     * InitOptions(applicationContext), and a later setInitOptions for the same alias replaces the
     * earlier value.
     */
    private val initOptionMap: MutableMap<String, InitOptions> by lazy {
        mutableMapOf()
    }

    private val nodeInitListeners: MutableList<NodeInitListener> by lazy {
        mutableListOf()
    }

    private val initFlowListeners: MutableList<InitFlowListener> by lazy {
        mutableListOf()
    }

    // 主线程任务队列
    private val mainThreadQueue by lazy {
        LinkedBlockingQueue<InitNode>()
    }

    /**
     * Set only during one startInit run so that runInitNode can count down; while it is null, the
     * countDown and the count log are skipped.
     */
    private var flowLatch: CountDownLatch? = null

    /**
     * 0 when idle and 1 while startInit runs; it is set back to 0 at the end, so the same manager
     * can run again.
     */
    @Volatile
    private var initStarted = 0

    override fun addNodeInitListener(listener: NodeInitListener) {
        checkNotStarted()
        // A listener added twice is stored and notified only once.
        if (!nodeInitListeners.contains(listener)) {
            nodeInitListeners.add(listener)
        }
    }

    override fun removeNodeInitListener(listener: NodeInitListener) {
        nodeInitListeners.remove(listener)
    }

    override fun addInitFlowListener(listener: InitFlowListener) {
        checkNotStarted()
        if (!initFlowListeners.contains(listener)) {
            initFlowListeners.add(listener)
        }
    }

    override fun removeInitFlowListener(listener: InitFlowListener) {
        initFlowListeners.remove(listener)
    }

    private fun checkNotStarted() {
        if (initStarted != 0) {
            ErrorReporter.reportError(IllegalStateException("InitManager: init is already started"))
        }
    }

    override fun setInitOptions(alias: String, initOptions: InitOptions) {
        checkNotStarted()
        if (alias.isBlank()) {
            ErrorReporter.reportError(IllegalArgumentException("InitManager: alias should not a empty or black string"))
        }
        initOptionMap[alias] = initOptions
    }

    private fun notifyTasks(initTask: InitTask<InitOptions>) {
        nodeInitListeners.forEach {
            it.onTaskStart(initTask)
        }
    }

    private fun notifyTaskFinish(initTask: InitTask<InitOptions>) {
        nodeInitListeners.forEach {
            it.onTaskFinish(initTask)
        }
    }

    override fun startInit(ignoreMainThread: Boolean) {
        // When ignoreMainThread is false, a call made off the main looper is reported, but the run
        // still continues.
        if (!ignoreMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            ErrorReporter.reportErrorMessage("init flow must execute on main thread, but ${Thread.currentThread().name}")
        }
        // A second call made while a run is in progress returns at once without doing anything.
        if (initStarted != 0) {
            return
        }
        initStarted = 1
        ServiceRegistry.postEvent(InitStartedEvent())

        InitExecutor.debug("init $phaseName started")

        // 初始化流程列表
        var flowList = mutableListOf<InitNode>()

        // If no providers are found, flowList stays empty, the latch is created with count 0, the
        // main-thread loop is skipped and await returns at once.
        val initTasksByPhaseName = ServiceRegistry.getProviders(InitTask::class.java)?.filter {
            it.phaseName == phaseName
        }
        initTasksByPhaseName?.forEach { provider ->
            val initTask = provider.newInstance() as InitTask<InitOptions>
            // 生成依赖节点
            val initNode =
                initNodesCache.firstOrNull { it.getInitData().className == provider.className }
                    ?: InitNode(this, provider as ClassData<InitTask<InitOptions>>)
            // A node that a previous phase already initialized stays in the cache but is kept out
            // of this flow.
            if (!flowList.contains(initNode) && !initNode.isInitialized()) {
                flowList.add(initNode)
            }

            if (!initNodesCache.contains(initNode)) {
                initNodesCache.add(initNode)
            }

            // 遍历依赖，生成依赖节点并建立依赖关系
            initTask.dependencies.forEach { initProviderAlias ->
                val nodeImpl = ServiceRegistry.getProvider<InitTask<InitOptions>>(initProviderAlias)
                // An unknown alias skips only that one dependency; the task's other dependencies
                // are still linked.
                if (nodeImpl == null) {
                    InitExecutor.warn("startInit: Can't find the class implementation with alias '$initProviderAlias'")
                    return@forEach
                }
                // 生成依赖节点
                val dependencyNode =
                    initNodesCache.firstOrNull { it.getInitData().alias == initProviderAlias }
                        ?: InitNode(this, nodeImpl)
                initNode.addDependency(dependencyNode)
                if (!flowList.contains(dependencyNode) && !dependencyNode.isInitialized()) {
                    flowList.add(dependencyNode)
                }
                if (!initNodesCache.contains(dependencyNode)) {
                    initNodesCache.add(dependencyNode)
                }
            }
        }

        // 需要在主线程执行的任务数：只统计实际进入流程的主线程节点
        var tasksInMain = flowList.count { it.getInitTask().isMainThread() }

        // One count per flow node; for example, three nodes of which one runs on the main thread
        // give a latch of 3, and the loop below takes from the queue once.
        val latch = CountDownLatch(flowList.size)
        flowLatch = latch

        // 通知initFlow的开始
        initFlowListeners.forEach {
            it.onInitStart()
        }

        InitExecutor.info("init flow list: ${flowList.joinToString(separator = " -> ")}")

        // 构建节点依赖树
        buildDependencyGraph(flowList)


        // 阻塞主线程，等待主线程任务执行完成
        while (latch.count > 0 && tasksInMain > 0) {
            try {
                flowList.filter {
                    it.getInitTask().isMainThread()
                }.forEach {
                    it.initialize(initOptionMap[it.getInitData().alias] ?: InitOptions(applicationContext))
                }
                val node = mainThreadQueue.take()
                val initOption = initOptionMap[node.getInitData().alias] ?: InitOptions(applicationContext)
                runInitNode(node, initOption)
                tasksInMain--
            } catch (e: InterruptedException) {
                break
            }
        }
        // Waits at most 2 seconds for the remaining nodes; after that, listeners are told the flow
        // finished whether or not the latch reached zero.
        latch.await(2, TimeUnit.SECONDS)
        flowLatch = null
        initStarted = 0
        initFlowListeners.forEach {
            it.onInitFinish()
        }
        InitExecutor.debug("init $phaseName finished")
    }

    /**
     * Edges run from each unfinished dependency to its dependent, and the in-degree counts a
     * node's unfinished dependencies. If A depends on B and B depends on C, the degrees are C=0,
     * B=1 and A=1, and the pass visits C, then B, then A.
     */
    private fun buildDependencyGraph(nodes: MutableList<InitNode>): Map<InitNode, MutableList<InitNode>> {
        val adjacencyList =
            mutableMapOf<InitNode, MutableList<InitNode>>() // 邻接表：每个图节点的邻接点集合
        val inDegree = mutableMapOf<InitNode, Int>() // 每个图节点的入度
        nodes.forEach { node ->
            adjacencyList[node] = mutableListOf()
            inDegree[node] = 0
        }

        // 填充邻接表和入度，已经初始化的依赖不计入
        nodes.forEach { node ->
            val dependencies = node.getDependencies().filter {
                !it.isInitialized()
            }
            dependencies.forEach {
                adjacencyList[it]?.add(node)
                inDegree[node] = (inDegree[node] ?: 0) + 1
            }
        }

        // 入度为0的节点作为起点
        val startNodeQueue = ArrayDeque<InitNode>()
        val startNodes = inDegree.filterValues {
            it == 0
        }
        startNodes.keys.forEach {
            startNodeQueue.add(it)
        }

        val orderedNodes = mutableListOf<InitNode>()
        val queue = ArrayDeque(startNodeQueue)
        while (queue.isNotEmpty()) {
            val node = queue.removeFirst()
            orderedNodes.add(node)

            adjacencyList[node]?.forEach { neighbor ->
                inDegree[neighbor] = inDegree[neighbor]!! - 1
                if (inDegree[neighbor] == 0) {
                    queue.add(neighbor)
                }
            }
        }

        // 检查是否存在环形依赖
        if (orderedNodes.size != nodes.size) {
            ErrorReporter.reportErrorMessage("InitManager: Graph contains a cycle, not a DAG!")
        }
        // 从起点节点开始初始化
        startNodeQueue.forEach {
            it.initialize(initOptionMap[it.getInitData().alias] ?: InitOptions(applicationContext))
        }
        return adjacencyList
    }

    fun enqueueMainThread(initNode: InitNode) {
        // Prevents the same node from being queued twice, which would otherwise cost the startInit
        // loop an extra take for a single task.
        if (!mainThreadQueue.contains(initNode)) {
            mainThreadQueue.offer(initNode)
        }
    }

    /**
     * Runs in this order: notify start, mark initializing, execute, mark initialized, notify
     * finish, count down once, then call initialize on each dependent with its own options.
     */
    fun runInitNode(initNode: InitNode, initOptions: InitOptions) {
        notifyTasks(initNode.getInitTask())
        initNode.markInitializing()
        val now = System.currentTimeMillis()
        initNode.getInitTask().execute(initOptions)
        val finish = System.currentTimeMillis()
        // 耗时处理
        if (initNode.getInitTask().isMainThread()) {
            // 检查是否耗时过长的主线程任务
            if (finish - now > SLOW_TASK_THRESHOLD_MS) {
                InitExecutor.warn("InitManager: detected a slow task \"${initNode.getInitTask().javaClass}\", it spent ${finish - now}")
            }
        }
        initNode.markInitialized()
        notifyTaskFinish(initNode.getInitTask())
        flowLatch?.countDown()
        InitExecutor.debug("count down: ${flowLatch?.count}")
        initNode.getDependents().forEach {
            it.initialize(initOptionMap[it.getInitData().alias] ?: InitOptions(applicationContext))
        }
    }

    companion object {
        private const val LEVEL_NONE = 0
        private const val LEVEL_MAIN = 0
        private const val LEVEL_BACKGROUND = 0
        private const val SLOW_TASK_THRESHOLD_MS = 50L

        /**
         * Lives in the companion object, so all manager instances share it; a node that was
         * initialized in one phase is skipped when a later phase builds its flow.
         */
        private val initNodesCache by lazy {
            mutableSetOf<InitNode>()
        }
    }
}
