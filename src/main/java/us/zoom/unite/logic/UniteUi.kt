package us.zoom.unite.logic

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import us.zoom.videomeetings.databinding.ZmUniteFragmentCommonLayoutBinding

/**
 * The view of a unite page: the frame the page's web view goes in and the line progress bar that
 * shows while a page loads.
 */
open class UniteUi(protected val fragment: Fragment) {

    private var binding: ZmUniteFragmentCommonLayoutBinding? = null

    open fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val b = ZmUniteFragmentCommonLayoutBinding.inflate(inflater, container, false)
        b.zmUniteLineProgressBar.visibility = View.GONE
        binding = b
        return b.root
    }

    /** The page's own top bar: the view in its title bar frame; null while the frame is empty. */
    fun getTopBarView(): View? = binding?.zmUniteCommonTitleBarFl?.getChildAt(0)

    fun setTopBarVisible(visible: Boolean) {
        binding?.zmUniteCommonTitleBarFl?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The frame the page's web view goes in; null while the page has no view. */
    open fun getWebContainer(): ViewGroup? = binding?.zmUniteContentFl

    open fun onPageStart(view: WebView, url: String, extra: Bitmap?) {
        binding?.zmUniteLineProgressBar?.apply {
            progress = 0
            visibility = View.VISIBLE
        }
    }

    open fun onProgressChanged(view: WebView, progress: Int) {
        binding?.zmUniteLineProgressBar?.progress = progress
    }

    open fun onPageFinished(view: WebView, url: String) {
        binding?.zmUniteLineProgressBar?.visibility = View.GONE
    }

    open fun onDestroyView() {
        binding = null
    }

    /** Closes the page: one shown as a dialog is dismissed, any other page's screen is finished. */
    open fun dismiss() {
        val dialogFragment = fragment as? DialogFragment
        if (dialogFragment != null && dialogFragment.showsDialog) {
            dialogFragment.dismissAllowingStateLoss()
        } else {
            fragment.activity?.finish()
        }
    }
}
