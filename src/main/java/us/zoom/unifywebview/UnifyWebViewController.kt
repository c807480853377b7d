/*
 * Acts as the hub for one unified web view instance: it builds the container, view and JNI use
 * cases, handing each a reference to itself so they can reach shared state through the getters
 * below. Binding a view attaches it to the web-view use case and then notifies view observers,
 * while unbinding releases that use case first. Setup passes the init config to the JNI use case
 * and records the instance name that later getters return. Callbacks and registered use cases are
 * kept in insertion order.
 */
package us.zoom.unifywebview

import androidx.lifecycle.LifecycleOwner
import us.zoom.core.helper.Logger
import us.zoom.unifywebview.handler.UnifyWebViewHandler
import us.zoom.unifywebview.internal.UnifyWebViewContainerLifecycle
import us.zoom.unifywebview.internal.observer.ActivityLifecycleObserver
import us.zoom.unifywebview.internal.observer.PageObserver
import us.zoom.unifywebview.internal.observer.UnifyWebViewObserver
import us.zoom.unifywebview.internal.usecase.BaseUseCase
import us.zoom.unifywebview.internal.usecase.ContainerUseCase
import us.zoom.unifywebview.internal.usecase.ObserverRegistrar
import us.zoom.unifywebview.internal.usecase.UnifyWebViewJNIUseCase
import us.zoom.unifywebview.internal.usecase.UnifyWebViewUseCase
import us.zoom.unifywebview.internal.widget.ObserverList

class UnifyWebViewController {
    companion object {
        private const val TAG = "UnifyWebViewController"
    }

    private val callbacks = mutableListOf<UnifyWebViewHandler>()

    private val useCases = mutableListOf<ObserverRegistrar>()

    /**
     * Each use case here receives this controller while it is still being constructed, so fields
     * declared further down still hold their default values at that point.
     */
    private val containerUseCase = ContainerUseCase(this)

    private val bindObservers = ObserverList<ActivityLifecycleObserver>()

    private val containerLifecycle = UnifyWebViewContainerLifecycle(this)

    private val viewObservers = ObserverList<UnifyWebViewObserver>()

    private val webViewUseCase = UnifyWebViewUseCase(this)

    private val pageObservers = ObserverList<PageObserver>()

    private val jniUseCase = UnifyWebViewJNIUseCase(this)

    private var instName = ""

    /**
     * Kotlin runs property initializers top to bottom, so this line must stay below the three use
     * cases it takes; moved higher, it would receive uninitialized references.
     */
    private val initUseCase = BaseUseCase(jniUseCase, webViewUseCase, containerUseCase)

    /**
     * Registers the base use case at construction, so its register() has run before any caller can
     * touch the controller.
     */
    init {
        addUseCase(initUseCase)
    }

    private var fromFirstPage = false

    fun setFromFirstPage(value: Boolean) {
        fromFirstPage = value
    }

    fun addCallback(callback: UnifyWebViewHandler) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: UnifyWebViewHandler) {
        callbacks.remove(callback)
    }

    /**
     * Filters by runtime type and keeps order; for callbacks [A, B, C] where B and C are instances
     * of T, the result is [B, C], and it is empty when none match.
     */
    fun <T : UnifyWebViewHandler> findCallbacks(
        clazz: Class<T>
    ): List<T> {
        return callbacks.filter {
            clazz.isInstance(it)
        }.map {
            clazz.cast(it)!!
        }
    }

    /**
     * No duplicate check is made, so adding the same registrar twice stores it twice and calls
     * register() twice.
     */
    fun addUseCase(useCase: ObserverRegistrar) {
        useCases.add(useCase)
        useCase.register()
    }

    fun removeUseCase(useCase: ObserverRegistrar) {
        useCases.remove(useCase)
        useCase.unregister()
    }

    fun getBindObservers(): ObserverList<ActivityLifecycleObserver> {
        return bindObservers
    }

    /**
     * The web-view use case is released before observers are told, so they see it in its released
     * state.
     */
    fun onViewUnbind(unifyWebView: UnifyWebView) {
        webViewUseCase.release()
        viewObservers.notifyObservers {
            it.onUnifyWebViewUnbind(unifyWebView)
        }
    }

    fun setFirstPageFlag(isFromFirstPage: Boolean) {
        fromFirstPage = isFromFirstPage
    }

    fun setInstName(name: String) {
        instName = name
    }

    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        containerLifecycle.bindLifecycleOwner(lifecycleOwner)
    }

    /**
     * Attaching comes first so observers notified of the bind can already reach the view through
     * the use case.
     */
    fun onViewBind(unifyWebView: UnifyWebView) {
        webViewUseCase.attachWebView(unifyWebView)
        viewObservers.notifyObservers {
            it.onWebViewBound(unifyWebView)
        }
    }

    fun setup(
        initConfig: UnifyWebViewData.InitConfig,
    ) {
        jniUseCase.setup(initConfig)
        // The instance name from the config replaces any name set earlier with setInstName.
        instName = initConfig.instName
    }

    fun setupApp(
        appType: Int,
        instName: String,
    ) {
        // Builds a config that keeps the defaults for every field except appType and instName.
        jniUseCase.setup(UnifyWebViewData.InitConfig(appType, instName))
        this.instName = instName
    }

    fun release() {
        jniUseCase.destroy()
    }

    fun cancelRequest(requestId: String?) {
        jniUseCase.reportRequest(requestId)
    }

    fun setZmdfFolderMap(domain: String, rootFolder: String, constraintFileTypes: String) {
        // Only the length of rootFolder is logged, not its content.
        Logger.log(
            TAG,
            "setZmdfFolderMap, domain=${domain}, " +
                    "rootFolder.length=${rootFolder.length}, " +
                    "constraintFileTypes=${constraintFileTypes}"
        )
        this.jniUseCase.forwardZmdfFolderMap(domain, rootFolder, constraintFileTypes)
    }

    fun showErrorPage(
        title: String?,
        errorInfo: String?,
        errorCode: Int?
    ) {
        Logger.log(TAG, "showErrorPage, title=${title}, errorInfo=${errorInfo}, errorCode=${errorCode}")
        this.jniUseCase.showErrorPage(title, errorInfo, errorCode)
    }

    fun getInitConfig(): UnifyWebViewData.InitConfig {
        return jniUseCase.savedInitConfig
    }

    fun getInstName(): String {
        return instName
    }

    internal fun getJniUseCase(): UnifyWebViewJNIUseCase {
        return jniUseCase
    }

    fun getLifecycleOwner(): LifecycleOwner? {
        return containerLifecycle.lifecycleOwner
    }

    fun getContainerUseCase(): ContainerUseCase {
        return containerUseCase
    }

    fun getPageObservers(): ObserverList<PageObserver> {
        return pageObservers
    }

    fun getViewObservers(): ObserverList<UnifyWebViewObserver> {
        return viewObservers
    }

    internal fun getWebViewUseCase(): UnifyWebViewUseCase {
        return webViewUseCase
    }

    fun getCurrentUrl() = jniUseCase.webViewId

    fun hideErrorPage() {
        Logger.log(TAG, "hideErrorPage")
        jniUseCase.hideErrorPage()
    }

    fun isFromFirstPage(): Boolean {
        return fromFirstPage
    }
}
