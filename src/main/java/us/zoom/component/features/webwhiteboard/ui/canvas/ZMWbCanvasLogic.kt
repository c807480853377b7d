/*
 * Adapts the unite fragment logic to the whiteboard canvas: the module type from the fragment's
 * arguments, a new-style web client, and a JS client built disabled. Once navigation business
 * runs, it subscribes to the activity-scoped view model and turns each non-empty URL into a
 * navigate request.
 */
package us.zoom.component.features.webwhiteboard.ui.canvas

import android.content.res.Configuration
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import us.zoom.component.features.webwhiteboard.viewmodel.WebWbViewModel
import us.zoom.core.helper.Logger2
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.hybrid.safeweb.ZmJsClient
import us.zoom.unite.logic.UniteFragmentLogic
import us.zoom.unite.logic.UniteLogicConfig
import us.zoom.unite.logic.UniteOptions
import us.zoom.unite.logic.webclient.UniteNewWebClient
import us.zoom.unite.wrapper.UniteWebClient

/**
 * The in-meeting whiteboard canvas's logic: a unite fragment page. The canvas fragment hands it its
 * lifecycle; once the page's view is made it makes the web view and opens each whiteboard URL the
 * meeting's whiteboard view model (kept by the activity) posts.
 */
internal class ZMWbCanvasLogic(fragment: Fragment) : UniteFragmentLogic<Fragment>(
    fragment,
    UniteLogicConfig(
        fragment,
        UniteOptions.Builder(fragment).addOption(UniteOptions.Builder.DefaultOption())
    )
) {

    /**
     * With no arguments bundle, or no such key, the module type is 0.
     */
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

    fun onConfigurationChanged(newConfig: Configuration) {
        Logger2.info(TAG, "onConfigurationChanged orientation=%d", newConfig.orientation)
    }

    /**
     * Calls super first, then binds the URL observer. The view model comes from the activity, so
     * its URL event is shared across that activity.
     */
    public override fun executeBusinessForNavigate() {
        super.executeBusinessForNavigate()
        val viewModel = ViewModelProvider(mAttachedFragment.requireActivity()).get(WebWbViewModel::class.java)
        // Dropping this owner's earlier observers first leaves one observer, so a repeated call
        // does not navigate each URL more than once.
        viewModel.wbUrlEvent.removeObservers(mAttachedFragment.viewLifecycleOwner)
        viewModel.wbUrlEvent.observe(mAttachedFragment.viewLifecycleOwner) { typeAndUrl ->
            val url = typeAndUrl?.second
            // Only the pair's second part is used; a null pair, a null URL or an empty string
            // leaves the page as it is.
            if (url.isNullOrEmpty()) return@observe
            uniteViewModel.navigate(ZmHybridProtos.NavigateParam.newBuilder().setUrl(url).build())
        }
    }

    companion object {
        private const val TAG = "ZMWbCanvasLogic"
    }
}
