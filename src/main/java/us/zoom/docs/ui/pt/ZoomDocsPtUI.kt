/*
 * A ZoomDocsUniteUI variant that uses a close arrow in place of the title bar. After the base view
 * is inflated, it wires the arrow's click to dismiss, sets the arrow's top margin to the status
 * bar height on each insets change, and binds the error title to the error page. It starts in
 * ONLY_BACK mode with the title bar hidden. setTitleBarMode decides which of the title bar, arrow
 * and error title are visible, and showErrorPage switches back to ONLY_BACK.
 */
package us.zoom.docs.ui.pt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import us.zoom.core.helper.Logger2
import us.zoom.docs.ui.ZoomDocsUniteUI
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.libtools.utils.StatusBarUtil
import us.zoom.prism.extension.ExtensionViewHelper
import us.zoom.videomeetings.R

class ZoomDocsPtUI(fragment: Fragment) : ZoomDocsUniteUI(fragment), View.OnClickListener {

    private var mCloseArrowView: View? = null

    override fun onCreateView2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = super.onCreateView2(inflater, container, savedInstanceState)
        mCloseArrowView = rootView.findViewById(R.id.zm_docs_btn_close_arrow)
        mCloseArrowView?.setOnClickListener(this)
        // On each insets pass the arrow's top margin becomes the status bar height, so a 24px
        // status bar gives a 24px margin. Without an activity the margin is unchanged, but
        // layoutParams is still reassigned.
        ExtensionViewHelper.addWindowInsetsListener(rootView) { _, _, _ ->
            mCloseArrowView?.let { closeArrowView ->
                val lp = closeArrowView.layoutParams as ViewGroup.MarginLayoutParams
                fragment.activity?.let {
                    lp.topMargin = StatusBarUtil.getStatusBarHeight(it.window.decorView.context)
                }
                closeArrowView.layoutParams = lp
            }
        }

        errorTitleView = rootView.findViewById(R.id.zm_docs_error_title)
        // Hands the error title to the error page, if one exists, as its bound title view.
        errorPageView?.bindTitleView = errorTitleView

        // ONLY_BACK shows the arrow, and shows the error title only if the error page is already
        // shown; false is then passed to setTitleBarShown.
        setTitleBarMode(DocsDefaultTitleUI.ONLY_BACK)
        setTitleBarShown(false)
        return rootView
    }

    override fun setCloseArrowVisible(visible: Boolean) {
        mCloseArrowView?.apply {
            // INVISIBLE rather than GONE keeps the arrow's space in the layout.
            visibility = if(visible) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun setTitleBarMode(titleBarUI: DocsDefaultTitleUI) {
        when (titleBarUI) {
            DocsDefaultTitleUI.NONE -> {
                titleBarView?.visibility = View.GONE
                mCloseArrowView?.visibility = View.GONE
                errorTitleView?.visibility = View.GONE
            }

            DocsDefaultTitleUI.ONLY_BACK -> {
                titleBarView?.visibility = View.GONE
                mCloseArrowView?.visibility = View.VISIBLE
                // The error title is visible only when errorPageView exists and its isShown is
                // true; a null page counts as not shown.
                errorTitleView?.visibility = if (errorPageView?.isShown == true) View.VISIBLE else View.GONE
            }

            DocsDefaultTitleUI.TITLE_WITH_BACK -> {
                titleBarView?.visibility = View.VISIBLE
                mCloseArrowView?.visibility = View.GONE
                errorTitleView?.visibility = View.GONE
            }

            else -> {}
        }
    }

    override fun showErrorPage(param: ZmHybridProtos.ShowErrorPageParam?, reloadWebView: Runnable?) {
        super.showErrorPage(param, reloadWebView)
        Logger2.i("ZoomDocsUniteUI", "ZoomDocsPtUI showErrorPage")
        // This runs after super, so ONLY_BACK checks the error title's visibility against the page
        // state that super's showErrorPage leaves behind.
        setTitleBarMode(DocsDefaultTitleUI.ONLY_BACK)
    }

    override fun setCloseArrowShown(shown: Boolean) {
        mCloseArrowView?.visibility = if (shown) View.VISIBLE else View.INVISIBLE
    }

    override fun onClick(v: View?) {
        // The base click handling runs first, and a click on the close arrow then also dismisses
        // the UI.
        super.onClick(v)
        if (v?.id == R.id.zm_docs_btn_close_arrow) {
            dismiss()
        }
    }
}
