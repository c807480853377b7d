package us.zoom.feature.shareviewer.di

import us.zoom.feature.shareviewer.usecase.ShareViewerInfoUseCase
import us.zoom.presentmode.common.api.PresentModeProvider

/** Hands out the share viewer part's use case and the present mode that draws the shared screen. */
interface ShareViewerDiProvider {
    fun useCase(): ShareViewerInfoUseCase
    fun presentModeProvider(): PresentModeProvider
}
