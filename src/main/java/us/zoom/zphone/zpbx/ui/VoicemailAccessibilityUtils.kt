package us.zoom.zphone.zpbx.ui

import android.widget.TextView

/** What a screen reader says for a voicemail player's views. */
object VoicemailAccessibilityUtils {

    /** The time a duration view shows now (its own description, if it has one). */
    @JvmStatic
    fun getDurationDescription(durationView: TextView): CharSequence =
        durationView.contentDescription ?: durationView.text ?: ""
}
