/*
 * Hosts the share-out UI child fragment and relays its listener and host callbacks, plus
 * conference LiveData events, to a ShareOutAnnotationDelegate. onCreateView gets the
 * activity-scoped view model and registers this fragment with it as both listener and host, and
 * the child fragment's events then arrive through ShareOutUiListener. onContentInitialized sets
 * annotationActive from the share view's support, and most events and queries reach the delegate
 * only while that flag is true. registerUIs subscribes to rotation and annotation LiveData, and
 * onDestroyView detaches from the view model before releasing the delegate.
 */
package com.belrozo.videobox.conference.ui.share.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.belrozo.videobox.conference.helper.FoldableHelper
import com.belrozo.videobox.conference.model.data.AnnotateStatusInfo
import com.belrozo.videobox.conference.viewmodel.livedata.AddOrRemoveConfSingleLiveDataImpl
import com.belrozo.videobox.conference.viewmodel.livedata.ZmAnnotationLiveDataType
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType
import com.belrozo.videobox.conference.viewmodel.model.ui.RequestPermissionResult
import com.belrozo.videobox.utils.ServiceCheck

import us.zoom.component.sdk.annotatedef.WbPageChangedInfo
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.ShareOutHolder as ShareOutContext
import us.zoom.feature.shareout.data.ShareOutContentInfo
import us.zoom.feature.shareout.state.CaptureFrameState
import us.zoom.feature.shareout.ui.fragment.ShareOutHost
import us.zoom.feature.shareout.ui.fragment.ShareOutUiFragment
import us.zoom.feature.shareout.ui.fragment.ShareOutUiListener
import us.zoom.feature.shareout.ui.view.ShareOutBaseView
import us.zoom.feature.shareout.ui.viewmodel.ShareOutUiListenerAndHostViewModel
import us.zoom.switchscene.fragment.BaseInsideSceneFragment
import us.zoom.switchscene.ui.data.MainInsideScene
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ShareOutUiFragmentWrapperLayoutBinding

