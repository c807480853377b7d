package us.zoom.feature.videoeffects.api

/** The meeting's virtual backgrounds. */
interface VirtualBackgroundSource
