package us.zoom.zimmsg.model

import us.zoom.uicommon.track.TrackConfig

/**
 * The tracking of a team chat page, named by its [IMPage].
 */
class IMTrackConfig(page: IMPage) : TrackConfig(page.pageName)
