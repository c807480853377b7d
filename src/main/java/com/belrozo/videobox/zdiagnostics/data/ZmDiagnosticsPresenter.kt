package com.belrozo.videobox.zdiagnostics.data

import androidx.fragment.app.Fragment
import us.zoom.hybrid.safeweb.ZmJsClient
import us.zoom.unite.logic.UniteFragmentLogic
import us.zoom.unite.logic.UniteLogicConfig
import us.zoom.unite.logic.UniteOptions
import us.zoom.unite.logic.webclient.UniteNewWebClient
import us.zoom.unite.wrapper.UniteWebClient

/**
 * The diagnostics data page's logic: a unite web page the fragment hands its lifecycle to. Opening
 * the page makes its web view, in which each page the view model is told to open loads. Its unite
 * module is the one the page's arguments name ("module_type").
 */
open class ZmDiagnosticsPresenter(fragment: Fragment) : UniteFragmentLogic<Fragment>(
    fragment,
    UniteLogicConfig(
        fragment,
        UniteOptions.Builder(fragment).addOption(UniteOptions.Builder.DefaultOption())
    )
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
        private const val TAG = "ZmDiagnosticsPresenter"
    }
}
