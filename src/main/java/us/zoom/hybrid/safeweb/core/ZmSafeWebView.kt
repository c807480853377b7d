package us.zoom.hybrid.safeweb.core

import android.content.Context
import android.annotation.SuppressLint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import android.webkit.WebView
import us.zoom.hybrid.safeweb.funcs.WebPageListener

/**
 * The app's web view for pages it hosts (shared apps, summaries, purchase pages). The members its
 * callers use come in with them; the share-out part only hands it on as the shared app's view.
 * Its clients are made from [builderParams], whose page listeners they tell how a page loads.
 */
open class ZmSafeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /** What the view's clients are built from: the page listeners, in the order they were added. */
    class BuilderParams {
        private val pageListeners = mutableListOf<WebPageListener>()

        val listeners: List<WebPageListener>
            get() = pageListeners.toList()

        fun addListener(listener: WebPageListener) {
            pageListeners += listener
        }
    }

    val builderParams = BuilderParams()

    fun setSafeWebClient(client: SafeWebClient) {
        webViewClient = client
    }

    fun setSafeWebChromeClient(client: SafeWebChromeClient) {
        webChromeClient = client
    }

    private var disallowInterceptViewClass: Class<*>? = null

    /**
     * While set, a touch on the page keeps the nearest parent of that class (a pager) from taking
     * the gesture; null lets parents take it again.
     */
    fun setRequestDisallowInterceptTouchEventOfView(viewClass: Class<*>?) {
        disallowInterceptViewClass = viewClass
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val viewClass = disallowInterceptViewClass
        if (viewClass != null && event.actionMasked == MotionEvent.ACTION_DOWN) {
            var parent: ViewParent? = parent
            while (parent != null && !viewClass.isInstance(parent)) {
                parent = parent.parent
            }
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        onTouchEventListener?.let { trackPull(it, event) }
        return super.onTouchEvent(event)
    }

    /**
     * Told when a finger pulls the page down or up by more than [getTouchThreshold] pixels: once a
     * gesture, the first way it goes past the threshold.
     */
    abstract class OnTouchEventListener {
        open fun onPullDown() {}

        open fun onPullUp() {}

        open fun getTouchThreshold(): Int = 0
    }

    private var onTouchEventListener: OnTouchEventListener? = null
    private var pullStartY = 0f
    private var pullReported = false

    fun setOnTouchEventListener(listener: OnTouchEventListener?) {
        onTouchEventListener = listener
    }

    /** True when the page is scrolled down from its top. */
    fun isScrolled(): Boolean = scrollY > 0

    private fun trackPull(listener: OnTouchEventListener, event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pullStartY = event.y
                pullReported = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (pullReported) return
                val dy = event.y - pullStartY
                if (dy > listener.getTouchThreshold()) {
                    pullReported = true
                    listener.onPullDown()
                } else if (-dy > listener.getTouchThreshold()) {
                    pullReported = true
                    listener.onPullUp()
                }
            }
        }
    }

    /** Gives the page a JS interface object, under the name the page reads it by. */
    @SuppressLint("JavascriptInterface")
    fun setJsInterface(jsInterface: Any) {
        addJavascriptInterface(jsInterface, JS_INTERFACE_NAME)
    }

    companion object {
        const val JS_INTERFACE_NAME = "zoomJsInterface"
    }
}
