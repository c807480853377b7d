package us.zoom.feature.shareout.usecase

import us.zoom.feature.shareout.repository.SharePresenterPermissionRepository

/**
 * What blocks a share, as the block checker asks it: the external limit, the webinar's maximum, the
 * lock; and which request results are the share's.
 */
class SharePresenterPermissionUseCaseImpl(
    private val permissionRepository: SharePresenterPermissionRepository
) : ShareOutRequestUseCase {
    override fun canHandleRequest(requestCode: Int): Boolean = permissionRepository.isShareRequestAllowed(requestCode)

    fun isShareDisabledByExternalLimit(): Boolean = permissionRepository.isSilentMode()

    fun hasReachedMaxWhenGrabOthers(): Boolean = permissionRepository.isFullScreenModeLocked()

    fun isShareLocked(): Boolean = permissionRepository.isRestrictedMeeting()
}
