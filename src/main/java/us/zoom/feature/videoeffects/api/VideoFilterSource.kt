package us.zoom.feature.videoeffects.api

/** The meeting's video filters. */
interface VideoFilterSource
