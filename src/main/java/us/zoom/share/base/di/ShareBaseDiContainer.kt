/*
 * Acts as the holder of the share controllers: each controller is built on its first request, and
 * that same instance is returned for the container's lifetime. The container implements
 * ShareBaseHost by forwarding to the host it wraps. It passes itself, as both host and controller
 * provider, to most controllers, so one reference serves both roles. No controller exists until
 * its getter is first called.
 */
package us.zoom.share.base.di

import us.zoom.share.base.common.ShareBaseHost
import us.zoom.share.base.controller.AnnotationController
import us.zoom.share.base.controller.DirectShareController
import us.zoom.share.base.controller.FullScreenModeController
import us.zoom.share.base.controller.LocalCachedInfoController
import us.zoom.share.base.controller.MeetingStatusController
import us.zoom.share.base.controller.ShareNativeController
import us.zoom.share.base.controller.ShareStatusController
import us.zoom.share.base.controller.SharedAudioSubscriptionController
import us.zoom.share.base.controller.UserInfoController

/**
 * Every ShareBaseHost member is answered by host; with ShareBaseMgrImpl as host, its di property
 * returns this container.
 */
class ShareBaseDiContainer(private val host: ShareBaseHost)
    : ShareBaseHost by host, ShareBaseControllerProvider {

    companion object {
        private const val TAG = "ShareBaseDiContainer"
    }

    /**
     * LazyThreadSafetyMode.NONE drops locking, so if two threads reach a getter at once, two
     * instances could be built and callers could hold different controllers.
     */
    private val meetingStatusController by lazy(LazyThreadSafetyMode.NONE) {
        MeetingStatusController(this)
    }

    private val shareStatusController by lazy(LazyThreadSafetyMode.NONE) {
        ShareStatusController(this)
    }

    private val shareNativeController by lazy(LazyThreadSafetyMode.NONE) {
        ShareNativeController(this)
    }

    private val userInfoController by lazy(LazyThreadSafetyMode.NONE) {
        UserInfoController(this)
    }

    private val sharedAudioSubscriptionController by lazy(LazyThreadSafetyMode.NONE) {
        SharedAudioSubscriptionController(this)
    }

    /**
     * Unlike the other controllers, this one receives no container reference.
     */
    private val localCachedInfoController by lazy(LazyThreadSafetyMode.NONE) {
        LocalCachedInfoController()
    }

    private val directShareController by lazy(LazyThreadSafetyMode.NONE) {
        DirectShareController(this)
    }

    private val fullScreenModeController by lazy(LazyThreadSafetyMode.NONE) {
        FullScreenModeController(this)
    }

    private val annotationController by lazy(LazyThreadSafetyMode.NONE) {
        AnnotationController(this)
    }

    /**
     * The fields are private, so these getters are the only way in, and each first call triggers
     * construction of its controller.
     */
    override fun getMeetingStatusController(): MeetingStatusController {
        return meetingStatusController
    }

    override fun getShareStatusController(): ShareStatusController {
        return shareStatusController
    }

    override fun getShareNativeController(): ShareNativeController {
        return shareNativeController
    }

    override fun getUserInfoController(): UserInfoController {
        return userInfoController
    }

    override fun getSharedAudioSubscriptionController(): SharedAudioSubscriptionController {
        return sharedAudioSubscriptionController
    }

    override fun getLocalCachedInfoController(): LocalCachedInfoController {
        return localCachedInfoController
    }

    override fun getDirectShareController(): DirectShareController {
        return directShareController
    }

    override fun getFullScreenModeController(): FullScreenModeController {
        return fullScreenModeController
    }

    override fun getAnnotationController(): AnnotationController {
        return annotationController
    }

}
