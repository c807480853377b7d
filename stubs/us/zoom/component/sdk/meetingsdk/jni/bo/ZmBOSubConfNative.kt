/**
 * Stand-in for the meeting engine's native BOSubConf (no engine library is loaded here; no
 * meeting ever runs).
 */
package us.zoom.component.sdk.meetingsdk.jni.bo

import us.zoom.component.sdk.meetingsdk.api.bo.BOSubConf

class ZmBOSubConfNative : BOSubConf
