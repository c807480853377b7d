/*
 * Checks which camera ZmShareOutConfContextApiImpl gives the share presenter. Two shadow cameras
 * are registered: front "0" and back "2". ShareOutHolder is then initialized with a ShareOutApi
 * whose conference API is the real implementation and whose other engine APIs are dynamic proxies.
 * shareCamera selects the camera share type, reports that sending started, drains the looper and
 * reads the content info flow. The test expects the rear camera by default and the front one after
 * setFrontCamera(true). leaveMeeting stops the share, resets the front flag and releases the
 * holder.
 */
package us.zoom.component.businessline.meeting.feature.scene.shareout.api

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import us.zoom.feature.shareout.ShareOutHolder
import us.zoom.feature.shareout.api.MeetingStatusApi
import us.zoom.feature.shareout.api.ShareBitmapConverter
import us.zoom.feature.shareout.api.ShareOutApi
import us.zoom.feature.shareout.api.ShareOutTracker
import us.zoom.feature.shareout.api.ShareStatusApi
import us.zoom.feature.shareout.api.UserInfoApi
import us.zoom.feature.shareout.data.ShareOutContentInfo
import us.zoom.share.base.data.CloudFileType

/**
 * The meeting's conference context as the share presenter reads it: the camera share picks the
 * device's camera that faces the way the share is turned.
 */
@RunWith(RobolectricTestRunner::class)
class ZmShareOutConfContextApiImplTest {

    /** The share engine's answers: camera permission and the share port yes, anything else no. */
    private inline fun <reified T> engine(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.returnType) {
                // Primitive boolean methods return true only for these two names. Every other
                // boolean method returns false.
                java.lang.Boolean.TYPE -> method.name == "requestShareCameraPermission" || method.name == "startNativeSharePort"
                // Primitive int methods return 0. Other return types, including void, get null.
                Integer.TYPE -> 0
                else -> null
            }
        } as T

    private val meetingApi = object : ShareOutApi {
        override val tracker: ShareOutTracker? = null
        override val bitmapConverter: ShareBitmapConverter? = null
        private val share = engine<ShareStatusApi>()
        // The only real API here, and the one under test.
        private val conf = ZmShareOutConfContextApiImpl()
        private val role = engine<UserInfoApi>()
        private val status = engine<MeetingStatusApi>()
        override fun getShareApi() = share
        override fun getConfApi() = conf
        override fun getUserRoleApi() = role
        override fun getMeetingStatusApi() = status
    }

    private fun addCamera(id: String, facing: Int) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        // Only the lens-facing key is set on each camera's characteristics.
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing)
        val cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)
        shadowOf(cameras).addCamera(id, characteristics)
    }

    @Before
    fun startMeeting() {
        addCamera("0", CameraCharacteristics.LENS_FACING_FRONT)
        addCamera("2", CameraCharacteristics.LENS_FACING_BACK)
        // The cameras are added before the holder starts, so the conference API can see both. The
        // lambda hands the holder the same meetingApi each time.
        ShareOutHolder.initialize(RuntimeEnvironment.getApplication()) { meetingApi }
    }

    /** The camera share is stopped before the meeting is left: the presenter's sending state outlives its release. */
    @After
    fun leaveMeeting() {
        ShareOutHolder.di.commandUseCase().clickStopShareButtonInToolbar()
        // Draining the looper lets the stop finish before the front flag is reset and the holder
        // released.
        shadowOf(Looper.getMainLooper()).idle()
        // The test turns the front flag on, so it is set back here before release.
        ShareOutHolder.di.getCameraApi().setFrontCamera(false)
        ShareOutHolder.release()
    }

    private fun shareCamera(): ShareOutContentInfo? {
        ShareOutHolder.di.commandUseCase().clickSpecificShareType(CloudFileType.Camera)
        // The share type is picked before sending is reported started, then the looper is drained
        // so the flow holds the result.
        ShareOutHolder.di.commandUseCase().onSendingContentStarted()
        shadowOf(Looper.getMainLooper()).idle()
        return ShareOutHolder.uiState.contentInfoFlow().value
    }

    @Test
    fun theCameraShareSendsTheRearCameraAndTheFrontOneWhenTurned() {
        // With the front flag off, the share uses the back-facing camera, id "2".
        assertEquals(ShareOutContentInfo.CameraContentInfo("2"), shareCamera())

        ShareOutHolder.di.commandUseCase().clickStopShareButtonInToolbar()
        // The first share is stopped before the flag is changed, so the second shareCamera starts
        // a new share.
        ShareOutHolder.di.getCameraApi().setFrontCamera(true)

        // With the flag on, the front-facing camera, id "0", is sent.
        assertEquals(ShareOutContentInfo.CameraContentInfo("0"), shareCamera())
    }
}
