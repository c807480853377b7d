/*
 * Shows a registration web page in a WebView inside a fragment, driven by WebViewState updates
 * from a fragment-scoped view model. onCreateView reads the environment and client info from the
 * arguments that newInstance builds. onViewCreated then sets up the toolbar, WebView settings,
 * observers and back handling before asking the view model to load. handleState turns each state
 * into UI actions: loading the URL, toggling the progress bar, showing a blocking network error
 * dialog, finishing the host activity, handing off to sign-in, or opening the dialer. The
 * signInAvailable flag limits sign-in hand-offs to one until the back stack changes.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.content.DialogInterface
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
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import java.util.Locale
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaSelfRegisterFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.state.WebViewState
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.IntentResolver
import org.kp.mdk.kpconsumerauth.util.isLangCookieIncorrect
import org.kp.mdk.kpconsumerauth.util.setLanguageCookie
import org.kp.mdk.log.KaiserDeviceLog

class SelfRegisterFragment : Fragment(), FragmentManager.OnBackStackChangedListener {
    internal lateinit var mViewModel: SelfRegisterViewModel
    private lateinit var mWebView: WebView
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mEnvironment: EnvironmentConfig
    private lateinit var mClientInfo: ClientInfo
    internal var binding: KpcaSelfRegisterFragmentBinding? = null
    /**
     * Cleared after a sign-in hand-off in handleState and reset by onBackStackChanged, so repeated
     * showSignIn states start at most one hand-off per back stack change.
     */
    private var signInAvailable = true
    private val TAG: String = SelfRegisterFragment::class.java.simpleName
    internal var deviceLog: KaiserDeviceLog? = null
    internal lateinit var fragmentHelper: FragmentHelper

    /**
     * The callback is tied to viewLifecycleOwner, so it goes away with the view; it is enabled
     * from creation, so it takes every back press while the view exists.
     */
    private fun handleOnBackPressed(activity: FragmentHostActivity) {
        activity
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPressedLogic(mWebView, mViewModel.getWebViewUrl())
                }
            })
    }

    private fun observeViewModel() {
        mViewModel.state.observe(viewLifecycleOwner
        ) { webViewState -> handleState(webViewState) }
        mViewModel.refreshTitle.observe(viewLifecycleOwner
        ) { refresh: Boolean? ->
            if (refresh!!) {
                // Only a true value changes the title, to the forgot-password label; any failure
                // is logged and the old title stays.
                try {
                    setUpToolbar(getString(R.string.kpca_forgot_password_label))
                } catch (ex: Exception) {
                    deviceLog?.e(TAG, "Unable to set title")
                }
            }
        }
    }

    private fun setUpToolbar(title: String) {
        binding?.kpcaSelfRegisterFragmentToolbar?.webviewToolbar?.apply {
            setTitle(title)
            // The toolbar arrow leaves through the fragment back logic directly and skips the
            // WebView history, unlike the system back callback.
            setNavigationOnClickListener { fragmentHelper.fragmentOnBackPressedLogic() }
        }
    }

    private fun setWebViewProperties() {
        mWebView.settings.run {
            javaScriptEnabled = true
            // With no cache, every load goes to the network.
            cacheMode = WebSettings.LOAD_NO_CACHE
            // Adds the app name and version to the default agent, e.g. an app "Reg" at "2.1" gives
            // "<default agent> Reg/2.1".
            val userAgent: String =
                String.format(
                    "%s %s/%s",
                    mWebView.getSettings().getUserAgentString(),
                    mClientInfo.appName, mClientInfo.appVersion
                )
            setUserAgentString(userAgent)
            domStorageEnabled = true
        }

        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        // Page navigation callbacks go to the client supplied by the view model.
        mWebView.webViewClient = mViewModel.getWebViewClient()
        mWebView.webChromeClient = WebChromeClient()
    }

    /**
     * Steps back through WebView history unless there is none or the current URL equals
     * firstPageUrl; otherwise the press leaves the fragment. Example: history exists but the page
     * is the start URL, so the fragment exits instead. A null current URL never matches, so it
     * counts as not the first page.
     */
    internal fun backPressedLogic(backPressedWebView: WebView, firstPageUrl: String) {
        val currentPageUrl: String? = backPressedWebView.url
        val isFirstPage: Boolean = (currentPageUrl == firstPageUrl)
        if (backPressedWebView.canGoBack() && !isFirstPage) {
            backPressedWebView.goBack()
        } else {
            fragmentHelper.fragmentOnBackPressedLogic()
        }
    }

    /**
     * A null state does nothing. Progress visibility is set before the network error check, so it
     * still updates when the error dialog appears.
     */
    internal fun handleState(state: WebViewState?) {
        state?.apply {
            if (showWebView) {
                // The language cookie is set on the environment URL from the device language
                // before loading, only when the check on the web view URL reports it wrong.
                if (mViewModel.getWebViewUrl().isLangCookieIncorrect()) {
                    mViewModel.getEnvUrl().setLanguageCookie(
                        Locale.getDefault().language
                    )
                }
                mWebView.loadUrl(mViewModel.getWebViewUrl())
            }
            if (showProgressIndicator) {
                mProgressBar.visibility = View.VISIBLE
            } else {
                mProgressBar.visibility = View.GONE
            }
            if (showNetworkError) {
                showDialog(
                    context,
                    R.string.kpca_error_no_internet_connection,
                    getString(R.string.kpca_error_please_check_network)
                )
                // The early return skips finishing, sign-in and dialing while the error dialog is
                // up.
                return  // we're done here - none of the rest of this should happen
            }
            if (finish) {
                fragmentHelper.finishFragmentHostActivity()
            }
            if (showSignIn && signInAvailable) {
                val sessionController: SessionController =
                    DaggerWrapper.getComponent(requireContext()).getSessionController()
                // With the override, the state's own finish flag is set and the event handler
                // takes over while the activity stays open. Without it, the host activity finishes
                // and authentication starts.
                if (mClientInfo.shouldOverrideDefaultRegistrationSignInBehavior) {
                    finish = true
                    sessionController.mEventHandler?.overrideRegistrationSignInFlowBehavior()
                } else {
                    fragmentHelper.finishFragmentHostActivity()
                    sessionController.authenticate()
                }
                // Cleared in either branch, so a second showSignIn state is ignored until the back
                // stack changes.
                signInAvailable = false
            }
            // The destination is parsed as a dial URI. Resolution happens only while the fragment
            // still has a context.
            if (dialDestination != null) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(dialDestination))
                context?.apply {
                    IntentResolver.resolveCallIntents(this, intent)
                }
            }
        }
    }

    /**
     * Any back stack change, push or pop, re-enables one sign-in hand-off.
     */
    override fun onBackStackChanged() {
        signInAvailable = true
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both keys must hold values of the right type, as newInstance provides. Otherwise
        // mEnvironment or mClientInfo stays unset and its first read throws.
        arguments?.also {
            // API 33 and later use the typed getter. Older versions cast with as?, which yields
            // null on a type mismatch.
            val config: EnvironmentConfig? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("envConfig", EnvironmentConfig::class.java)
            } else {
                it.getSerializable("envConfig") as? EnvironmentConfig
            }
            config?.apply {
                mEnvironment = this
            }
        }
        arguments?.also {
            val info: ClientInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("clientInfo", ClientInfo::class.java)
            } else {
                it.getSerializable("clientInfo") as? ClientInfo
            }
            info?.apply {
                mClientInfo = this
            }
        }
        binding = KpcaSelfRegisterFragmentBinding.inflate(
            inflater, container, false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding the view hierarchy. setUpToolbar becomes
        // a no-op once it is null.
        binding = null
        // Removes the listener added in onViewCreated, matching registration to the view lifetime.
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so it survives view recreation within the
        // same fragment.
        mViewModel = ViewModelProvider(this).get(SelfRegisterViewModel::class.java)
        binding?.apply {
            mWebView = selfRegisterWebView
            mProgressBar = selfRegisterProgressLoading
        }
        deviceLog = DaggerWrapper.getComponent(requireContext()).getKaiserDeviceLog()
        try {
            setUpToolbar(getString(R.string.kpca_help_register_button))
        } catch (ex: Exception) {
            deviceLog?.e(TAG, "Unable to setup toolbar")
        }
        // Runs after mWebView and mViewModel are assigned, since both are read inside.
        setWebViewProperties()
        // Observers are attached before loadWebView, so states emitted during loading are handled.
        observeViewModel()
        // The back callback goes to SessionController.activity rather than to this fragment's own
        // activity.
        handleOnBackPressed(SessionController.activity)
        mViewModel.loadWebView(mEnvironment)
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(this)

        deviceLog =
            DaggerWrapper.getComponent(requireContext()).getKaiserDeviceLog()
        // This helper serves the back handling, dialog buttons and activity finishing in
        // handleState.
        fragmentHelper =
            DaggerWrapper.getComponent(requireContext()).getFragmentHelper()
    }

    /**
     * showDialog
     *
     * Shows a dialog with the user provided message
     *
     * @param context user provided context
     * @param title user provided title
     * @param message user provided message
     */
    internal fun showDialog(context: Context?, title: Int, message: String) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(
                ContextThemeWrapper(
                    context, R.style.kpca_ResultDialog
                )
            )
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
        // The dialog cannot be cancelled by touch or back, so the dismiss button is the normal
        // exit. Both it and the cancel listener leave the fragment.
        builder.setPositiveButton(
            context?.getString(R.string.kpca_dismiss_button)
        ) { _, _ -> fragmentHelper.fragmentOnBackPressedLogic() }
            .setOnCancelListener(DialogInterface.OnCancelListener { fragmentHelper.fragmentOnBackPressedLogic() }).show()
    }

    companion object {
        /**
         * Stores the arguments under the same keys onCreateView reads, so fragments built here
         * have both fields set.
         */
        internal fun newInstance(
            environment: EnvironmentConfig,
            clientInfo: ClientInfo
        ): SelfRegisterFragment {
            val fragment: SelfRegisterFragment =
                SelfRegisterFragment()
            val bundle: Bundle = Bundle()
            bundle.putSerializable("envConfig", environment)
            // The argument holds a copy of the client info. The sign-in override reaches a handler
            // through SessionController.mEventHandler.
            bundle.putSerializable("clientInfo", clientInfo.copy())
            fragment.arguments = bundle
            return fragment
        }
    }
}
