package us.zoom.zapp.common.jni

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import org.json.JSONException

/**
 * Bridges native callbacks for one owner. When a lifecycle owner is given, the callback destroys
 * itself and its sink on that owner's ON_DESTROY, so callers need not call destroy.
 */
open class ZappCommonCallback(
    private var lifecycleOwner: LifecycleOwner?,
) {
    private var sink: ZappCommonSink? = null

    private val destroyObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Only the held owner's destroy counts; once destroy() has cleared the owner, late
            // events are ignored.
            if (source == lifecycleOwner && event == Lifecycle.Event.ON_DESTROY) {
                this@ZappCommonCallback.destroy()
            }
        }
    }

    init {
        lifecycleOwner?.lifecycle?.addObserver(destroyObserver)
    }

    fun setSink(sink: ZappCommonSink) {
        this.sink = sink
    }

    fun getSink(): ZappCommonSink? {
        return sink
    }

    /**
     * Unlike setSink, this accepts null to detach the callback from its sink.
     */
    fun assignSink(sink: ZappCommonSink?) {
        this.sink = sink
    }

    /**
     * Determine if the provided URL allows navigation
     * @param unifyWebViewId Unique identifier for the WebView
     * @param url The URL to check
     * @return `true` if the URL is allowed for navigation, `false` otherwise
     */
    open fun isAllowNavigate(unifyWebViewId: String, url: String): Boolean {
        // Navigation is refused unless a subclass allows it.
        return false
    }

    /**
     * Checks if the WebView has sound
     * @param unifyWebViewId Unique identifier for the WebView
     * @param hasSound Indicates whether the WebView has sound
     */
    open fun onCheckHasSound(unifyWebViewId: String, hasSound: Boolean) { }

    /**
     * Called when the status of a chat app changes
     * @param appId id of app
     * @param action the status action of app
     */
    open fun onChatAppStatusChange(appId: String, action: Int) { }

    /**
     * Retrieve extra HTTP request headers for a specific WebView
     * @param unifyWebviewId Unique identifier for the WebView
     * @return A map of additional HTTP headers for the WebView request
     */
    @Throws(JSONException::class)
    open fun getExtraRequestHeaderMap(unifyWebviewId: String): Map<String, String> {
        return emptyMap()
    }

    /**
     * Called with the result of opening the App
     * @param unifyWebViewId Unique identifier for the WebView
     * @param openAppResult The result of opening the App in byte array format
     */
    open fun onOpenApp(unifyWebViewId: String, openAppResult: ByteArray) { }

    /**
     * Handles events related to product tokens expiring on Zapp
     * @param type The type of token that has expired
     */
    open fun onProductTokenExpired(type: Int) { }

    /**
     * The sink's native side is released first, then the observer is detached and the owner
     * dropped so this object does not keep it alive.
     */
    open fun destroy() {
        sink?.destroy()
        lifecycleOwner?.lifecycle?.removeObserver(destroyObserver)
        lifecycleOwner = null
    }
}
