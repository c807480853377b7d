package us.zoom.feature.shareviewer.repository

import us.zoom.feature.datasource.ShareSourceStatusDataSource

/** The share sources' status for the viewer's use case. */
class ShareSourceStatusRepository(private val dataSource: ShareSourceStatusDataSource)
