/*
 * Hosts MeetingEmojiMessageTip in a FragmentActivity whose content is a FrameLayout holding a 400
 * by 400 ZMTipLayer with the id tipLayer. Showing the tip for a page built from only its TAG puts
 * a ZMTip into the layer as its first child, with the icon and emoji views gone. Dismissing
 * removes both the fragment and that view.
 */
package com.belrozo.videobox.view.tips

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.conference.viewmodel.model.ui.NavigationPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.uicommon.widget.view.ZMTip
import us.zoom.uicommon.widget.view.ZMTipLayer
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class MeetingEmojiMessageTipTest {

    private fun hostWithTipLayer(): Pair<FragmentActivity, ZMTipLayer> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        // The id is set before the layer is added, so a lookup by R.id.tipLayer in the activity
        // finds this layer.
        val tipLayer = ZMTipLayer(activity).apply { id = R.id.tipLayer }
        // A fixed size gives the layer real bounds once laid out.
        root.addView(tipLayer, FrameLayout.LayoutParams(400, 400))
        activity.setContentView(root)
        return activity to tipLayer
    }

    @Test
    fun aPageWithoutIconOrEmojiHidesBothInItsTipThatDismissingRemovesFromTheTipLayer() {
        val (activity, tipLayer) = hostWithTipLayer()
        val fm = activity.supportFragmentManager
        MeetingEmojiMessageTip.show(fm, NavigationPage.Builder(MeetingEmojiMessageTip.TAG).build())
        // Showing is committed through the main looper, so the tip exists only after idling.
        ShadowLooper.idleMainLooper()

        val tipFragment = fm.findFragmentByTag(MeetingEmojiMessageTip.TAG) as MeetingEmojiMessageTip
        // The tip is expected as the layer's first child and as the same object the fragment
        // exposes.
        val tip = tipLayer.getChildAt(0) as ZMTip
        assertEquals(tip, tipFragment.tip)
        assertEquals(View.GONE, tip.findViewById<View>(R.id.imgIcon).visibility)
        assertEquals(View.GONE, tip.findViewById<View>(R.id.txtEmoji).visibility)
        assertNotNull(tip.findViewById<View>(R.id.txtMessage))

        tipFragment.dismiss()
        ShadowLooper.idleMainLooper()
        assertNull(fm.findFragmentByTag(MeetingEmojiMessageTip.TAG))
        // After dismissal the layer must have no children left.
        assertEquals(0, tipLayer.childCount)
    }
}
