package us.zoom.feature.shareviewer.api

/** The meeting's side of what the share viewer shows; its users come in with the viewer's use case. */
interface ShareViewerInfoApi
