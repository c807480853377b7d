package us.zoom.component.businessline.meeting.feature.scene.shareviewer.provider

import us.zoom.component.businessline.meeting.feature.scene.shareviewer.sink.WallpaperSink

/** The present-mode viewer's info: the sink that loads the presenter layout's wallpaper. */
class PresentModeInfoProvider(val wallpaperSink: WallpaperSink)
