/**
 * Stand-in for the meeting engine's native VideoInfoProvider (no engine library is loaded here; no
 * meeting ever runs).
 */
package us.zoom.component.sdk.meetingsdk.jni.video

import us.zoom.component.sdk.meetingsdk.api.video.VideoInfoProvider

class ZmVideoSessionNative : VideoInfoProvider
