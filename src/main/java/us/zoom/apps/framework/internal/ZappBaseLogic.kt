package us.zoom.apps.framework.internal

import androidx.fragment.app.Fragment
import us.zoom.apps.framework.internal.sink.SinkCallback
import us.zoom.core.helper.Logger2
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.unite.logic.UniteUi
import us.zoom.unite.logic.UniteWebLogic
import us.zoom.unite.viewmodel.UniteViewModel
import us.zoom.zapp.protos.ZappProtos

/**
 * The logic of a page that shows an app of the apps framework in its web view: the unite web
 * logic of the page's fragment, with the sink the framework reports the app's opening to.
 */
abstract class ZappBaseLogic<F : Fragment>(fragment: F, ui: UniteUi) : UniteWebLogic<F>(fragment, ui) {

    private var sinkCallback: SinkCallback? = null

    /** The page's view model while the fragment is added (a detached fragment has none). */
    val nullableUniteViewModel: UniteViewModel?
        get() = if (mAttachedFragment.isAdded) uniteViewModel else null

    open fun getTag(): String = getUniteName()

    /** The page's web view; null while it has none. */
    fun getSafeWebView(): ZmSafeWebView? = safeWebViewWrapper.getWebView()

    /** The sink the app's opening reports to, made once by [createSinkCallback]. */
    fun getOpenAppSink(): SinkCallback? {
        if (sinkCallback == null) {
            sinkCallback = createSinkCallback()
        }
        return sinkCallback
    }

    open fun createSinkCallback(): SinkCallback = BaseSinkCallback(this)

    open fun onOpenAppResult(event: ZappProtos.OpenAppResult) {
        Logger2.info(getTag(), "onOpenAppResult success=%b errorCode=%d", event.bSuccess, event.errorCode)
    }

    /** The sink of a page's app: the open result goes to the page's logic. */
    open class BaseSinkCallback(protected val uniteLogic: ZappBaseLogic<*>) : SinkCallback() {
        override fun onOpenAppResult(result: ZappProtos.OpenAppResult) {
            uniteLogic.onOpenAppResult(result)
        }
    }
}
