package us.zoom.revenueaccelerator.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment

/**
 * The revenue accelerator page: a web view that opens the link it was given ("ZRA_SourceUrl", set
 * when a link from chat is opened). From the main tab ("ZRA_SourceType" MainTab) no link is given
 * and the page stays empty.
 */
class ZoomRevenueAcceleratorFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val webView = WebView(inflater.context)
        webView.settings.javaScriptEnabled = true
        val url = arguments?.getString("ZRA_SourceUrl")
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        }
        return webView
    }
}
