package us.zoom.feature.shareviewer.di

import us.zoom.feature.shareviewer.usecase.ShareViewerInfoUseCase

/** Hands out the share viewer part's use case. */
interface ShareViewerDiProvider {
    fun useCase(): ShareViewerInfoUseCase
}
