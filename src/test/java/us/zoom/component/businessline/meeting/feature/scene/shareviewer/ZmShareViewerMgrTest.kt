/*
 * Tests ZmShareViewerMgr against a SceneManager on a shared MainScope. offer publishes a
 * ShareSourceList through ShareSourceProvider's states and drains the looper, and the checks then
 * read the manager's state and the current scene. The test moves from a doc share alone, to one
 * with a normal share, to a later update after the user has left the viewer scene. It ends by
 * releasing the manager.
 */
package us.zoom.component.businessline.meeting.feature.scene.shareviewer

import com.belrozo.videobox.conference.ui.share.viewer.api.ShareViewerInfoApiImpl
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingScene
import us.zoom.component.businessline.meeting.business.scenemgr.SceneManager
import us.zoom.component.businessline.meeting.events.ZmMeetingEventBus
import us.zoom.feature.shareviewer.ShareViewerManager
import us.zoom.meeting.sharesource.ShareSourceProvider
import us.zoom.meeting.sharesource.data.ShareInfo
import us.zoom.meeting.sharesource.data.ShareSourceInfo
import us.zoom.meeting.sharesource.data.ShareSourceList

@RunWith(RobolectricTestRunner::class)
class ZmShareViewerMgrTest {

    private val scope = MainScope()
    private val sceneMgr = SceneManager(ZmMeetingEventBus(), scope)
    private val mgr = ZmShareViewerMgr(RuntimeEnvironment.getApplication(), sceneMgr, ZmMeetingEventBus(), scope)

    private fun offer(vararg infos: ShareInfo) {
        // Each ShareInfo is wrapped in a ShareSourceInfo, keeping argument order.
        ShareSourceProvider.instance.getStates().setSourceList(ShareSourceList(infos.map { ShareSourceInfo(it) }))
        ShadowLooper.idleMainLooper()
    }

    /** The manager sees no share at the end; then the states hold no list again, as before the test. */
    @After
    fun end() {
        // With no arguments, offer publishes an empty list.
        offer()
        scope.cancel()
        // The states go back to a null list only after the scope is cancelled.
        ShareSourceProvider.instance.getStates().setSourceList(null)
    }

    @Test
    fun aViewableShareOpensTheShareViewerSceneOnce() {
        mgr.initialize()
        ShadowLooper.idleMainLooper()
        // Initializing registers the ShareViewerManager API with a ShareViewerInfoApiImpl for
        // share info.
        assertTrue(ShareViewerManager.api?.getShareViewerInfoApi() is ShareViewerInfoApiImpl)
        offer(ShareInfo.DocShareInfo(1, 3L, 9L))
        // A doc share alone gives TaskRecord and leaves the scene at None.
        assertEquals(PrismVariation.TaskRecord, mgr.shareViewerStates.value)
        assertEquals(IZmMeetingScene.None, sceneMgr.getCurrentScene())

        offer(ShareInfo.DocShareInfo(1, 3L, 9L), ShareInfo.NormalShare(1, 5L))
        // Shared lists only the normal share; the doc share is left out. Only at this point does
        // the scene switch to ShareViewer.
        assertEquals(PrismVariation.Shared(listOf(ShareInfo.NormalShare(1, 5L))), mgr.shareViewerStates.value)
        assertEquals(IZmMeetingScene.ShareViewer, sceneMgr.getCurrentScene())

        // Already shared: a later update leaves the scene the user is on.
        sceneMgr.switchToDefaultScene()
        offer(ShareInfo.NormalShare(1, 6L))
        // Speaker is what switchToDefaultScene chose. The update from user 6 does not switch back
        // to the viewer.
        assertEquals(IZmMeetingScene.Speaker, sceneMgr.getCurrentScene())

        mgr.release()
        // Release clears the global ShareViewerManager API.
        assertNull(ShareViewerManager.api)
    }
}
