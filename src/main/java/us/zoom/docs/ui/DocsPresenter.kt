package us.zoom.docs.ui

import androidx.fragment.app.Fragment
import us.zoom.docs.ui.conf.ConfFragmentHost
import us.zoom.hybrid.safeweb.ZmJsClient
import us.zoom.unite.logic.UniteFragmentLogic
import us.zoom.unite.logic.UniteLogicConfig
import us.zoom.unite.logic.UniteOptions
import us.zoom.unite.logic.webclient.UniteNewWebClient
import us.zoom.unite.wrapper.UniteWebClient

/**
 * The docs page's logic: a unite fragment page shown in the docs view its host makes. The fragment
 * hands it its lifecycle; opening the page makes its web view, in which each page the view model
 * is told to open loads. Its unite module is the one the page's arguments name ("module_type").
 */
class DocsPresenter(fragment: Fragment, host: ConfFragmentHost) : UniteFragmentLogic<Fragment>(
    fragment,
    UniteLogicConfig(
        fragment,
        UniteOptions.Builder(fragment).addOption(UniteOptions.Builder.DefaultOption())
    ),
    host.createUi()
) {

    override fun getModuleType(): Int = mAttachedFragment.arguments?.getInt("module_type") ?: 0

    override fun getUniteName(): String = TAG

    override fun getNewWebClient(): UniteWebClient = UniteNewWebClient(this, mUi)

    override fun createJsClient(): ZmJsClient {
        return ZmJsClient.Builder()
            .setWebViewWrapper(safeWebViewWrapper)
            .setFragment(mAttachedFragment)
            .setEnabled(false)
            .build()
    }

    public override fun executeBusinessForNavigate() {
        super.executeBusinessForNavigate()
    }

    companion object {
        private const val TAG = "DocsPresenter"
    }
}
