package us.zoom.apps.framework.internal

import android.webkit.WebView
import androidx.fragment.app.Fragment
import us.zoom.apps.framework.internal.sink.SinkCallback
import us.zoom.core.helper.Logger2
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.hybrid.safeweb.data.ZmJsRequest
import us.zoom.unite.logic.UniteFragmentLogic
import us.zoom.unite.logic.UniteLogicConfig
import us.zoom.unite.logic.UniteOptions
import us.zoom.unite.logic.UniteUi
import us.zoom.unite.viewmodel.UniteViewModel
import us.zoom.unite.wrapper.SinkJsInterceptor
import us.zoom.zapp.protos.ZappProtos

/**
 * The logic of a page that shows an app of the apps framework in its web view: the unite
 * fragment logic of the page's fragment, with the page's module type from its arguments
 * ("module_type"), the sink the framework reports the app's opening to, and the scripts the
 * page posts to its web page.
 */
abstract class ZappBaseLogic<F : Fragment>(fragment: F, ui: UniteUi) :
    UniteFragmentLogic<F>(
        fragment,
        UniteLogicConfig(fragment, UniteOptions.Builder(fragment).addOption(UniteOptions.Builder.DefaultOption())),
        ui
    ) {

    private var sinkCallback: SinkCallback? = null

    /** The page's view model while the fragment is added (a detached fragment has none). */
    val nullableUniteViewModel: UniteViewModel?
        get() = if (mAttachedFragment.isAdded) uniteViewModel else null

    override fun getModuleType(): Int = mAttachedFragment.arguments?.getInt("module_type", 0) ?: 0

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

    /** Makes the page's web view; the scripts posted to the view model then run in its page. */
    public override fun executeBusinessForNavigate() {
        super.executeBusinessForNavigate()
        val viewModel = nullableUniteViewModel ?: return
        viewModel.getJsMessage().removeObservers(mAttachedFragment)
        viewModel.getJsMessage().observe(mAttachedFragment) { js ->
            val webView: WebView? = safeWebViewWrapper.getWebView()
            webView?.evaluateJavascript(js, null)
        }
    }

    /** A sink request the page does not take goes on to the framework: not intercepted. */
    protected open fun interceptSinkJs(request: ZmJsRequest): SinkJsInterceptor.InterceptResult =
        SinkJsInterceptor.InterceptResult(false, null)

    /** The sink of a page's app: the open result goes to the page's logic. */
    open class BaseSinkCallback(protected val uniteLogic: ZappBaseLogic<*>) : SinkCallback() {
        override fun onOpenAppResult(result: ZappProtos.OpenAppResult) {
            uniteLogic.onOpenAppResult(result)
        }
    }
}
