/*
 * Shows the terms and conditions as HTML in a WebView inside a fragment. newInstance packs the
 * environment config, a copy of the client info and the native sign-in flag into the arguments,
 * and onCreateView reads them back, logs a view analytics event and inflates the layout.
 * onViewCreated sets up the toolbar and creates a fragment-scoped TNCViewModel. It hands that
 * ViewModel the config and client info, observes its terms, loading and error LiveData, then
 * fetches the terms or shows a no-network dialog. The scroll position is saved as a fraction of
 * content height and reapplied after recreation.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaTncWebviewBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.EventObserver
import org.kp.mdk.kpconsumerauth.util.FragmentHelper

/**
 * This fragment displays the Terms and Conditions in a web view.
 */
@Suppress("DEPRECATION")
class TNCFragment : Fragment() {

    /**
     * Set to null in onDestroy, and every use goes through safe calls, so callbacks that run after
     * destruction do nothing.
     */
    internal var binding: KpcaTncWebviewBinding? = null
    /**
     * The lateinit config and client info are assigned only when the arguments carry them, so the
     * fragment must be built through newInstance before observeViewModel reads them.
     */
    private lateinit var mViewModel: TNCViewModel
    private lateinit var mEnvironmentConfig: EnvironmentConfig
    private lateinit var mClientInfo: ClientInfo
    /**
     * Chooses the dismissal path in onDismissButtonClicked: false finishes the activity, true pops
     * this fragment off the back stack.
     */
    internal var fromNativeSignIn: Boolean = false
    /**
     * Ratio of scrollY to content height; for example, scrollY 500 over a content height of 2000
     * stores 0.25.
     */
    internal var savedScrollPercentage = 0F

    private lateinit var fragmentHelper: FragmentHelper

    private fun observeViewModel() {
        mViewModel.let {
            with(it) {
                environmentConfig = mEnvironmentConfig
                clientInfo = mClientInfo
                // The HTML is Base64-encoded and loaded with the "base64" encoding, so characters
                // such as '#' or '%' reach the WebView unchanged instead of being read as URL
                // syntax.
                termsAndConditions.observe(viewLifecycleOwner) { termsAndConditions ->
                    binding?.tncContentWebView?.loadData(
                        Base64.encodeToString(
                            termsAndConditions.toByteArray(Charsets.UTF_8),
                            Base64.NO_PADDING
                        ),
                        "text/html",
                        "base64"
                    )
                }

                isLoading.observe(viewLifecycleOwner) { isLoading ->
                    setProgressBar(isLoading)
                }

                // The dialog cannot be cancelled, so only its button closes it. That button pops
                // the back stack, hides the shared progress bar and finishes the activity,
                // whatever fromNativeSignIn holds. The error analytics entry is logged right after
                // show().
                errorMessage.observe(viewLifecycleOwner, EventObserver { error ->
                    with(
                        AlertDialog.Builder(
                            ContextThemeWrapper(
                                context, R.style.kpca_ResultDialog
                            )
                        )
                    ) {
                        setTitle(error.title)
                        setMessage(error.description)
                        setCancelable(false)
                        setPositiveButton(this@TNCFragment.context?.getString(R.string.kpca_dismiss_button)) { _, _ ->
                            activity?.supportFragmentManager?.popBackStackImmediate()
                            ProgressHandler.hideProgressBar()
                            activity?.finish()
                        }
                        show()
                        (DaggerWrapper.getComponent(requireContext()).libUtil).createErrorAnalyticsEntry(
                            requireContext(),
                            error.code,
                            error.title,
                            error.description
                        )
                    }
                })
            }
        }
    }

    /**
     * A null value matches neither branch and leaves the visibility as it was.
     */
    private fun setProgressBar(isLoading: Boolean?) {
        when {
            isLoading == true -> binding?.tncProgressBar?.visibility = View.VISIBLE
            isLoading == false -> binding?.tncProgressBar?.visibility = View.GONE
        }
    }

    private fun setupToolbar() {
        binding?.kpcaToolbar?.title = getString(R.string.kpca_conditions_title)
        binding?.kpcaToolbar?.setNavigationOnClickListener { onDismissButtonClicked() }
    }


