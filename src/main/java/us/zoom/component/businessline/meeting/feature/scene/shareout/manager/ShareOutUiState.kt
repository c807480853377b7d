package us.zoom.component.businessline.meeting.feature.scene.shareout.manager

/**
 * The share-out state that the share button shows and toggles: not sharing, or sharing out.
 */
enum class ShareOutUiState {
    Idle,
    Sharing
}
