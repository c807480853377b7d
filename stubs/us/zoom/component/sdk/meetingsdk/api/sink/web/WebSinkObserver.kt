/**
 * Stand-in for the meeting engine's API (no engine runs here): the events the engine's WebSinkObserver sink
 * passes on to its observers; an observer overrides the ones it needs. With no engine, none ever
 * fires.
 */
package us.zoom.component.sdk.meetingsdk.api.sink.web


interface WebSinkObserver {
    fun onGalleryPlusWallpaperDownloadStatus(wallpagerID: String, status: Int) {}

    fun onGalleryPlusWallpaperThumbDownloadStatus(wallpagerID: String, status: Int) {}

    fun onPresenterLayoutWallpaperDownloadStatus(wallpagerID: String, type: Int, status: Int) {}
}
