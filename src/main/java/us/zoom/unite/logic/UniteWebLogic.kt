package us.zoom.unite.logic

import androidx.fragment.app.Fragment
import us.zoom.hybrid.safeweb.data.ZmJsRequest
import us.zoom.unite.wrapper.SinkJsInterceptor

/**
 * The unite fragment logic of a page that shows a web page of its own: the page's module type from
 * its arguments ("module_type"), the usual web settings, the scripts the page posts to its view
 * model run in its web page, and the sink requests of the web page, which a page may take.
 */
abstract class UniteWebLogic<F : Fragment>(fragment: F, ui: UniteUi) :
    UniteFragmentLogic<F>(
        fragment,
        UniteLogicConfig(fragment, UniteOptions.Builder(fragment).addOption(UniteOptions.Builder.DefaultOption())),
        ui
    ) {

    override fun getModuleType(): Int = mAttachedFragment.arguments?.getInt("module_type", 0) ?: 0

    /** The fragment the page is shown in. */
    fun getFragment(): F = mAttachedFragment

    public override fun executeBusinessForNavigate() {
        super.executeBusinessForNavigate()
    }

    /** Makes the page's web view; the scripts posted to the view model then run in its page. */
    override fun createAndInitWebViewLayout() {
        super.createAndInitWebViewLayout()
        if (safeWebViewWrapper.getWebView() == null) {
            return
        }
        val viewModel = uniteViewModel
        viewModel.getJsMessage().removeObservers(mAttachedFragment)
        viewModel.getJsMessage().observe(mAttachedFragment) { js ->
            safeWebViewWrapper.getWebView()?.evaluateJavascript(js, null)
        }
    }

    /** A sink request the page does not take goes on: not intercepted. */
    open fun interceptSinkJs(request: ZmJsRequest): SinkJsInterceptor.InterceptResult =
        SinkJsInterceptor.InterceptResult(false, null)
}
