/**
 * Stand-in for the meeting engine's native WebWbApi (no engine library is loaded here; no
 * meeting ever runs).
 */
package us.zoom.component.sdk.meetingsdk.jni.webwhiteboard

import us.zoom.component.sdk.meetingsdk.api.webwhiteboard.WebWbApi

class ZmWebWbNative : WebWbApi