    companion object {
        /**
         * A null nativeSignIn stores no "native" key, and onCreateView's getBoolean then falls
         * back to false.
         */
        fun newInstance(
            environment: EnvironmentConfig,
            clientInfo: ClientInfo,
            nativeSignIn: Boolean? = false
        ): TNCFragment {
            val fragment = TNCFragment()
            val bundle = Bundle().apply {
                putSerializable("envConfig", environment)
                // The Bundle holds a copy of the client info.
                putSerializable("clientInfo", clientInfo.copy())
                nativeSignIn?.let { putBoolean("native", it) }
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // From API 33 the typed getSerializable overload is used; older versions cast, and a value
        // of the wrong type becomes null so the field stays unassigned.
        arguments?.let {
            val environmentConfig: EnvironmentConfig? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(
                    "envConfig",
                    EnvironmentConfig::class.java
                )
                else it.getSerializable("envConfig") as? EnvironmentConfig
            environmentConfig?.let { config -> this.mEnvironmentConfig = config }
        }

        arguments?.let {
            val clientInfo: ClientInfo? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(
                    "clientInfo", ClientInfo::class.java
                )
                else it.getSerializable("clientInfo") as? ClientInfo
            clientInfo?.let { info -> this.mClientInfo = info }
        }

        arguments?.let {
            // A missing key yields false, so the activity is finished on dismissal.
            fromNativeSignIn = it.getBoolean("native")
        }

        // Runs on every view creation, so recreation logs another view event.
        context?.apply {
            (DaggerWrapper.getComponent(this).libUtil).createAnalyticsEntry(
                this, "Terms and Condition", null, KPAnalytics.EventType.VIEW
            )
        }

        binding = KpcaTncWebviewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The WebView is destroyed here, in onDestroy rather than onDestroyView, before the binding
     * reference is dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.tncContentWebView?.destroy()
        binding = null
    }

    internal fun onDismissButtonClicked() {
        ProgressHandler.hideProgressBar()
        if (!fromNativeSignIn) {
            activity?.finish()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * If the binding or its values are null, the ratio computed at the last save is written again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Store the scroll position relative to the content height
        val webViewContentHeight = binding?.tncContentWebView?.contentHeight?.toFloat()
        val webViewCurrentScroll = binding?.tncContentWebView?.scrollY?.toFloat()
        if (webViewContentHeight != null && webViewCurrentScroll != null) {
            savedScrollPercentage = (webViewCurrentScroll / webViewContentHeight)
        }
        outState.putFloat("SCROLL_PERCENTAGE", savedScrollPercentage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).fragmentHelper
        setupToolbar()
        // The ViewModel must exist before observeViewModel, which hands it the config and client
        // info before getTermsAndConditions runs below.
        mViewModel = ViewModelProvider(this)[TNCViewModel::class.java]
        observeViewModel()
        val networkUtils = context?.let { DaggerWrapper.getComponent(it).networkUtils }

        // A fresh start, or a ViewModel without terms, fetches. After recreation, the
        // fragment-scoped ViewModel's LiveData gives its last value to the new observer.
        if (savedInstanceState == null || mViewModel.termsAndConditions.value == null) {
            // A null networkUtils counts as offline, but then no dialog is shown and only the
            // progress bar is hidden.
            if (networkUtils?.let { it.isNetworkAvailable() } == true) {
                mViewModel.getTermsAndConditions()
            } else {
                networkUtils?.showNoNetworkDialog(activity, null, null) {
                    onDismissButtonClicked()
                }
                ProgressHandler.hideProgressBar()
            }
        } else {
            // Restore the saved scroll position once the web view has laid out its content.
            savedScrollPercentage = savedInstanceState.getFloat("SCROLL_PERCENTAGE", 0F)
            // Posting defers the scroll until the WebView has content height; for example, a 0.25
            // ratio on 2000 scrolls to 500.
            binding?.tncContentWebView?.post {
                val webViewContentHeight = binding?.tncContentWebView?.contentHeight
                val scrollTo = webViewContentHeight?.times(savedScrollPercentage)?.toInt() ?: 0
                binding?.tncContentWebView?.scrollTo(0, scrollTo)
            }
        }
        // Passes fromNativeSignIn so the helper can choose the back-press behaviour for this legal
        // document view.
        activity?.let { fragmentHelper.handleLegalDocsViewsOnBackPressed(it, this, fromNativeSignIn) }

    }

}
