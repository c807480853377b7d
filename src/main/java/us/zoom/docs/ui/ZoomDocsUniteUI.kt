package us.zoom.docs.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import us.zoom.docs.ui.view.ZmDocsWebErrorView
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.unite.logic.UniteUi
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmFragmentZoomdocsMainBinding

/**
 * The docs page's view (zm_fragment_zoomdocs_main): a title bar whose close button closes the
 * page, the frame the page's web view goes in, the load's progress and the error page with its
 * title. The title bar shows in one of the [DocsDefaultTitleUI] modes.
 */
open class ZoomDocsUniteUI(fragment: Fragment) : UniteUi(fragment), View.OnClickListener {

    /** What of the page's title bar shows: nothing, only a way back, or the bar with its back. */
    enum class DocsDefaultTitleUI {
        NONE,
        ONLY_BACK,
        TITLE_WITH_BACK
    }

    protected var titleBarView: View? = null
    protected var errorTitleView: View? = null
    protected var errorPageView: ZmDocsWebErrorView? = null
    private var webContainer: ViewGroup? = null
    private var progressBar: ProgressBar? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = onCreateView2(inflater, container, savedInstanceState)

    open fun onCreateView2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ZmFragmentZoomdocsMainBinding.inflate(inflater, container, false)
        val rootView = binding.root
        titleBarView = binding.zmDocsTitleBar
        errorTitleView = binding.zmDocsErrorTitle
        errorPageView = binding.zoomdocsWebError
        errorPageView?.bindTitleView = errorTitleView
        webContainer = binding.zoomdocsContainerWebview
        progressBar = binding.zoomdocsProgress.apply { visibility = View.GONE }
        binding.zmDocsBtnClose.setOnClickListener(this)
        setTitleBarMode(DocsDefaultTitleUI.TITLE_WITH_BACK)
        return rootView
    }

    override fun getWebContainer(): ViewGroup? = webContainer

    override fun onPageStart(view: WebView, url: String, extra: Bitmap?) {
        progressBar?.visibility = View.VISIBLE
    }

    override fun onProgressChanged(view: WebView, progress: Int) {
        progressBar?.progress = progress
    }

    override fun onPageFinished(view: WebView, url: String) {
        progressBar?.visibility = View.GONE
    }

    /** Only the bar with its close button shows as a title; no other mode shows the bar. */
    open fun setTitleBarMode(titleBarUI: DocsDefaultTitleUI) {
        titleBarView?.visibility =
            if (titleBarUI == DocsDefaultTitleUI.TITLE_WITH_BACK) View.VISIBLE else View.GONE
    }

    fun setTitleBarShown(shown: Boolean) {
        titleBarView?.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /** The base view shows no close arrow of its own. */
    open fun setCloseArrowVisible(visible: Boolean) {}

    open fun setCloseArrowShown(shown: Boolean) {}

    /** Shows the error page with its title; its refresh button runs [reloadWebView]. */
    open fun showErrorPage(param: ZmHybridProtos.ShowErrorPageParam?, reloadWebView: Runnable?) {
        val errorPage = errorPageView ?: return
        errorPage.showErrorPage(param ?: ZmHybridProtos.ShowErrorPageParam.newBuilder().build(), reloadWebView)
        errorTitleView?.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.zm_docs_btn_close) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        titleBarView = null
        errorTitleView = null
        errorPageView = null
        webContainer = null
        progressBar = null
    }
}
