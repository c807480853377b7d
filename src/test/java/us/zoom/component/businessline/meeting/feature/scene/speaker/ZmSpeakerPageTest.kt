/*
 * Renders the speaker page in a Robolectric activity with the default meeting SDK holder, then
 * inspects the resulting Android view tree. The tree is flattened by a recursive walk from the
 * window's decor view, so every view at any depth is checked. The test expects exactly one speaker
 * render view bound to the speaker instance's stream and no stripe render view at all.
 */
package us.zoom.component.businessline.meeting.feature.scene.speaker

import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import app.ComposeSandbox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.di.feature.scene.speaker.ZmSpeakerDIContainer
import us.zoom.component.businessline.meeting.feature.common.video.ZmStripeRenderView
import us.zoom.component.businessline.meeting.feature.scene.speaker.page.ZmSpeakerPage
import us.zoom.component.businessline.meeting.feature.scene.speaker.ui.ZmSpeakerRenderView
import us.zoom.component.businessline.meeting.render.GalleryItem
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.scene.meeting.ConfInstInfoImpl

@RunWith(RobolectricTestRunner::class)
class ZmSpeakerPageTest {

    /**
     * Depth-first, parent before children: a view that is not a group gives only itself, and a
     * group with two leaf children gives [group, child0, child1].
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theSpeakerPageRendersTheSpeakersStreamAndNoStripeWithoutStripeUsers() {
        ComposeSandbox.bindToThisTestsChoreographer()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = object : ComposeHost {
            override fun getAttachedActivity() = activity
            override fun requestClosePage(params: Any?) {}
        }
        // Uses the process-wide event bus and main scope of MeetingComponent rather than fresh
        // ones.
        val controller = ZmSpeakerDIContainer(activity, MeetingSdkHolder, MeetingComponent.eventBus, MeetingComponent.mainScope).speakerPageCtrl
        val page = ZmSpeakerPage(controller, host, null)

        activity.setContent { page.MainPage() }
        // Idles the main looper so the first composition and the controller start the page
        // triggers are done before the tree is read.
        ShadowLooper.idleMainLooper()

        val all = views(activity.window.decorView)
        val speakerViews = all.filterIsInstance<ZmSpeakerRenderView>()
        // Exactly one speaker view; a second copy of the render view would fail here.
        assertEquals(1, speakerViews.size)
        // The page started its controller: the speaker instance's user (0 with no engine) is bound.
        assertEquals(GalleryItem(ConfInstInfoImpl(9, 0xFFFF), 0L), speakerViews[0].currentStreamID)
        // With no stripe users the page adds no stripe render view anywhere in the tree.
        assertTrue(all.none { it is ZmStripeRenderView })
    }
}
