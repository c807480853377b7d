package us.zoom.meeting.sharesource.di

import us.zoom.meeting.sharesource.base.IShareSourceMgrHost
import us.zoom.meeting.sharesource.repository.ShareSourceRepository
import us.zoom.meeting.sharesource.usecase.ShareSourceUseCase
import us.zoom.meeting.sharesource.usecase.ShareSourceUseCaseImpl

/**
 * Builds the share source part's pieces over its host: one repository and the use case over it,
 * bound to the meeting's sources when first asked for. clear() drops both.
 */
class ShareSourceDiContainer(host: IShareSourceMgrHost) : IShareSourceMgrHost by host, ShareSourceDi {
    private var repository: ShareSourceRepository? = null
    private var useCase: ShareSourceUseCaseImpl? = null

    fun shareSourceRepository(): ShareSourceRepository =
        repository ?: ShareSourceRepository(this).also { repository = it }

    val shareSourceUseCase: ShareSourceUseCase
        get() = useCase ?: ShareSourceUseCaseImpl(shareSourceRepository(), this).also {
            useCase = it
            it.bind()
        }

    /** The part's handler of the meeting's conf status changes: its repository. */
    fun getShareSourceController(): ShareSourceRepository = shareSourceRepository()

    fun clear() {
        useCase?.release()
        useCase = null
        repository = null
    }
}
