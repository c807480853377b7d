package us.zoom.feature.shareviewer.usecase

import us.zoom.feature.shareviewer.repository.ShareSourceStatusRepository

/** What the share viewer shows; its members come in with their callers. */
class ShareViewerInfoUseCase(private val repository: ShareSourceStatusRepository)
