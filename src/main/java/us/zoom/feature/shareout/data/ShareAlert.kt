package us.zoom.feature.shareout.data

/**
 * An alert about sharing (share blocked, disabled, failed to start, ...) that the share-out part
 * asks the meeting screen to show. Its kinds come in with the share-out part.
 */
sealed class ShareAlert
