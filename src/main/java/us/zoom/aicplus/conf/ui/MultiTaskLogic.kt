package us.zoom.aicplus.conf.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import us.zoom.aicplus.base.ui.UiLayerBinder
import us.zoom.core.helper.Logger2
import us.zoom.uicommon.interfaces.IMultitaskingContainer
import us.zoom.uicommon.model.ZmMultitaskingContainerStateEnum

/**
 * What the meeting's AI Companion multitasking page hands its lifecycle to: its view is the
 * binder's page view, it keeps the container that holds the page and the activity's window, and
 * each state the container settles in gives the page its height there.
 *
 * [option] is the pages' last argument (true from all three AI Companion pages); nothing tells
 * what it switches, so it is only kept.
 */
class MultiTaskLogic(
    private val fragment: Fragment,
    private val binder: UiLayerBinder,
    @Suppress("unused") private val option: Boolean
) {

    private var container: IMultitaskingContainer? = null
    private var window: Window? = null

    fun setWindow(window: Window?) {
        this.window = window
    }

    fun getContainer(): IMultitaskingContainer? = container

    fun setContainer(container: IMultitaskingContainer?) {
        this.container = container
    }

    /** The page takes [height] (pixels) in [state]; hidden, it keeps its size. */
    fun onContainerStateChanged(state: ZmMultitaskingContainerStateEnum, height: Int) {
        Logger2.info(TAG, "onContainerStateChanged %s height=%d", state, height)
        if (state == ZmMultitaskingContainerStateEnum.HIDDEN) {
            return
        }
        val page = fragment.view ?: return
        page.layoutParams?.let {
            it.height = height
            page.layoutParams = it
        }
    }

    fun onCreate(savedInstanceState: Bundle?) {
        Logger2.info(TAG, "%s onCreate", fragment.javaClass.simpleName)
    }

    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binder.onCreateView(inflater, container, savedInstanceState)

    fun onResume() {}

    fun onPause() {}

    fun onDestroyView() {
        binder.onDestroyView()
    }

    fun onDestroy() {
        container = null
        window = null
        Logger2.info(TAG, "%s onDestroy", fragment.javaClass.simpleName)
    }

    /** The page opens no screen for a result itself; the result is only logged. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger2.info(TAG, "onActivityResult requestCode=%d resultCode=%d", requestCode, resultCode)
    }

    /** The page asks for no permission itself; the answer is only logged. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        Logger2.info(TAG, "onRequestPermissionsResult requestCode=%d", requestCode)
    }

    private companion object {
        const val TAG = "MultiTaskLogic"
    }
}
