package com.belrozo.videobox.fragment.whiteboard

import androidx.fragment.app.Fragment
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.hybrid.safeweb.ZmJsClient
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.menu.PrismMenu
import us.zoom.prism.menu.PrismMenuItem
import us.zoom.unite.logic.UniteFragmentLogic
import us.zoom.unite.logic.UniteLogicConfig
import us.zoom.unite.logic.UniteOptions
import us.zoom.unite.logic.UniteUi
import us.zoom.unite.logic.webclient.UniteNewWebClient
import us.zoom.unite.wrapper.UniteWebClient

/**
 * The whiteboard page's logic, a unite fragment page: when the page loads it makes the web view
 * and opens the root URL from the page's arguments (nothing when it is empty); reloadWbUrl opens
 * it again. The page hosts no menus of its own: the meeting window is not disabled, so the more
 * menu stays hidden, and there is no icon menu.
 */
class ZMPtWbLogic(fragment: ZMPtWbFragment, ui: UniteUi) : UniteFragmentLogic<ZMPtWbFragment>(
    fragment,
    UniteLogicConfig(
        fragment,
        UniteOptions.Builder(fragment).addOption(UniteOptions.Builder.DefaultOption())
    ),
    ui
) {

    /** Whether the meeting window is disabled: the more menu shows then. Nothing disables it. */
    val isMeetingWindowDisabled: Boolean
        get() = false

    override fun getModuleType(): Int =
        mAttachedFragment.arguments?.getInt(ZMPtWbFragment.FROM_TYPE_KEY) ?: 0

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
        reloadWbUrl()
    }

    /** Opens the page's root URL in its web view; an empty one opens nothing. */
    fun reloadWbUrl() {
        val url = mAttachedFragment.arguments?.getString(ZMPtWbFragment.ROOT_URL_KEY)
        if (url.isNullOrEmpty()) {
            return
        }
        uniteViewModel.navigate(ZmHybridProtos.NavigateParam.newBuilder().setUrl(url).build())
    }

    /** No icon menu. */
    fun createIconMenuItem(iconMenuView: ZMPrismButton): PrismMenuItem? = null

    /** No rows: the more menu never shows (see [isMeetingWindowDisabled]). */
    fun createMenuSections(fragment: Fragment, prismMenu: PrismMenu): List<List<PrismMenuItem>> = emptyList()

    companion object {
        private const val TAG = "ZMPtWbLogic"
    }
}
