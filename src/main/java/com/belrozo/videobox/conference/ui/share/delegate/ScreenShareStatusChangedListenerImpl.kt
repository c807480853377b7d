/*
 * Connects screen-share lifecycle callbacks to an overlay toolbar for annotation and stopping the
 * share. onPrepare reads two preference flags and creates the toolbar unless both are set. onStart
 * registers a desktop-mode receiver and observes share sink events, and onStarted shows the
 * toolbar. onStop destroys the toolbar and unregisters the receiver. The toolbar reference only
 * changes through updateAnnoToolbar, which keeps the AnnotationInString delegate attached exactly
 * while a toolbar exists.
 */
package com.belrozo.videobox.conference.ui.share.delegate

import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.belrozo.annotate.ShareScreenAnnoToolbar
import com.belrozo.annotate.ZmAnnotationSessionHelper
import com.belrozo.videobox.InMeetingSettingsActivity
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession
import com.belrozo.videobox.conference.model.data.AnnotateStartedUpEvent
import com.belrozo.videobox.conference.viewmodel.livedata.ZmAnnotationLiveDataType
import com.belrozo.videobox.helper.AnnotationInString
import com.belrozo.videobox.helper.IScreenShareAnnotationDelegate
import com.belrozo.videobox.util.DesktopModeReceiver
import com.belrozo.videobox.util.IShareCustomScreenHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.share.ShareSink
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.ShareOutContext
import us.zoom.feature.shareout.listener.ScreenShareStatusListener
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.services.ExceptionReporter
import us.zoom.libtools.services.ServiceLocator
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.share.base.ShareBaseHolder

