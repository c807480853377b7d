package us.zoom.share.base.data

/** The kinds of content that can be shared out: where a file comes from, the camera, the screen, a page, a whiteboard. */
sealed class CloudFileType {
    data object Bookmark : CloudFileType()
    data object Box : CloudFileType()
    data object Camera : CloudFileType()
    data object Dropbox : CloudFileType()
    data object GoogleDrive : CloudFileType()
    data object LocalFile : CloudFileType()
    data object OldWhiteBoard : CloudFileType()
    data object OneDrive : CloudFileType()
    data object Photo : CloudFileType()
    data object PhotoFromFile : CloudFileType()
    data object Screen : CloudFileType()
    data object ScreenShare : CloudFileType()
    data object ScreenWithoutAudio : CloudFileType()
    data object SharePoint : CloudFileType()
    data object Url : CloudFileType()
    data object WebUrl : CloudFileType()
    data object WebWhiteBoard : CloudFileType()
}
