package us.zoom.unite.logic.webclient

import android.graphics.Bitmap
import android.webkit.WebView
import us.zoom.unite.logic.UniteBaseLogic
import us.zoom.unite.logic.UniteUi
import us.zoom.unite.wrapper.UniteWebClient

/** A unite page's web client: it shows the page's loading on the page's UI. */
open class UniteNewWebClient(
    protected val mLogic: UniteBaseLogic<*>,
    protected val mUi: UniteUi
) : UniteWebClient() {

    override fun onPageStart(view: WebView, url: String, favicon: Bitmap?) {
        mUi.onPageStart(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        mUi.onPageFinished(view, url)
    }
}
