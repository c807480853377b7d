package us.zoom.zapp.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import us.zoom.videomeetings.databinding.ZmFragmentZappCommonLayoutBinding
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.protos.ZappProtos
import us.zoom.zapp.viewmodel.ZappViewModel

/**
 * The UI of a screen that shows an app's web page, for the [fragment] that hosts it, in the apps
 * engine instance [appInst]. The fragment hands its view creation and destruction to the UI; the
 * UI opens the page of the app context the engine answers (to the screen's ZappViewModel).
 */
abstract class ZappBaseUI<F : Fragment>(
    protected val fragment: F,
    protected val appInst: ZappAppInst,
) {

    /** Where the UI adds its title bar. */
    protected var titleContainer: ViewGroup? = null
    protected var progressView: ProgressBar? = null
    protected var provider: ViewModelProvider? = null
    protected var viewManager: ZappViewManager? = null
    protected var contentController: ZappContentController? = null

    /**
     * Makes the screen's view (the title bar container, the progress bar and the pages' container),
     * binds the fragment's view models, starts observing them and then tells [onViewCreated], with
     * the arguments the screen was opened with.
     */
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ZmFragmentZappCommonLayoutBinding.inflate(inflater, container, false)
        titleContainer = binding.zappCommonTitleBar
        progressView = binding.zmZappProgressBar
        val manager = ZappViewManager(binding.containerWebview)
        viewManager = manager
        contentController = ZappContentController(manager)
        bindProvider(ViewModelProvider(fragment))
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                onStart()
            } else if (event == Lifecycle.Event.ON_STOP) {
                onStop()
            }
        })
        onStartObserving()
        onViewCreated(binding.root, fragment.arguments)
        return binding.root
    }

    open fun onViewCreated(rootView: View, arguments: Bundle?) {}

    open fun bindProvider(provider: ViewModelProvider) {
        this.provider = provider
    }

    open fun unbindProvider(provider: ViewModelProvider?) {
        this.provider = null
    }

    /** Starts following the engine's answers: each app context the engine gives is opened. */
    open fun onStartObserving() {
        observeZappContext()
    }

    /** Opens each app context the engine gives, at its home page. */
    protected open fun observeZappContext() {
        provider?.get(ZappViewModel::class.java)?.getZappContextEvent()?.observe(fragment.viewLifecycleOwner) {
            onContextReady(it)
        }
    }

    /** Opens the app of [zappContext] at its home page; a null context opens nothing. */
    open fun onContextReady(zappContext: ZappProtos.ZappContext?) {
        zappContext ?: return
        contentController?.openApp(zappContext)
    }

    /** A started screen resumes the page that [onStop] paused. */
    open fun onStart() {
        if (contentController?.keepAlive != true) {
            viewManager?.webPage?.webView?.onResume()
        }
    }

    /** A stopped screen pauses its page, unless the page is kept alive. */
    open fun onStop() {
        if (contentController?.keepAlive != true) {
            viewManager?.webPage?.webView?.onPause()
        }
    }

    open fun onDestroyView() {
        unbindProvider(provider)
        viewManager?.destroy()
        viewManager = null
        contentController = null
    }

    /** The environment the UI's app runs in. */
    abstract fun getSummaryMode(): Int

    /** Closes the screen. */
    abstract fun dismissSummary()
}
