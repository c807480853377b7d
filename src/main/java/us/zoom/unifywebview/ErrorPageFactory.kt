package us.zoom.unifywebview

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import us.zoom.unifywebview.viewholder.ErrorPageViewHolder

/**
 * What the host app gives the unified web view (UnifyWebViewServiceImpl.setDelegate): the error
 * page's views, the screens for a new window and a dialog that the page opens, and the host's
 * answers on the device and client. The host tells the attached listener when the app goes to the
 * front or the back.
 */
abstract class ErrorPageFactory {

    interface UnifyWebViewListener {
        fun onSwitchFrontBack(isFront: Boolean)
    }

    private var listener: UnifyWebViewListener? = null

    fun attach(listener: UnifyWebViewListener) {
        this.listener = listener
    }

    /**
     * The host calls this when the app comes to the front (true) or goes to the back (false).
     */
    fun switchFrontBack(isFront: Boolean) {
        listener?.onSwitchFrontBack(isFront)
    }

    /**
     * The error page's views for a web view of this configuration; null shows none.
     */
    abstract fun createViewHolder(context: Context, initConfig: UnifyWebViewData.InitConfig): ErrorPageViewHolder?

    /**
     * Shows the web view registered under webViewId in a new window over lifecycleOwner's screen.
     */
    abstract fun openNewWindow(lifecycleOwner: LifecycleOwner, webViewId: String)

    /**
     * Shows the web view registered under webViewId in a dialog over lifecycleOwner's screen.
     */
    abstract fun showWebViewDialog(
        lifecycleOwner: LifecycleOwner,
        webViewId: String,
        dialogParam: UnifyWebViewData.UnifyWebViewDialogParam,
    )

    /**
     * Null leaves it to the device's screen size.
     */
    abstract fun isTablet(context: Context): Boolean?

    /**
     * Null leaves it to the app's own version.
     */
    abstract fun clientVersionName(): String?

    abstract fun isEnabled(): Boolean
}
