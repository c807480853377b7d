package us.zoom.component.businessline.meeting.feature.scene.shareviewer.controller

/** Told when the meeting's wallpaper is loaded: its id and the file it was saved to. */
interface WallpaperSinkListener {
    fun onWallpaperLoaded(wallpaperId: String, path: String)
}
