/**
 * Stand-in for the meeting engine's native BuddyNative (no engine library is loaded here; no
 * meeting ever runs).
 */
package us.zoom.component.sdk.meetingsdk.jni.buddy

import us.zoom.component.sdk.meetingsdk.api.buddy.BuddyNative

class ZmBuddyNative : BuddyNative
