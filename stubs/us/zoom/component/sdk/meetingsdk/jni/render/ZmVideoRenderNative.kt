/**
 * Stand-in for the meeting engine's native VideoRenderNative (no engine library is loaded here; no
 * meeting ever runs).
 */
package us.zoom.component.sdk.meetingsdk.jni.render

import us.zoom.component.sdk.meetingsdk.api.render.VideoRenderNative

class ZmVideoRenderNative : VideoRenderNative
