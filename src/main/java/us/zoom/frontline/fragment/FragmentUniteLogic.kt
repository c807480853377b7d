package us.zoom.frontline.fragment

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import us.zoom.core.helper.Logger2
import us.zoom.hybrid.safeweb.ZmJsClient
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.unite.logic.UniteFragmentLogic
import us.zoom.unite.logic.UniteLogicConfig
import us.zoom.unite.logic.UniteOptions
import us.zoom.unite.logic.webclient.UniteNewWebClient
import us.zoom.unite.wrapper.UniteWebClient

/**
 * The unite logic of a front-line tab page: the unite module its arguments name ("module_type"),
 * its web view labelled with the tab's title, and the tab actions the navigation bar hands the
 * page, which go to the web page as messages (kept in the arguments while the page is away, for
 * its next resume).
 */
abstract class FragmentUniteLogic(fragment: Fragment, @StringRes private val titleRes: Int) :
    UniteFragmentLogic<Fragment>(
        fragment,
        UniteLogicConfig(fragment, UniteOptions.Builder(fragment).addOption(UniteOptions.Builder.DefaultOption()))
    ) {

    override fun getModuleType(): Int = mAttachedFragment.arguments?.getInt("module_type") ?: 0

    override fun getNewWebClient(): UniteWebClient = UniteNewWebClient(this, mUi)

    override fun createJsClient(): ZmJsClient {
        return ZmJsClient.Builder()
            .setWebViewWrapper(safeWebViewWrapper)
            .setFragment(mAttachedFragment)
            .setEnabled(false)
            .build()
    }

    override fun initWebSettingsPreNavigate(webView: ZmSafeWebView) {
        super.initWebSettingsPreNavigate(webView)
        webView.contentDescription = webView.context.getString(titleRes)
    }

    public override fun executeBusinessForNavigate() {
        super.executeBusinessForNavigate()
    }

    /** A tab action came: the page is opened if it has not been yet. */
    fun activate() {
        executeBusinessForNavigate()
    }

    /** Hands the tab action's JSON to the web page. */
    fun handleTabAction(jsonParam: String) {
        val webView = getWebView()
        if (webView == null) {
            Logger2.warn(getUniteName(), "handleTabAction, but the page has no web view")
            return
        }
        webView.sendJSMessage(jsonParam)
    }

    /** The page is away: the tab action is kept in its arguments, which its next resume hands on. */
    fun handleTabActionDetached(jsonParam: String) {
        val arguments = mAttachedFragment.arguments ?: android.os.Bundle().also { mAttachedFragment.arguments = it }
        arguments.putString("flwJsonParam", jsonParam)
    }
}
