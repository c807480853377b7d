package us.zoom.feature.shareviewer.state

/** The share viewer part's UI state; what it holds comes in with its readers. */
class ShareViewerUiState
