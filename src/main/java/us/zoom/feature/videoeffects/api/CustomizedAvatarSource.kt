package us.zoom.feature.videoeffects.api

/** The user's own 3D avatars. */
interface CustomizedAvatarSource
