/*
 * Lets the user choose a duration as hours, minutes and seconds on three number pickers, and
 * returns it as a triple or in milliseconds. Each constructor inflates the same layout, finds the
 * pickers and their labels, sets the picker ranges starting at zero, and posts the accessibility
 * setup for the three labels. The shared delegate reads the current picker values whenever a
 * label's node is initialized, so the spoken text follows the selection. setTime fills the pickers
 * from a colon-separated string.
 */
package us.zoom.zphone.zpbx.ui.billing.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import us.zoom.videomeetings.R

class BillingHoursTimePicker: LinearLayout {

    private val hourPicker: NumberPicker
    private val minutePicker: NumberPicker
    private val secondPicker: NumberPicker

    private val hourText: TextView
    private val minuteText: TextView
    private val secondText: TextView

    private val accessibilityDelegate: TimeAccessibilityDelegate

    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_billing_hours_time_picker, this, true)
        hourPicker = findViewById(R.id.np_hour)
        minutePicker = findViewById(R.id.np_minute)
        secondPicker = findViewById(R.id.np_second)

        hourText = findViewById(R.id.tvHour)
        minuteText = findViewById(R.id.tvMinute)
        secondText = findViewById<TextView>(R.id.tvSecond)

        configurePickers()

        // The setup is posted rather than run here because accessibilityDelegate is only assigned
        // two lines later.
        scheduleAccessibilitySetup()

        accessibilityDelegate = TimeAccessibilityDelegate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_billing_hours_time_picker, this, true)
        hourPicker = findViewById(R.id.np_hour)
        minutePicker = findViewById(R.id.np_minute)
        secondPicker = findViewById(R.id.np_second)

        hourText = findViewById(R.id.tvHour)
        minuteText = findViewById(R.id.tvMinute)
        secondText = findViewById<TextView>(R.id.tvSecond)

        configurePickers()

        scheduleAccessibilitySetup()

        accessibilityDelegate = TimeAccessibilityDelegate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_billing_hours_time_picker, this, true)
        hourPicker = findViewById(R.id.np_hour)
        minutePicker = findViewById(R.id.np_minute)
        secondPicker = findViewById(R.id.np_second)

        hourText = findViewById(R.id.tvHour)
        minuteText = findViewById(R.id.tvMinute)
        secondText = findViewById<TextView>(R.id.tvSecond)

        configurePickers()

        scheduleAccessibilitySetup()

        accessibilityDelegate = TimeAccessibilityDelegate()
    }

    private fun configurePickers() {
        // Hours run 0 to 23, and minutes and seconds run 0 to 59. The largest duration is
        // therefore 23:59:59, which getSelectedTimeMill returns as 86,399,000.
        hourPicker.minValue = 0
        hourPicker.maxValue = 23
        minutePicker.minValue = 0
        minutePicker.maxValue = 59
        secondPicker.minValue = 0
        secondPicker.maxValue = 59

        hourPicker.value = 0
        minutePicker.value = 0
        secondPicker.value = 0
    }

    private fun scheduleAccessibilitySetup() {
        // The posted block runs after the constructor has returned, so by then
        // accessibilityDelegate is assigned and the block reads the delegate, not an unset field.
        post {
            ViewCompat.setAccessibilityDelegate(hourText, accessibilityDelegate)
            ViewCompat.setAccessibilityDelegate(minuteText, accessibilityDelegate)
            ViewCompat.setAccessibilityDelegate(secondText, accessibilityDelegate)
        }
    }

    fun setTime(strTime: String?) {
        if (strTime.isNullOrEmpty()) return
        // Non-numeric parts become 0. "5:30" sets minutes 5 and seconds 30 and leaves the hour
        // picker unchanged. "1:02:03" sets 1, 2 and 3. Strings with one part or more than three
        // parts change nothing.
        val values = strTime.split(":").map { it.toIntOrNull() ?:0 }
        when(values.size) {
            2 -> {
                minutePicker.value = values[0]
                secondPicker.value = values[1]
            }

            3 -> {
                hourPicker.value = values[0]
                minutePicker.value = values[1]
                secondPicker.value = values[2]
            }

            else -> {

            }
        }
    }

    /**
     * Values come back in the order hour, minute, second.
     */
    fun getSelectedTimeHMS(): Triple<Int, Int, Int> {
        return Triple(hourPicker.value, minutePicker.value, secondPicker.value)
    }

    fun getSelectedTimeMill(): Long {
        val hour = hourPicker.value
        val minute = minutePicker.value
        val second = secondPicker.value
        // Example: 1:02:03 gives (3600 + 120 + 3) * 1000 = 3,723,000.
        return (hour * 3600L + minute * 60L + second) * 1000L
    }

    private inner class TimeAccessibilityDelegate: AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Matching on the host id lets one delegate serve all three labels. Any other id keeps
            // the default node text. The text is the picker value followed by the unit string and
            // the selected string.
            when(host.id) {
                R.id.tvHour -> {
                    info.text = (hourPicker.value.toString() + " " + context.getString(R.string.zm_sip_accessbility_hours_913572) + " " + context.getString(R.string.zm_msg_selected_292937))
                }

                R.id.tvMinute -> {
                    info.text = (minutePicker.value.toString() + " " + context.getString(R.string.zm_sip_accessbility_minute_67408) + " " + context.getString(R.string.zm_msg_selected_292937))
                }

                R.id.tvSecond -> {
                    info.text = (secondPicker.value.toString() + " " + context.getString(R.string.zm_sip_accessbility_second_67408) + " " + context.getString(R.string.zm_msg_selected_292937))
                }
            }
        }
    }
}
