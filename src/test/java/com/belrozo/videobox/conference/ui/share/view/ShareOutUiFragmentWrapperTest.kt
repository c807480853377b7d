/*
 * Tests ShareOutUiFragmentWrapper inside a plain FragmentActivity. add() commits the wrapper to
 * the content view and idles the looper, after which the wrapper holds a ShareOutUiFragment as a
 * child. A listener registered on the activity's ShareOutUiListenerAndHostViewModel records only
 * flash-light button heights, so the test can count how many refreshes reached the share-out
 * screen before and after the wrapper is detached.
 */
package com.belrozo.videobox.conference.ui.share.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.feature.shareout.data.ShareOutContentInfo
import us.zoom.feature.shareout.state.CaptureFrameState
import us.zoom.feature.shareout.ui.fragment.ShareOutUiFragment
import us.zoom.feature.shareout.ui.fragment.ShareOutUiListener
import us.zoom.feature.shareout.ui.view.ShareOutBaseView
import us.zoom.feature.shareout.ui.viewmodel.ShareOutUiListenerAndHostViewModel.Companion.getInstance
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ShareOutUiFragmentWrapperTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * One wrapper per test; add() uses the wrapper's own getFragmentTAG() as the tag.
     */
    private val wrapper = ShareOutUiFragmentWrapper()
    private val heights = mutableListOf<Int>()

    private val listener = object : ShareOutUiListener {
        override fun onContainerInitialized(container: FrameLayout, context: Context) {}
        override fun onContentInitialized(info: ShareOutContentInfo, baseShareOutView: ShareOutBaseView) {}
        override fun onNewCachedCreated(bitmap: Bitmap, canvas: Canvas) {}
        override fun onDrawingBitmap(canvas: Canvas?) {}
        override fun onCapturingFrameStateChanged(state: CaptureFrameState) {}
        override fun onFlashLightButtonNeedRefresh() {}
        // The only recording callback: each refresh that reaches the screen appends one height.
        override fun onFlashLightButtonHeightChanged(height: Int) { heights += height }
        override fun disableAnnotation() {}
    }

    private fun add() {
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, wrapper, wrapper.getFragmentTAG()).commitNow()
        // commitNow applies the transaction at once; idling also drains work posted while the
        // child fragment starts.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theSharePresentSceneHoldsTheShareOutScreen() {
        add()
        assertTrue(wrapper.childFragmentManager.findFragmentById(R.id.shareOutUiFragment) is ShareOutUiFragment)
        activity.supportFragmentManager.beginTransaction().remove(wrapper).commitNow()
    }

    @Test
    fun flashLightAndToolbarChangesReachTheShareOutScreenUntilTheWrapperGoes() {
        // The view model is obtained from the activity, so the listener can be registered before
        // the wrapper is added.
        val viewModel = activity.getInstance()
        viewModel.registerListener(listener)
        add()
        // Both expected heights equal this dimension, in pixels.
        val margin = activity.resources.getDimensionPixelSize(R.dimen.zm_margin_small)

        // The relay asks the host to refresh the button; the wrapper has the screen do it (no flash light: hidden).
        viewModel.onFlashLightButtonNeedRefresh()
        wrapper.onToolbarVisibilityChanged(true)
        // One height comes from the relay's refresh request and one from the toolbar change, both
        // equal to the small margin.
        assertEquals(listOf(margin, margin), heights)

        // Detached, the wrapper's view goes but the screen stays: only a wrapper still registered would relay.
        activity.supportFragmentManager.beginTransaction().detach(wrapper).commitNow()
        viewModel.onFlashLightButtonNeedRefresh()
        // Still two entries: the refresh after detach added no height.
        assertEquals(2, heights.size)
    }
}
