package us.zoom.share.base.data

/** The kinds of content that can be shared out: where a file comes from, the camera, the screen, a page, a whiteboard. */
enum class CloudFileType {
    Bookmark,
    Box,
    Camera,
    CloudBox,
    CloudDocs,
    CloudDrive,
    CloudSite,
    CloudStorage,
    Dropbox,
    GoogleDrive,
    LocalFile,
    OldWhiteBoard,
    OneDrive,
    Photo,
    PhotoFromFile,
    Screen,
    ScreenShare,
    ScreenWithoutAudio,
    SharePoint,
    Url,
    WebUrl,
    WebWhiteBoard,
}
