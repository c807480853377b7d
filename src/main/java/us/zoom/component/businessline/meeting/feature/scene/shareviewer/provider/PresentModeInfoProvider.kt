package us.zoom.component.businessline.meeting.feature.scene.shareviewer.provider

import us.zoom.component.businessline.meeting.feature.scene.shareviewer.sink.WallpaperSink

/** The present-mode viewer's info, made over the sink that loads the presenter layout's wallpaper. */
class PresentModeInfoProvider(@Suppress("UNUSED_PARAMETER") wallpaperSink: WallpaperSink)
