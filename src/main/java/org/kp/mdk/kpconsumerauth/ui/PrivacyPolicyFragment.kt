/*
 * Shows the bundled privacy statement in a web view, with a toolbar that closes the screen.
 * newInstance stores a flag under the "native" argument key, and onCreateView reads it into
 * fromNativeSignIn, logs an analytics view entry and inflates the binding. onViewCreated then
 * takes the toolbar, progress bar and web view from the binding before loading any content,
 * because displayPrivacyPolicy and prepareWebView rely on the lateinit contentView and progressBar
 * fields. The flag decides whether closing the screen finishes the activity or pops this fragment,
 * both from the toolbar and through FragmentHelper's back handling.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaPrivacyPolicyWebviewStandaloneBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.PrivacyScreenWebViewClient
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.LoadRawHTMLResource

class PrivacyPolicyFragment : Fragment() {

    /**
     * Set from the "native" argument; when true, dismissing pops the back stack instead of
     * finishing the activity.
     */
    internal var fromNativeSignIn = false
    private lateinit var fragmentHelper: FragmentHelper

    companion object {
        /**
         * A null flag stores nothing under "native", so fromNativeSignIn stays false, the same as
         * the default argument.
         */
        fun newInstance(fromJSWeb: Boolean? = false): PrivacyPolicyFragment {
            val privacyPolicyFragment = PrivacyPolicyFragment()
            val bundle = Bundle()
            fromJSWeb?.let { bundle.putBoolean("native", it) }
            privacyPolicyFragment.arguments = bundle
            return privacyPolicyFragment
        }
    }

    internal lateinit var mViewModel: PrivacyPolicyViewModel
    /**
     * Assigned in initWebView from the binding; touching it before onViewCreated has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var contentView: WebView
    internal lateinit var progressBar: ProgressBar
    internal var binding: KpcaPrivacyPolicyWebviewStandaloneBinding? = null

    /**
     * The view model returns the statement already Base64-encoded, which is why loadData is told
     * "base64". The spinner is hidden as soon as the load call returns, not when the page finishes
     * rendering.
     */
    private fun displayPrivacyPolicy(viewModel: PrivacyPolicyViewModel) {
        val html: String = viewModel.getEncodedHtml()
        contentView.loadData(html, "text/html", "base64")
        progressBar.visibility = View.GONE
    }

    private fun initWebView() {
        binding?.let {
            it.privacyContentWebView?.let {
                contentView = it
            }
        }
        // The back key walks the web view's own history before leaving the screen
        contentView.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(
                v: View,
                keyCode: Int,
                event: KeyEvent
            ): Boolean {
                // Only key-down is handled, so one press steps back one page. Key-up, other keys
                // and back with no history return false and fall through to default handling.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    val webView = v as WebView
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> if (webView.canGoBack()) {
                            webView.goBack()
                            return true
                        }
                    }
                }
                return false
            }
        })
    }

    private fun prepareWebView(htmlContent: String?) {
        // Encoded the same way as getEncodedHtml, so loadData below decodes it as base64.
        val data = Base64.encodeToString(htmlContent?.toByteArray(), Base64.NO_PADDING)
        // The current text zoom is read and passed to the client before the zoom controls are
        // enabled.
        contentView.webViewClient = PrivacyScreenWebViewClient(requireActivity(), contentView, contentView.settings.textZoom)
        contentView.settings.builtInZoomControls = true
        contentView.settings.javaScriptEnabled = true
        contentView.loadData(data, "text/html", "base64")
    }

    private fun setupToolbar() {
        binding?.let {
            it.kpcaToolbar?.run {
                title = getString(R.string.kpca_privacy_message)
                setNavigationOnClickListener {
                    onDismissButtonClicked()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing key keeps the false default. The cast expects the Boolean that newInstance
        // stores.
        arguments?.get("native")?.let {
            fromNativeSignIn = it as Boolean
        }
        // Logged on each view creation, and only while a context is attached.
        context?.apply {
            DaggerWrapper.getComponent(this).libUtil.createAnalyticsEntry(this, "Privacy Policy", null, KPAnalytics.EventType.VIEW)
        }

        binding = KpcaPrivacyPolicyWebviewStandaloneBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Hides the shared progress dialog first. The flag then chooses between finishing the host
     * activity and popping only this fragment.
     */
    internal fun onDismissButtonClicked() {
        ProgressHandler.hideProgressBar()
        if (!fromNativeSignIn) {
            activity?.finish()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).fragmentHelper
        // These steps must run in this order: progressBar and contentView have to be assigned
        // before displayPrivacyPolicy and prepareWebView use them.
        setupToolbar()
        binding?.let {
            it.privacyProgressBar?.let {
                progressBar = it
            }
        }
        initWebView()
        mViewModel = ViewModelProvider(this).get(PrivacyPolicyViewModel::class.java)
        progressBar.visibility = View.VISIBLE
        displayPrivacyPolicy(mViewModel)

        // Null when no activity is attached, and the null is passed on to prepareWebView.
        val privacyHtml: String? = activity?.let {
            LoadRawHTMLResource.loadStaticContentFromFileID(
                it.applicationContext,
                R.raw.kpca_privacy_statement
            )
        }
        prepareWebView(privacyHtml)
        // Back handling is delegated with the same flag that onDismissButtonClicked uses.
        activity?.apply { fragmentHelper.handleLegalDocsViewsOnBackPressed(this, this@PrivacyPolicyFragment, fromNativeSignIn) }
    }
}
