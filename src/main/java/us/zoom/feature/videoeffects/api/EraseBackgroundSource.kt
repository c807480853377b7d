package us.zoom.feature.videoeffects.api

/** The meeting's background erasing. */
interface EraseBackgroundSource
