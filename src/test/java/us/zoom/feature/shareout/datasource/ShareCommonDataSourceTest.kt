/*
 * Builds ShareCommonDataSource on a small Host that owns its own UI state manager and notification
 * center. The meeting api's tracker logs into tracked, and its four part getters throw, so
 * reaching any of them fails the test. One test gives the host a main-immediate scope and the api.
 * It checks that content and sending reach the UI state, that rotations reach the notifications
 * and that tracking reaches the tracker. Another test gives neither and sees values kept only in
 * the source, while the third checks that runWhileBusy resets busy when its block throws.
 */
package us.zoom.feature.shareout.datasource

import android.content.Context
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.feature.shareout.api.ShareBitmapConverter
import us.zoom.feature.shareout.api.ShareOutApi
import us.zoom.feature.shareout.api.ShareOutTracker
import us.zoom.feature.shareout.base.ISharePresenterHost
import us.zoom.feature.shareout.data.ShareOutContentInfo
import us.zoom.feature.shareout.notification.ShareNotificationCenter
import us.zoom.feature.shareout.state.ShareUiStateManager
import us.zoom.share.base.data.CloudFileType

/** What is shared out and whether it is sent reach the share-out UI state while the presenter runs. */
@RunWith(RobolectricTestRunner::class)
class ShareCommonDataSourceTest {
    private val tracked = mutableListOf<String>()
    private val meetingApi = object : ShareOutApi {
        override val tracker = object : ShareOutTracker {
            override fun trackShareType(type: CloudFileType) { tracked += type.toString() }
            override fun trackScreenShareRotate() { tracked += "rotate" }
            override fun trackScreenShareStart() { tracked += "start" }
            override fun trackScreenShareStop() { tracked += "stop" }
        }
        override val bitmapConverter: ShareBitmapConverter? = null
        // error() throws IllegalStateException, so any call into these getters ends the test with
        // that message.
        override fun getShareApi() = error("the common data source asks no share engine")
        override fun getConfApi() = error("the common data source asks no conference")
        override fun getUserRoleApi() = error("the common data source asks no user role")
        override fun getMeetingStatusApi() = error("the common data source asks no meeting status")
    }

    private class Host(
        override var lifecycleScope: CoroutineScope?,
        override val api: ShareOutApi?,
    ) : ISharePresenterHost {
        override val uiState = ShareUiStateManager()
        override val notifications = ShareNotificationCenter()
        override val appCtx: Context = RuntimeEnvironment.getApplication()
    }

    @Test
    fun theSharedContentAndSendingFollowIntoTheUiStateAndRotationsAreTold() {
        // SupervisorJob keeps a failing child from cancelling its siblings, and Main.immediate
        // runs work straight away when already on the main thread.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        val host = Host(scope, meetingApi)
        val dataSource = ShareCommonDataSource(host)
        var rotations = 0
        // The collector counts each rotation notice; one onVideoRotationChanged call should give
        // exactly one.
        scope.launch { host.notifications.videoRotationChangedFlow().collect { rotations++ } }

        val camera = ShareOutContentInfo.CameraContentInfo("0")
        dataSource.currentContentInfo = camera
        dataSource.isSendingShare = true
        // The tracker logs the type's toString, so Camera becomes "Camera".
        dataSource.trackContentType(CloudFileType.Camera)
        dataSource.onVideoRotationChanged()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(camera, host.uiState.contentInfoFlow().value)
        assertTrue(host.uiState.sharing.value)
        assertTrue(dataSource.isShareSessionConnected())
        assertEquals(1, rotations)
        assertEquals(listOf("Camera"), tracked)

        // Resetting the status clears the content info, and both the UI state and
        // isShareSessionConnected follow it.
        dataSource.resetCurrentShareStatus()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(host.uiState.contentInfoFlow().value)
        assertFalse(dataSource.isShareSessionConnected())
        scope.cancel()
    }

    @Test
    fun withoutTheMeetingTheValuesAreKeptButNeitherUiNorTrackerHears() {
        // With no scope and no api, the source has nowhere to publish and no tracker or converter
        // to use.
        val host = Host(null, null)
        val dataSource = ShareCommonDataSource(host)
        dataSource.currentContentInfo = ShareOutContentInfo.ScreenShareContentInfo()
        dataSource.trackScreenShareStart()
        // Connected is true here with only the content info set and sending never set.
        assertTrue(dataSource.isShareSessionConnected())
        assertNull(host.uiState.contentInfoFlow().value)
        // Without an api there is no bitmap converter, so converting a 2 x 2 bitmap gives null.
        assertNull(dataSource.convertBitmapToShare(android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888), 2, 2))
        assertEquals(emptyList<String>(), tracked)
    }

    @Test
    fun aBusyActionThatFailsStillLeavesTheSourceNotBusy() {
        val dataSource = ShareCommonDataSource(Host(null, null))
        val failure = runCatching {
            dataSource.runWhileBusy { throw IllegalStateException("feed update failed") }
        }
        assertTrue(failure.isFailure)
        // busy is false again after the block threw, while the exception still reached the caller
        // through runCatching.
        assertFalse(dataSource.busy)
    }
}
