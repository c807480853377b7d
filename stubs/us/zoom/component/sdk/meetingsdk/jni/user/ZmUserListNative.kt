/**
 * Stand-in for the meeting engine's native ZmUserListApi (no engine library is loaded here; no
 * meeting ever runs).
 */
package us.zoom.component.sdk.meetingsdk.jni.user

import us.zoom.component.sdk.meetingsdk.api.user.ZmUserListApi

class ZmUserListNative : ZmUserListApi