class ShareOutUiFragmentWrapper :
    BaseInsideSceneFragment<MainInsideScene>(),
    ShareOutUiListener,
    ShareOutHost {
    companion object {

        private const val LOG_TAG = "ShareOutUiFragmentWrapper"
    }

    /**
     * Null until onCreateView inflates the layout; its root is the view this fragment returns.
     */
    private var binding: ShareOutUiFragmentWrapperLayoutBinding? = null

    /**
     * Activity-scoped instance set in onCreateView; stays null when the fragment has no activity,
     * and then listener and host registration is skipped.
     */
    private var viewModel: ShareOutUiListenerAndHostViewModel? = null

    /**
     * Gate checked by forwardToAnnotationDelegate and the host queries; it starts false, so events
     * that arrive before onContentInitialized are dropped.
     */
    private var annotationActive = false
    /**
     * Each callback looks up the child fragment again on every call, so it returns null, or does
     * nothing, whenever the child is not in the child fragment manager.
     */
    var annotationDelegate = ShareOutAnnotationDelegate(object : ShareOutAnnotationCallback {

        override fun getHostActivity(): FragmentActivity? = activity

        override fun getCanvas(): Canvas? = findShareOutUiFragment()?.getCanvas()

        override fun getCapturedBitmap(): Bitmap? = findShareOutUiFragment()?.getCapturedBitmap()

        override fun recaptureFrame() {
            findShareOutUiFragment()?.recaptureFrame()
        }

    })


    /**
     * LazyThreadSafetyMode.NONE adds no locking, so this must only be touched from one thread; it
     * is first created in registerAnnotationLiveData or unRegisterUIs.
     */
    private val confSingleLiveData: AddOrRemoveConfSingleLiveDataImpl by lazy(LazyThreadSafetyMode.NONE) {
        AddOrRemoveConfSingleLiveDataImpl()
    }

    override fun getCurrentInsideScene(): MainInsideScene {
        return MainInsideScene.SharePresentScene
    }

    override fun getTAG(): String {
        return "ShareOutUiFragmentWrapper"
    }

    override fun getFragmentTAG(): String {
        return "user_share_presenter_fragment"
    }

    override fun initLiveData() {

    }

    override fun registerUIs() {
        registerConfStatusLiveData()
        registerAnnotationLiveData()
    }

    /**
     * Removes only the observers added through confSingleLiveData; the rotation observer is
     * registered on mBaseAddOrRemoveConfLiveDataImpl instead.
     */
    override fun unRegisterUIs() {
        confSingleLiveData.removeConfLiveDatas()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ShareOutUiFragmentWrapperLayoutBinding.inflate(inflater)
        val fragmentActivity = activity
        viewModel = if (fragmentActivity != null) {
            with(ShareOutUiListenerAndHostViewModel) { fragmentActivity.getInstance() }
        } else {
            null
        }
        // The same view model holds this fragment in two roles: as the listener for content and
        // drawing events, and as the host that answers capture and annotation queries.
        viewModel?.apply {
            registerListener(this@ShareOutUiFragmentWrapper)
            bindHost(this@ShareOutUiFragmentWrapper)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Detaching from the view model before releasing the delegate stops further listener calls
        // from reaching a delegate that is already released.
        viewModel?.apply {
            unregisterListener(this@ShareOutUiFragmentWrapper)
            unbindHost()
        }
        annotationDelegate.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun findShareOutUiFragment(): ShareOutUiFragment? {
        // The safe cast yields null both when nothing holds that id and when the fragment there is
        // of another type.
        return childFragmentManager.findFragmentById(R.id.shareOutUiFragment) as? ShareOutUiFragment
    }

    private fun onCloseAnnotationView(close: Boolean?) {
        Logger2.debug(LOG_TAG, "[onChanged] CLOSE_ANNOTATION_VIEW, value:$close")
        // A null or false value does nothing; this event is not gated by annotationActive.
        if (close == true) {
            annotationDelegate.closeAnnotationView()
        }
    }

    private fun onAnnotateStatusChanged(status: AnnotateStatusInfo?) {
        Logger2.debug(LOG_TAG, "[onChanged] SHAREVIEW_ANNOTATE_STATUS_CHANGED, value:$status")
        // Dropped while annotation is inactive, and a null status is ignored even when it is
        // active.
        forwardToAnnotationDelegate {
            status?.let {
                annotationDelegate.onAnnotateStatusChanged(it)
            }
        }
    }

    private fun onWbPageChanged(pageInfo: WbPageChangedInfo?) {
        Logger2.debug(LOG_TAG, "[onChanged] SHAREVIEW_ONWBPAGECHANGED, value:$pageInfo")
        forwardToAnnotationDelegate {
            pageInfo?.let {
                annotationDelegate.onWbPageChanged(it)
            }
        }
    }

    private fun onRequestPermissionResult(result: RequestPermissionResult?) {
        Logger2.debug(
            LOG_TAG,
            "[onChanged] SHAREVIEW_HANDLE_REQUESTPERMISSIONRESULT, value:$result"
        )
        // Not gated, so permission results reach the delegate even when annotation is inactive.
        result?.let {
            annotationDelegate.onRequestPermissionResult(it)
        }
    }

    private fun onAnnotationEnableChanged(enabled: Boolean?) {
        Logger2.debug(LOG_TAG, "[onChanged] SHAREVIEW_ANNOTATIONENABLE, value:$enabled")
        // Both this and the support-changed event call setAnnotationEnabled; for example, support
        // turning false while active disables annotation just as enable turning false does.
        forwardToAnnotationDelegate {
            enabled?.let {
                annotationDelegate.setAnnotationEnabled(it)
            }
        }
    }

    private fun onAnnotationSupportChanged(supported: Boolean?) {
        Logger2.debug(
            LOG_TAG,
            "[onChanged] SHARE_ANNOTATION_SUPPORT_CHANGED, value:$supported"
        )
        forwardToAnnotationDelegate {
            supported?.let {
                annotationDelegate.setAnnotationEnabled(it)
            }
        }
    }

    private fun registerAnnotationLiveData() {
        Logger2.info(LOG_TAG, "[registerAnnotationLiveData]")
        // Keys are annotation LiveData types, each mapped to an observer whose value type matches
        // that event's payload.
        val liveDataMap: MutableMap<Any?, Observer<*>> = HashMap()
        liveDataMap[ZmAnnotationLiveDataType.SHAREVIEW_HANDLE_REQUESTPERMISSIONRESULT] =
            Observer<RequestPermissionResult> { result: RequestPermissionResult? ->
                onRequestPermissionResult(
                    result
                )
            }

        liveDataMap[ZmAnnotationLiveDataType.SHAREVIEW_ONWBPAGECHANGED] =
            Observer<WbPageChangedInfo> { pageInfo: WbPageChangedInfo? ->
                onWbPageChanged(
                    pageInfo
                )
            }

        liveDataMap[ZmAnnotationLiveDataType.SHARE_ANNOTATION_SUPPORT_CHANGED] =
            Observer<Boolean> { supported: Boolean? ->
                onAnnotationSupportChanged(
                    supported
                )
            }

        liveDataMap[ZmAnnotationLiveDataType.SHAREVIEW_ANNOTATIONENABLE] =
            Observer<Boolean> { enabled: Boolean? ->
                onAnnotationEnableChanged(
                    enabled
                )
            }

        liveDataMap[ZmAnnotationLiveDataType.SHAREVIEW_ANNOTATE_STATUS_CHANGED] =
            Observer<AnnotateStatusInfo> { status: AnnotateStatusInfo? ->
                onAnnotateStatusChanged(
                    status
                )
            }

        liveDataMap[ZmAnnotationLiveDataType.CLOSE_ANNOTATION_VIEW] =
            Observer<Boolean> { close: Boolean? ->
                onCloseAnnotationView(
                    close
                )
            }
        // Passes this fragment as the lifecycle owner; activity may be null here.
        confSingleLiveData.addSingleObservers(activity, this, liveDataMap)
    }

    private fun onMyVideoRotationChanged(integer: Int?) {
        Logger2.debug(LOG_TAG, "[onChanged] MY_VIDEO_ROTATION_CHANGED")
        // The rotation value itself is not used; any change only triggers the share-out command
        // use case.
        ShareOutContext.di.commandUseCase().onVideoRotationChanged()
    }

    private fun registerConfStatusLiveData() {
        Logger2.info(LOG_TAG, "[registerConfStatusLiveData]")
        val liveDataMap: MutableMap<ZmConfLiveDataType, Observer<*>> = HashMap()
        liveDataMap[ZmConfLiveDataType.MY_VIDEO_ROTATION_CHANGED] =
            Observer<Int> { integer: Int? ->
                onMyVideoRotationChanged(
                    integer
                )
            }
        // requireActivity throws IllegalStateException if the fragment is not attached when
        // registerUIs runs.
        mBaseAddOrRemoveConfLiveDataImpl.addConfLiveDatas(requireActivity(), this, liveDataMap)
    }

    // Runs the block only while annotation is active for the current share-out view.
    private fun forwardToAnnotationDelegate(block: (ShareOutUiListener) -> Unit) {
        // Callers may use the block's parameter or annotationDelegate directly, because both refer
        // to the same object.
        if (annotationActive) {
            block(annotationDelegate)
        }
    }

    override fun onContentInitialized(info: ShareOutContentInfo, baseShareOutView: ShareOutBaseView) {
        // The flag is re-evaluated for each new content: if a view reports no annotation support,
        // the flag becomes false and any running annotation is stopped instead of being
        // initialized.
        annotationActive = baseShareOutView.isAnnotationSupported()
        if (annotationActive) {
            annotationDelegate.onContentInitialized(info, baseShareOutView)
        } else {
            annotationDelegate.stopAnnotation()
        }
    }

    override fun onContainerInitialized(container: FrameLayout, context: Context) {
        // Not gated, so the delegate gets the container whether or not annotation is active.
        annotationDelegate.onContainerInitialized(container, context)
    }

    override fun onDrawingBitmap(canvas: Canvas?) {
        forwardToAnnotationDelegate {
            it.onDrawingBitmap(canvas)
        }
    }

    override fun onNewCachedCreated(bitmap: Bitmap, canvas: Canvas) {
        forwardToAnnotationDelegate {
            it.onNewCachedCreated(bitmap, canvas)
        }
    }

    override fun onCapturingFrameStateChanged(state: CaptureFrameState) {
        forwardToAnnotationDelegate {
            it.onCapturingFrameStateChanged(state)
        }
    }

    override fun onFlashLightButtonHeightChanged(height: Int) {
        forwardToAnnotationDelegate {
            annotationDelegate.onFlashLightButtonHeightChanged(height)
        }
    }

    /**
     * Not gated by annotationActive; it returns whatever bitmap the delegate currently holds,
     * possibly null.
     */
    fun getAnnotationBitmap(): Bitmap? {
        return annotationDelegate.getAnnotationBitmap()
    }

    override fun onToolbarVisibilityChanged(visible: Boolean) {

        // Half-open mode counts as false when the fragment has no activity, so only the toolbar
        // state and height are passed on.
        val toolbarHeight = ServiceCheck.getToolbarHeight(context)
        val fragmentActivity = activity
        val isInHalfOpenMode = if (fragmentActivity != null) {
            FoldableHelper.isInHalfOpenMode(fragmentActivity)
        } else {
            false
        }
        Logger2.info(LOG_TAG, "[onToolbarVisibilityChanged] isVisible:$visible, toolbarHeight:$toolbarHeight, isInHalfOpenMode:$isInHalfOpenMode")

        // The child fragment is always told about the toolbar change, while the delegate is told
        // only when annotation is active.
        findShareOutUiFragment()?.onToolbarVisibilityChanged(visible, toolbarHeight, isInHalfOpenMode)

        forwardToAnnotationDelegate {
            annotationDelegate.onToolbarVisibilityChanged(visible)
        }
    }

    override fun disableAnnotation() {
        Logger2.info(LOG_TAG, "[disableAnnotation]")
        // Clearing the flag makes every gated event and query below a no-op until the next
        // onContentInitialized sets it again.
        annotationActive = false
        annotationDelegate.stopAnnotation()
    }

    override fun isHostCapturing(): Boolean {
        // Reports false without asking the delegate while annotation is inactive, so a stopped
        // delegate is never queried.
        return if (annotationActive) annotationDelegate.isAnnotationShowing() else false
    }

    override fun isHostAnnotating(): Boolean {
        return if (annotationActive) annotationDelegate.isAnnotationDrawing() else false
    }

    override fun onFlashLightButtonNeedRefresh() {
        // Reads the toolbar state and height fresh from ServiceCheck on each call and pushes both
        // to the child fragment; the annotation delegate is not involved.
        val isInToolbarEnableState: Boolean = ServiceCheck.isToolbarVisible(context)
        val toolbarHeight: Int = ServiceCheck.getToolbarHeight(context)
        Logger2.info(LOG_TAG, "[onFlashLightButtonNeedRefresh] isToolbarVisible:$isInToolbarEnableState, toolbarHeight:$toolbarHeight")
        findShareOutUiFragment()?.refreshFlashLightButtonVisibility(isInToolbarEnableState, toolbarHeight)
    }
}
