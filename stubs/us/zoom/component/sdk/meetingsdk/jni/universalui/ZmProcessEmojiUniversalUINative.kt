/**
 * Stand-in for the meeting engine's native ProcessEmojiUI (no engine library is loaded here; no
 * meeting ever runs).
 */
package us.zoom.component.sdk.meetingsdk.jni.universalui

import us.zoom.component.sdk.meetingsdk.api.universalui.ProcessEmojiUI

class ZmProcessEmojiUniversalUINative : ProcessEmojiUI
