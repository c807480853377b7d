package us.zoom.feature.shareout.usecase

/** Which system request results belong to sharing out (SharePresenterPermissionUseCaseImpl answers). */
interface ShareOutRequestUseCase {
    fun canHandleRequest(requestCode: Int): Boolean
}
