/*
 * Shows a password-recovery web page in a WebView and reacts to the WebViewState values that
 * ForgotPasswordViewModel publishes. newInstance packs the environment and client info into
 * arguments, and onCreateView reads them back before it inflates the binding. onViewCreated then
 * sets up the view model, toolbar, back handling and WebView settings, starts observing state, and
 * only then asks the view model to load. Each state goes through handleState, which loads pages,
 * toggles the spinner, opens a browser or dialer, shows dialogs and may leave for the
 * forgot-user-ID flow. mEnvironment and mClientInfo must be set from the arguments before
 * onViewCreated runs, or the lateinit reads there throw.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.util.Locale
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaForgotPasswordFragmentBinding
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.state.WebViewState
import org.kp.mdk.kpconsumerauth.util.IntentResolver
import org.kp.mdk.kpconsumerauth.util.isLangCookieIncorrect
import org.kp.mdk.kpconsumerauth.util.isValidUrl
import org.kp.mdk.kpconsumerauth.util.setLanguageCookie

class ForgotPasswordFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroy, so every use goes through safe calls.
     */
    internal var binding: KpcaForgotPasswordFragmentBinding? = null
    /**
     * May be supplied from outside through setShowForgotUserID; if it is still unset when needed,
     * showForgotUserIDIfApplicable installs a default listener.
     */
    internal lateinit var forgotIDCallback: ShowForgotUserIDListener
    internal lateinit var mClientInfo: ClientInfo
    internal lateinit var mEnvironment: EnvironmentConfig
    private lateinit var mProgressBar: ProgressBar
    internal lateinit var mViewModel: ForgotPasswordViewModel
    private lateinit var mWebView: WebView
    /**
     * Lets the success dialog appear at most once per fragment instance, even when a state with
     * showSuccess is handled more than once.
     */
    internal var successDialogNotShown: Boolean = true

    companion object {
        fun newInstance(
            environment: EnvironmentConfig,
            clientInfo: ClientInfo,
        ): ForgotPasswordFragment {
            val fragment = ForgotPasswordFragment()
            val args = Bundle()
            // These keys must match the ones onCreateView reads; a mismatch leaves the lateinit
            // fields unset.
            args.putSerializable("envConfig", environment)
            // the copy keeps every property except the seventh, which is cleared
            args.putSerializable(
                "clientInfo",
                clientInfo.copy(
                    clientInfo.component1(),
                    clientInfo.component2(),
                    clientInfo.component3(),
                    clientInfo.component4(),
                    clientInfo.component5(),
                    clientInfo.component6(),
                    null,
                ),
            )
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Given to the ForgotUserIDFragment that the default forgotIDCallback creates: a found ID is
     * remembered, then the host activity is finished.
     */
    private var userIDCallback: OnUserIDFoundListener =
        object : OnUserIDFoundListener {
            override fun onUserFound(userId: String) {
                SessionController.rememberMe(userId)
                SessionController.makeSureFragmentHostActivityIsFinished()
            }
        }

    private fun handleOnBackPressed(activity: FragmentHostActivity) {
        // Tied to viewLifecycleOwner, so the callback is removed with the view; it is created
        // enabled, so back always routes to closeFragment.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeFragment()
                }
            },
        )
    }

    private fun popBackStackImmediateIfApplicable(state: WebViewState) {
        if (state.finish) {
            // Pops right away rather than queueing the pop, so the fragment is gone before
            // handleState goes on to the dial step.
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
    }

    private fun setUpToolbar() {
        val webviewToolbar =
            binding?.kpcaForgotpasswordToolbar?.webviewToolbar
        webviewToolbar?.title =
            getString(R.string.kpca_forgot_password_label)
        webviewToolbar?.setNavigationOnClickListener {
            // Guards against a click that arrives after the fragment has been detached.
            if (activity != null) {
                closeFragment()
            }
        }
    }

    private fun setWebViewProperties() {
        with(mWebView.settings) {
            javaScriptEnabled = true
            // With no cache, every load fetches the page from the network.
            cacheMode = WebSettings.LOAD_NO_CACHE
            // Appends the app name and version to the default agent; for example, appName "MyApp"
            // and appVersion "1.2" give "<default agent> MyApp/1.2".
            userAgentString =
                String.format(
                    "%s %s/%s",
                    mWebView.settings.userAgentString,
                    mClientInfo.appName,
                    mClientInfo.appVersion,
                )
            domStorageEnabled = true
        }
        mWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        mWebView.webViewClient = mViewModel.webViewClient
        mWebView.setWebChromeClient(WebChromeClient())
    }

    private fun showSuccessDialogIfApplicable(state: WebViewState) {
        if (state.showSuccess) {
            if (successDialogNotShown) {
                // The flag is cleared before showDialog, so a state handled again during the
                // dialog finds it false and does not open a second dialog.
                successDialogNotShown = false
                showDialog(
                    R.string.kpca_forgot_password_recovered_title,
                    resources.getString(R.string.kpca_forgot_password_recovered_message),
                    state,
                )
            }
        }
    }

    internal fun closeFragment() {
        // popBackStack only queues the pop, so the count read next still includes this entry; a
        // count of 1 means nothing is left and the host activity is finished.
        parentFragmentManager.popBackStack()
        if (activity?.supportFragmentManager?.backStackEntryCount == 1) {
            SessionController.makeSureFragmentHostActivityIsFinished()
        }
    }

    internal fun createAndResolveBrowserIntent(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Opens the URL outside the app with whatever ACTION_VIEW handler the system picks.
        requireContext().startActivity(browserIntent, null)
    }

    /**
     * A null state does nothing. Several flags may be set at once, and every matching branch runs
     * in this order; for example, showNetworkError and showSystemError together open two dialogs.
     */
    internal fun handleState(state: WebViewState?) {
        state?.let {
            if (it.showSystemError) {
                // Replaces the shown page with an empty document before the error dialog appears.
                mWebView.loadData("", "text/html", "UTF-8")
            }
            if (it.showWebView) {
                // The language cookie is fixed before loadUrl so the request carries it; a device
                // set to Spanish, for example, writes "es" against envUrl.
                if (mViewModel.webViewUrl.isLangCookieIncorrect()) {
                    Locale.getDefault().language.let { language ->
                        mViewModel.envUrl.setLanguageCookie(language)
                    }
                }
                mWebView.loadUrl(mViewModel.webViewUrl)
            }
            if (it.showProgressIndicator) {
                mProgressBar.visibility = View.VISIBLE
            } else {
                mProgressBar.visibility = View.GONE
            }
            if (it.browserDestination != null) {
                it.browserDestination?.let { url ->
                    if (url.isValidUrl()) {
                        createAndResolveBrowserIntent(url)
                    } else {
                        // A destination that fails isValidUrl falls back to the environment's base
                        // URL rather than being dropped.
                        createAndResolveBrowserIntent(mViewModel.envUrl)
                    }
                }
            }
            showNetworkErrorIfApplicable(it)
            showSystemErrorIfApplicable(it)
            showSuccessDialogIfApplicable(it)
            showForgotUserIDIfApplicable(it)
            popBackStackImmediateIfApplicable(it)
            if (it.dialDestination != null) {
                // ACTION_DIAL only fills in the dialer; it does not place the call. The intent is
                // resolved only while a context is attached.
                val callIntent =
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse(it.dialDestination),
                    )
                context?.let { context ->
                    IntentResolver.resolveCallIntents(
                        context,
                        callIntent,
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        arguments?.let {
            val envConfig: EnvironmentConfig?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                envConfig = it.getSerializable("envConfig", EnvironmentConfig::class.java)
            } else {
                @Suppress("DEPRECATION")
                envConfig = it.getSerializable("envConfig") as? EnvironmentConfig?
            }
            envConfig?.let { config -> mEnvironment = config }
        }
        arguments?.let {
            val clientInfo: ClientInfo?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Same pattern as above for the client info; a missing value leaves mClientInfo
                // unset.
                clientInfo = it.getSerializable("clientInfo", ClientInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                clientInfo = it.getSerializable("clientInfo") as? ClientInfo
            }
            clientInfo?.let { client ->
                mClientInfo = client
            }
        }

        binding = KpcaForgotPasswordFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same view model is returned while the fragment lives.
        mViewModel =
            ViewModelProvider(this)[ForgotPasswordViewModel::class.java]
        binding?.kpWebView?.let {
            mWebView = it
        }
        binding?.kpProgressLoading?.let {
            mProgressBar = it
        }
        setUpToolbar()
        // Back handling is registered on the session's shared host activity, not on this
        // fragment's own activity reference.
        handleOnBackPressed(SessionController.activity)
        setWebViewProperties()
        // Observation starts before loadWebView, so states produced by the load reach handleState.
        mViewModel.state.observe(viewLifecycleOwner) {
            handleState(it)
        }
        mViewModel.loadWebView(mEnvironment)
    }

    fun setShowForgotUserID(showForgotUserIDListener: ShowForgotUserIDListener) {
        forgotIDCallback = showForgotUserIDListener
    }

    internal fun showDialog(
        title: Int,
        message: String,
        state: WebViewState? = null,
    ) {
        // The dialog cannot be cancelled, so only the dismiss button closes it. After dismissal a
        // success state pops all fragments and restarts authentication, while any other state pops
        // the top entry immediately. Nothing happens after dismissal if the fragment has lost its
        // activity.
        val dialog =
            AlertDialog
                .Builder(ContextThemeWrapper(context, R.style.kpca_ResultDialog))
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                    context?.getString(R.string.kpca_dismiss_button),
                ) { dialog, _ ->
                    dialog.dismiss()
                    activity?.let { hostActivity ->
                        if (state != null && state.showSuccess) {
                            SessionController.fragmentHelper.popFragments(requireContext())
                            SessionController.authenticate()
                        } else {
                            hostActivity.supportFragmentManager.popBackStackImmediate()
                        }
                    }
                }
        dialog.show()
    }

    internal fun showForgotUserIDIfApplicable(state: WebViewState) {
        if (state.showForgotUserID) {
            // This fragment is popped first, so the forgot-user-ID screen replaces it rather than
            // stacking on top.
            activity?.supportFragmentManager?.popBackStackImmediate()
            if (this::forgotIDCallback.isInitialized) {
                forgotIDCallback.requestShowForgotUserID()
            } else {
                // The default listener builds the forgot-user-ID screen from SessionController's
                // environment and client info. Because it is stored, later requests reuse it.
                setShowForgotUserID(
                    object : ShowForgotUserIDListener {
                        override fun requestShowForgotUserID() {
                            val forgotUserIDFragment =
                                ForgotUserIDFragment.newInstance(
                                    SessionController.mEnvironmentConfig,
                                    SessionController.mClientInfo,
                                )
                            forgotUserIDFragment.setOnUserIDFoundListener(userIDCallback)
                            SessionController.fragmentHelper.showAndAddToBackStackFragment(forgotUserIDFragment)
                        }
                    },
                )
                forgotIDCallback.requestShowForgotUserID()
            }
        }
    }

    internal fun showNetworkErrorIfApplicable(state: WebViewState) {
        if (state.showNetworkError) {
            // Passing the state means the dismiss handler pops back, unless showSuccess is also
            // set.
            showDialog(
                R.string.kpca_error_no_internet_connection,
                getString(R.string.kpca_error_please_check_network),
                state,
            )
        }
    }

    internal fun showSystemErrorIfApplicable(state: WebViewState) {
        if (state.showSystemError) {
            // Like the network error, dismissing pops back unless the same state also has
            // showSuccess.
            showDialog(
                R.string.kpca_error_general_service,
                getString(R.string.kpca_error_general_service_msg),
                state,
            )
        }
    }

    /**
     * Lets a host replace the default forgot-user-ID navigation through setShowForgotUserID.
     */
    interface ShowForgotUserIDListener {
        fun requestShowForgotUserID()
    }
}
