package us.zoom.feature.videoeffects.api

/** The meeting's avatars. */
interface AvatarSource
