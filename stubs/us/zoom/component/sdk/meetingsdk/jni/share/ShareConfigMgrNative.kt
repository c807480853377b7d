/**
 * Stand-in for the meeting engine's native ShareConfigMgr (no engine library is loaded here; no
 * meeting ever runs).
 */
package us.zoom.component.sdk.meetingsdk.jni.share

import us.zoom.component.sdk.meetingsdk.api.share.ShareConfigMgr

class ShareConfigMgrNative : ShareConfigMgr
