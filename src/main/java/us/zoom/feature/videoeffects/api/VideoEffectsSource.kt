package us.zoom.feature.videoeffects.api

/** The meeting's video-effects settings as the effects pages read and change them. */
interface VideoEffectsSource
