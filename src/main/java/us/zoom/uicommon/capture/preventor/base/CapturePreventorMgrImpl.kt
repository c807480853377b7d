/*
 * Runs the capture preventor module's lifecycle. initialize creates a main-thread coroutine scope
 * and builds the API from the supplied factory. release tears down the DI container, closes that
 * scope and clears the API. One object serves as both manager and host, so its single state holder
 * must fit both the read-only client view and the updatable host view.
 */
package us.zoom.uicommon.capture.preventor.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import us.zoom.core.helper.Logger2
import us.zoom.uicommon.capture.preventor.api.CapturePreventorApi
import us.zoom.uicommon.capture.preventor.di.CapturePreventorDiContainerImpl
import us.zoom.uicommon.capture.preventor.state.CapturePreventorStateHolder

/**
 * Capture Preventor Module 的主管理类。
 *
 * 负责：
 * 1) 内部状态与组件容器加载（如 DI 容器与 State 持有者）；
 * 2) 对外暴露 API / Scope 等

 */
class CapturePreventorMgrImpl : ICapturePreventorMgr, ICapturePreventorHost {

    companion object {
        private const val TAG = "CapturePreventorMgrImpl"
    }

    private var isInitialized: Boolean = false

    override var lifecycleScope: CapturePreventorScope? = null
        private set

    override var api: CapturePreventorApi? = null
        private set

    /**
     * Built on first access and never reset, so a later initialize reuses the same container. NONE
     * means that first access must not race across threads.
     */
    private val diContainer: CapturePreventorDiContainerImpl by lazy(LazyThreadSafetyMode.NONE) {
        CapturePreventorDiContainerImpl(this)
    }

    override val di: CapturePreventorDiContainerImpl
        get() = diContainer

    private val stateHolder: CapturePreventorStateHolder by lazy(LazyThreadSafetyMode.NONE) {
        CapturePreventorStateHolder()
    }

    override val state: CapturePreventorStateHolder
        get() = stateHolder

    /**
     * 初始化主管理器，注入平台侧能力。
     *
     * 若重复初始化，直接忽略。
     */
    override fun initialize(apiGenerater: () -> CapturePreventorApi) {
        // A repeat call never invokes apiGenerater, so replacing the API needs a release first.
        if (isInitialized) {
            Logger2.warn(TAG, "[initialize] already isInitialized")
            return
        }

        Logger2.info(TAG, "[initialize]")

        isInitialized = true
        lifecycleScope = CapturePreventorScope(SupervisorJob() + Dispatchers.Main.immediate)
        api = apiGenerater()
    }

    /**
     * 释放所有资源，并关闭外部协程 scope。
     */
    override fun release() {
        if (isInitialized.not()) {
            Logger2.warn(TAG, "[release] not initialized")
            return
        }

        Logger2.info(TAG, "[release]")

        // di.release runs while lifecycleScope and api are still set, and only then are they
        // cleared.
        isInitialized = false
        di.release()
        lifecycleScope?.close()
        lifecycleScope = null
        api = null
    }
}