class ScreenShareStatusChangedListenerImpl(
    private val activityProxy: ActivityProxy
) : ScreenShareStatusListener {
    companion object {
        private const val TAG = "ScreenShareStatusChangedListenerImpl"
    }

    /**
     * Read in onPrepare. The toolbar is built unless both this flag and hideStopShareToolbar are
     * true.
     */
    var hideAnnotationToolbar = false
    var hideStopShareToolbar = false
    /**
     * Set by onStarted and cleared by onStop. A toolbar rebuilt on a desktop-mode change is shown
     * only while this is true.
     */
    private var started = false
    /**
     * Assign only through updateAnnoToolbar, so the annotation delegate registration follows this
     * value.
     */
    private var annoToolbar: ShareScreenAnnoToolbar? = null
    private var desktopModeReceiver: DesktopModeReceiver? = null
    /**
     * Created on the first custom share and reused for later ones.
     */
    private var mainHandler: Handler? = null

    private val screenShareAnnotationDelegate by lazy(LazyThreadSafetyMode.NONE) {
        // Forwards annotation events to whichever toolbar is current when each call arrives. Calls
        // do nothing while no toolbar exists.
        object : IScreenShareAnnotationDelegate {
            override fun onAnnotateStartedUp(event: AnnotateStartedUpEvent) {
                annoToolbar?.onAnnotateStartedUp(event)
            }

            override fun setAnnoToolbarVisible(visible: Boolean) {
                annoToolbar?.setAnnoToolbarVisible(visible)
            }

            override fun onAnnoStatusChanged() {
                // Routes to the listener the toolbar itself uses, so status changes from either
                // source refresh settings and live data the same way.
                shareScreenAnnoToolbarListener.onAnnoStatusChanged()
            }

            override fun onAnnotateShutDown() {
                annoToolbar?.onAnnotateShutDown()
            }

        }
    }

    private val shareScreenAnnoToolbarListener by lazy(LazyThreadSafetyMode.NONE) {
        object : ShareScreenAnnoToolbar.Listener {
            override fun onAnnoStatusChanged() {
                InMeetingSettingsActivity.updateIfExists()
                // Every step is null-safe. Without a conf view model, only the settings screen
                // update happens.
                activityProxy.getConfViewModel()?.getSingleLiveDataHolder()
                    ?.getSingleMutableLiveData(ZmAnnotationLiveDataType.ANNOTATE_STATUS_CHANGED)
                    ?.setValue(true)
            }

            override fun onClickStopShare() {
                ShareOutContext.di.getShareOutController().stopShare()
            }

        }
    }

    private val shareUiSink by lazy(LazyThreadSafetyMode.NONE) {
        object : ShareSink {

            override fun onStopSendShare(confInstInfo: ConfInstInfo, sharePortId: String) {
                Logger2.info(TAG, "[OnStopSendShare]")
                ShareOutContext.di.getShareOutController().onShareStopped()

                // Stops observing after the first stop event. Each onStart registration therefore
                // yields at most one stop notification, and the next onStart observes again.
                MeetingSdkHolder.getMeetingSdk()
                    .getShareSinkManager()
                    .unobserve(this)
            }

        }
    }

    private val desktopModeListener by lazy(LazyThreadSafetyMode.NONE) {
        object : DesktopModeReceiver.OnDesktopModeChangedListener {
            // Rebuilds the toolbar when desktop mode toggles, keeping the annotation state.
            override fun onDesktopModeChanged(on: Boolean) {
                // Reads the annotation state before destroying the old toolbar, because that
                // instance is discarded. If annotation was active (true), the new toolbar is made
                // visible with true. With no toolbar, the state defaults to false.
                val annotationStart = annoToolbar?.let {
                    val annotationStart = it.isAnnotationStart
                    it.destroy()
                    annotationStart
                } ?: false
                // Clearing first detaches the delegate. Installing the new toolbar reattaches it.
                updateAnnoToolbar(null)
                // If both hide flags are true, no replacement is created and annoToolbar stays
                // null.
                if (!hideAnnotationToolbar || !hideStopShareToolbar) {
                    val shareToolbar =
                        ShareScreenAnnoToolbar(shareScreenAnnoToolbarListener)
                    updateAnnoToolbar(shareToolbar)
                }
                // Before onStarted, the rebuilt toolbar stays hidden until onStarted shows it.
                if (started) {
                    annoToolbar?.also {
                        it.showToolbar()
                        it.setAnnoToolbarVisible(annotationStart)
                    }
                }
            }

        }
    }

    /**
     * Looks up the annotation session for the current share session id. The result is null when
     * the session is missing or is not an AnnotationSession.
     */
    private fun getAnnotationSession(): AnnotationSession? {
        return ShareBaseHolder.di.getAnnotationSessionManager()
            .getSession(ShareBaseHolder.di.getShareSessionManager().getCurrentShareSessionId()) as? AnnotationSession
    }

    private fun updateAnnoToolbar(value: ShareScreenAnnoToolbar?) {
        // Passing the current instance changes nothing, so the delegate is only touched on a real
        // change.
        if (annoToolbar != value) {
            if (value == null) {
                AnnotationInString.clearDelegate()
            } else {
                AnnotationInString.setDelegate(screenShareAnnotationDelegate)
            }
            annoToolbar = value
        }
    }

    private fun startCustomScreen(handler: IShareCustomScreenHandler) {
        handler.onStartedShareCustomScreen(ZmBaseApplication.getInstance())
    }

    private fun runOnMainScope(block: () -> Unit) {
        // With no conf activity, there is no scope and the block does not run.
        activityProxy.getConfActivity()?.lifecycleScope?.launch {
            withContext(Dispatchers.Main) {
                block.invoke()
            }
        }
    }

    override fun onScreenOff() {
        Logger2.info(TAG, "[onScreenOff]")
        ShareOutContext.di.getShareOutController().stopShare()
    }

    override fun onScreenRotated() {
        Logger2.info(TAG, "[onScreenRotated]")
        annoToolbar?.onRotated()
    }

    override fun onOrientationChanged() {
        Logger2.info(TAG, "[onOrientationChanged]")
        annoToolbar?.updateLayoutparameter()
    }

    override fun onPrepare() {
        Logger2.info(TAG, "[onPrepare]")
        // Both flags default to false, so by default the toolbar is created.
        hideAnnotationToolbar =
            PreferenceUtil.readBooleanValue(
                "sdk_hide_screen_share_toolbar_annotation",
                false
            )
        hideStopShareToolbar =
            PreferenceUtil.readBooleanValue(
                "sdk_hide_screen_share_toolbar_stopshare",
                false
            )
        if (!hideAnnotationToolbar || !hideStopShareToolbar) {
            updateAnnoToolbar(ShareScreenAnnoToolbar(shareScreenAnnoToolbarListener))
        }
    }

    override fun onStarted() {
        Logger2.info(TAG, "[onStarted]")
        started = true
        annoToolbar?.showToolbar()
    }

    override fun onDisplayHdpiStatusChanged(isHdpi: Boolean) {
        runOnMainScope {
            getAnnotationSession()?.apply {
                ZmAnnotationSessionHelper.setIsHDPI(this, isHdpi)
            }
        }
    }

    override fun onCustomShareStart(handlerClass: String) {
        Logger2.info(TAG, "[onCustomShareStart] handler class:$handlerClass")
        try {
            // The named class must be loadable, have a no-argument constructor and implement
            // IShareCustomScreenHandler. Any failure is caught below, logged and reported.
            val handler = Class.forName(handlerClass).newInstance() as IShareCustomScreenHandler
            if (mainHandler == null) {
                mainHandler = Handler(Looper.getMainLooper())
            }
            // Posting to the main looper makes startCustomScreen run on the main thread, whatever
            // thread called this.
            mainHandler?.post { startCustomScreen(handler) }
        } catch (e: java.lang.Exception) {
            Logger2.error(TAG, "[onCustomShareStart] error:$e")
            val exceptionReporter = ServiceLocator.getInstance().getService(ExceptionReporter::class.java)
            exceptionReporter?.report(Thread.currentThread(), e, "$TAG CustomShare")
        }
    }

    override fun onLocalChanged(config: Configuration) {
        Logger2.info(TAG, "[onLocalChanged]")
        annoToolbar?.onLocaleChange(config)
    }

    override fun onStart() {
        Logger2.info(TAG, "[onStart]")
        // Reuses an existing receiver. onStop clears it, so the next onStart builds a fresh one.
        val desktopReceiver = desktopModeReceiver ?: DesktopModeReceiver().also {
            desktopModeReceiver = it
        }
        desktopReceiver.setListener(desktopModeListener)
        desktopReceiver.register(ZmBaseApplication.getInstance())

        MeetingSdkHolder.getMeetingSdk()
            .getShareSinkManager()
            .observe(shareUiSink)
    }


    override fun onStop() {
        Logger2.info(TAG, "[onStop]")
        started = false
        // The toolbar is destroyed before the reference is cleared, because
        // updateAnnoToolbar(null) drops the only reference.
        annoToolbar?.destroy()
        updateAnnoToolbar(null)
        desktopModeReceiver?.unregister(ZmBaseApplication.getInstance())
        desktopModeReceiver = null
    }
}
