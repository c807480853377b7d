package us.zoom.component.sdk.meetingsdk.jni.render

import us.zoom.component.sdk.meetingsdk.api.render.VideoRenderNative

/**
 * Stand-in for the meeting engine's native VideoRenderNative (no engine library is loaded here; no
 * meeting ever runs).
 */
class ZmVideoRenderNative : VideoRenderNative
