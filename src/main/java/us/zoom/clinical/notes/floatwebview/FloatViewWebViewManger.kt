package us.zoom.clinical.notes.floatwebview

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import us.zoom.clinical.notes.floatview.callback.CallEventCallback
import us.zoom.core.helper.Logger2
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.utils.DensityUtils
import us.zoom.videomeetings.R

@SuppressLint("StaticFieldLeak")
internal object FloatViewWebViewManger {

    private const val TAG = "FloatViewWebViewManger"

    private val context: Context?
        get() = ZmBaseApplication.getAppContext()

    /**
     * The first access throws if the application context is null; after that the same saver is
     * reused.
     */
    private val floatWebViewSaver by lazy { FloatWebViewSaver(context!!) }

    private var smallView: FloatWebViewHolder? = null

    private var bigView: FloatWebViewHolder? = null

    private const val SMALL_TYPE = "small"

    private const val BIG_TYPE = "big"

    /**
     * initialize HybridSDK,  HybridWebViewController and then add small float into parent
     */
    fun initAtFirst(parent: ViewGroup) {
        val isInited = floatWebViewSaver.isReady()
        Logger2.info(TAG, "initAtFirst isInited=$isInited")
        // Runs only while the saver reports it is not initialized. The web view and controller are
        // set up before the SDK, and the small view is added before the minimized URL is loaded.
        if (!isInited) {
            floatWebViewSaver.initUnifyWebView()
            floatWebViewSaver.attachUnifyWebViewController()
            floatWebViewSaver.initHybridSDK()
            tryAddSmallToParent(parent)
            //load mini url
            floatWebViewSaver.loadMinimizedUrl()

        }
    }


    /**
     * Add the big float in to parent
     * if is adding the small , then remove the small firstly
     */
    fun tryAddBigToParent(parent: ViewGroup) {
        Logger2.info(TAG, "tryAddBigToParent")
        // An added big view is left as is. Otherwise a new holder is created and replaces the
        // previous bigView reference.
        if (bigView?.isAdded() == true) {
            return
        }

        //big is overlay over the small
        //beofre add big to parent, we must remove the small from parent
        tryRemoveSmallFromParent()

        // The small view is already removed even if there is no context and nothing is added.
        val context = context ?: return

        val height = context.resources.getDimensionPixelSize(R.dimen.float_webview_height)
        // The big view fills the parent width. The small view below is the display width minus
        // both margins, e.g. 1080 - (16 + 16) = 1048px.
        val params = FloatWebViewHolder.WebViewLayoutParams(BIG_TYPE, 0, ViewGroup.LayoutParams.MATCH_PARENT, height)
        FloatWebViewHolder(params, floatWebViewSaver).apply {
            addToParent(parent)
            bigView = this
        }
    }


    /**
     * Add the small float into parent
     */
    fun tryAddSmallToParent(parent: ViewGroup) {
        val context = context ?: return
        Logger2.info(TAG, "tryAddSmallToParent")
        // The small view is added only while neither the small nor the big view is attached, so it
        // never stacks under the big one.
        if (!isAnyViewAdded()) {
            return
        }

        val height = context.resources.getDimensionPixelSize(R.dimen.float_webview_height)

        val marginStart = context.resources.getDimensionPixelSize(R.dimen.float_webview_margin_start)
        val marginEnd = context.resources.getDimensionPixelSize(R.dimen.float_webview_margin_end)

        val margin = marginStart + marginEnd
        val widthEnd: Int = DensityUtils.getDisplayWidth(context) - margin


        val params = FloatWebViewHolder.WebViewLayoutParams(SMALL_TYPE, 0, widthEnd, height)
        FloatWebViewHolder(params, floatWebViewSaver).apply {
            addToParent(parent)
            smallView = this
        }
    }

    /**
     * Set call status into web view
     */
    fun setCallEvent(event: CallEventCallback?) {
        Logger2.info(TAG, "setCallEvent event=$event")
        floatWebViewSaver.dispatchFloatViewEvent(event)
    }

    /**
     * Send JS to H5 with JSON data
     */
    fun sendJs(js: String) {
        Logger2.info(TAG, "sendJs")
        floatWebViewSaver.reallySendJs(js)
    }

    /**
     * Release all call events, web view，remove small and big view form parent
     */
    fun forceRelease() {
        Logger2.info(TAG, "forceRelease")
        //release small
        tryRemoveSmallFromParent()

        //release big
        tryRemoveBigFromParent()

        //release floatWebViewSaver，manager callEvent and web view
        floatWebViewSaver.release()
    }

    /**
     * check whether the small or big view is added to parent
     * @return true，to add the view to parent on demand.
     */
    private fun isAnyViewAdded(): Boolean {
        val smallHaveAdded: Boolean? = smallView?.isAdded()
        val bigHaveAdded: Boolean? = bigView?.isAdded()
        Logger2.info(TAG, "check smallHaveAdded=$smallHaveAdded bigHaveAdded=$bigHaveAdded")
        // Returns true only when neither view is attached.
        if (smallHaveAdded == true || bigHaveAdded == true) {
            return false
        }

        return true
    }

    /**
     * Remove big view form the parent
     */
    fun tryRemoveBigFromParent() {
        Logger2.info(TAG, "tryRemoveBigFromParent")
        bigView?.let {
            if (it.isAdded()) {
                it.removeFromParent()
            }
        }
    }

    /**
     * Remove small view form the parent
     */
    fun tryRemoveSmallFromParent() {
        Logger2.info(TAG, "tryRemoveSmallFromParent")
        smallView?.let {
            if (it.isAdded()) {
                it.removeFromParent()
            }
        }
    }

    /**
     * Send the start meeting JS to H5
     */
    fun trySendStartMeetingJs() {
        Logger2.info(TAG, "trySendStartMeetingJs")
        floatWebViewSaver.trySendStartMeetingJs()
    }

}
