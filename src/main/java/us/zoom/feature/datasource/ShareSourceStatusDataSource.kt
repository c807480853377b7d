package us.zoom.feature.datasource

import us.zoom.feature.shareviewer.base.ShareViewerHost

/** The share sources' status as the viewer reads it from the meeting, over its host. */
class ShareSourceStatusDataSource(private val host: ShareViewerHost)
