/*
 * Builds the share viewer's dependencies lazily as a chain. The data source takes this container
 * as its host, the repository wraps the data source, and the use case wraps the repository. The
 * first useCase() call therefore creates all three once. Host members are forwarded to the given
 * host by delegation.
 */
package us.zoom.feature.shareviewer.di

import us.zoom.feature.datasource.ShareSourceStatusDataSource
import us.zoom.feature.shareviewer.base.ShareViewerHost
import us.zoom.feature.shareviewer.repository.ShareSourceStatusRepository
import us.zoom.feature.shareviewer.usecase.ShareViewerInfoUseCase
import us.zoom.presentmode.common.api.PresentModeProvider

class ShareViewerDiContainer(
        host: ShareViewerHost
) : ShareViewerHost by host, ShareViewerDiProvider {

    companion object {
        private const val TAG = "ShareViewerDiContainer"
    }

    private val sourceDataSource by lazy(LazyThreadSafetyMode.NONE) { ShareSourceStatusDataSource(this) }

    private val repository by lazy(LazyThreadSafetyMode.NONE) { ShareSourceStatusRepository(sourceDataSource) }

    private val useCase by lazy(LazyThreadSafetyMode.NONE) { ShareViewerInfoUseCase(repository) }

    override fun useCase(): ShareViewerInfoUseCase {
        return useCase
    }

    /**
     * This is independent of the chain above and is built on its first call.
     */
    private val presentModeProvider by lazy(LazyThreadSafetyMode.NONE) { PresentModeProvider() }

    override fun presentModeProvider(): PresentModeProvider = presentModeProvider
}
