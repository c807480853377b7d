package us.zoom.component.businessline.meeting.feature.scene.sharecommon

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.feature.shareout.ShareOutHolder
import us.zoom.meeting.sharesource.ShareSourceProvider
import us.zoom.share.base.ShareBaseContext
import us.zoom.share.base.ShareMeetingInfo.UserShareInfo
import us.zoom.share.base.ShareMeetingInfo.UserShareInfos
import us.zoom.share.base.data.ShareDataContext
import us.zoom.share.base.data.ShareDataType

@RunWith(RobolectricTestRunner::class)
class ZmShareCommonMgrTest {

    private val dependencies = MeetingComponent.container.dependencyContainer
    private val meeting = ShareBaseContext.di

    private fun refresh(): ShareDataType {
        dependencies.shareCommonMgr.refreshLocalShareStatus()
        ShadowLooper.idleMainLooper()
        return meeting.getShareStatusController().getShareDataType(false)
    }

    /**
     * The share state is the process's: the engine's side and the recorded status are set back, the
     * share source part that the start set up is released (the manager's release leaves it), and the
     * share-out manager's cancelled collectors of the meeting's event bus finish here (left
     * queued, they would stay subscribed and hold up the bus's later events).
     */
    @After
    fun leave() {
        dependencies.shareCommonMgr.release()
        dependencies.shareOutMgr.release()
        ShareSourceProvider.instance.release()
        ShadowLooper.idleMainLooper()
        meeting.setShareState(ShareDataContext.SendingShare, false)
        meeting.shareShowContent.setUserShareInfos(meeting.getActiveSourceId(), null)
        meeting.getShareStatusController().setShareDataType(ShareDataType.None, false)
    }

    @Test
    fun theStartSetsTheShareBaseUpAndTheRecordedStatusTellsShareOutWhenThisClientSends() {
        dependencies.shareOutMgr.initialize()
        dependencies.shareCommonMgr.initialize()
        assertNotNull(ShareSourceProvider.api)

        // Another user shares in the shown instance: this client views it, share-out stays idle.
        meeting.shareShowContent.setUserShareInfos(
            meeting.getActiveSourceId(), UserShareInfos(listOf(UserShareInfo(1, 12L, 9)))
        )
        assertEquals(ShareDataType.ShareView, refresh())
        assertFalse(ShareOutHolder.uiState.sharing.value)

        // This client sends its own share: share-out hears it started.
        meeting.setShareState(ShareDataContext.SendingShare, true)
        assertEquals(ShareDataType.ShareOut, refresh())
        assertTrue(ShareOutHolder.uiState.sharing.value)

        // Nothing is shared any more: share-out hears it stopped.
        meeting.setShareState(ShareDataContext.SendingShare, false)
        meeting.shareShowContent.setUserShareInfos(meeting.getActiveSourceId(), null)
        assertEquals(ShareDataType.None, refresh())
        assertFalse(ShareOutHolder.uiState.sharing.value)
    }
}
