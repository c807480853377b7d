package us.zoom.feature.shareout.data

/**
 * A request from the share-out part to the meeting screen's share UI: show or dismiss the share
 * sheet, open a picker or selector, open a url or the web whiteboard, dismiss what the share
 * opened, or the blocked-share alert with its tag (ShareUIControllerImpl.dispatchAction).
 */
sealed class ShareOutAlert {
    object ShareSheetAlert : ShareOutAlert()
    object DismissShareSheetAlert : ShareOutAlert()
    object NativePhotoPickerAlert : ShareOutAlert()
    object NativePhotoPickerFromFileAlert : ShareOutAlert()
    object FilePickerAlert : ShareOutAlert()
    class OpenUrlAlert(val url: String) : ShareOutAlert()
    object BookmarkSelectorAlert : ShareOutAlert()
    object UrlSelectorAlert : ShareOutAlert()
    object WebWhiteBoardAlert : ShareOutAlert()
    object DismissRelativeAlert : ShareOutAlert()
    class ShareOutBlockedAlertTagAlert(val tag: String) : ShareOutAlert()
}
