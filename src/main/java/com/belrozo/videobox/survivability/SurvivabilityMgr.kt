/*
 * Tracks whether the app is in disaster (survivability) mode and shows the related tips.
 * setDisasterMode changes the flag: on a real change it first replays a positive login result
 * stored by setLoginResult, then notifies the registered listeners. Both tip helpers build their
 * clickable text through buildTipView.
 */
package com.belrozo.videobox.survivability

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import com.belrozo.videobox.ptapp.PTUI
import com.belrozo.videobox.ptapp.ZmPTApp
import java.util.regex.Pattern
import us.zoom.annotation.DebugProperty
import us.zoom.libtools.utils.DensityUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.videomeetings.R

object SurvivabilityMgr {
    // Login result meaning that no login result is pending
    const val NO_LOGIN_RESULT = -1L
    /**
     * This is the replay threshold: only results above zero are passed on, so both this value and
     * NO_LOGIN_RESULT mean there is nothing to replay.
     */
    const val DEFAULT_LOGIN_RESULT = 0L
    private const val TIP_SHEET_TAG = "survivabilityBottomSheetTip"


    private var isDisasterMode: Boolean = false

    private val listeners = mutableListOf<DisasterModeListener>()

    // Pending login result, replayed once disaster mode is entered
    private var pendingLoginResult: Long = NO_LOGIN_RESULT

    interface DisasterModeListener {
        fun onDisasterModeChanged(inDisasterMode: Boolean)
    }

    // Debug property to track disaster mode state
    @DebugProperty("isInDisasterMode")
    @JvmStatic
    fun isInDisasterMode(): Boolean = isDisasterMode

    // Sets disaster mode and notifies listeners on change
    @JvmStatic
    fun setDisasterMode(inDisasterMode: Boolean) {
        // Repeating the current value is a no-op, so the login replay and the listener calls
        // happen only on an actual transition.
        if (isDisasterMode == inDisasterMode) return

        isDisasterMode = inDisasterMode
        // Example: after setLoginResult(5), switching to true calls fakeLoginForDisasterMode(5).
        // The value is not cleared, so a later false-to-true switch replays it again.
        if (inDisasterMode && pendingLoginResult > DEFAULT_LOGIN_RESULT) {
            // If we get disaster mode and have pending login result, trigger login after disaster mode is set to true
            PTUI.getInstance().fakeLoginForDisasterMode(pendingLoginResult)
        }
        // Listeners run after the replay, in registration order, and receive the new value.
        listeners.forEach {
            it.onDisasterModeChanged(inDisasterMode)
        }
    }

    @JvmStatic
    fun setLoginResult(loginResult: Long) {
        // Only stores the value; nothing is replayed until the next switch into disaster mode,
        // even if the mode is already on.
        pendingLoginResult = loginResult
    }

    @JvmStatic
    fun addListener(listener: DisasterModeListener) {
        // Duplicate registrations, compared by equals, are ignored, so each listener is notified
        // once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    @JvmStatic
    fun removeListener(listener: DisasterModeListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun showTipSheet(activity: ZMActivity?) {
        if (activity == null) {
            return
        }
        // Each call creates and shows a new sheet under the same tag.
        SurvivabilityBottomSheetTip().show(activity.getSupportFragmentManager(), TIP_SHEET_TAG)
    }

    @JvmStatic
    fun showMeetingTip(activity: ZMActivity?) {
        if (activity == null) {
            return
        }

        // The dialog text is the meeting tip, then a comma separator, then the clickable
        // learn-more description.
        val meetingTip = SpannableStringBuilder().append(
            activity.getString(
                R.string.zm_survivability_meeting_tip_753659
            )
        ).append(", ")

        val link = ZmPTApp.getInstance().commonApp.survivabilityModeLearnMoreLink
        meetingTip.append(buildTipView(activity, link))

        DialogUtils.showDialog(activity, meetingTip)
    }

    fun buildTipView(activity: Activity, learnMoreUrl: String): CharSequence {
        val linkText = activity.getString(R.string.zm_survivability_meeting_tip_learn_more_753659)
        val learnMoreTip =
            activity.getString(R.string.zm_survivability_meeting_tip_learn_more_description_753659)
        val spannable = SpannableStringBuilder(learnMoreTip)
        applyClickableSpans(
            spannable,
            learnMoreTip,
            linkText,
            activity.getColor(R.color.text_text_primary)
        ) {
            // With an empty URL the span is still clickable but does nothing when tapped.
            if (!TextUtils.isEmpty(learnMoreUrl)) {
                DensityUtils.openUrl(activity, learnMoreUrl)
            }
        }
        return spannable
    }

    /**
     * Apply clickable spans to specific substrings in a SpannableString
     */
    private fun applyClickableSpans(
        spannableString: SpannableStringBuilder,
        fullText: String,
        targetText: String,
        linkColor: Int,
        onClick: () -> Unit
    ) {
        // The link phrase is compiled as a regular expression, not matched literally. Every match
        // gets its own span, and if nothing matches the text stays plain.
        val pattern = Pattern.compile(targetText)
        val matcher = pattern.matcher(fullText)

        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()

            spannableString.setSpan(
                TipClickableSpan(onClick, linkColor),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    class TipClickableSpan(private val onClickAction: () -> Unit, private val color: Int) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            onClickAction()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false  // Remove underline
            ds.color = color  // Set link color
        }
    }
}
