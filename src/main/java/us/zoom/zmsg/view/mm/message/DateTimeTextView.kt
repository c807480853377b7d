/*
 * Shows a date and a time joined by a comma, and moves the time onto a second line when the joined
 * text does not fit on the first line. setDateTime stores both parts and sets the joined text. The
 * next onMeasure then runs wrapDateTime once, which checks the shown text against the stored parts
 * and measures it with a rebuilt layout.
 */
package us.zoom.zmsg.view.mm.message

import android.content.Context
import android.text.DynamicLayout
import android.text.Layout
import android.util.AttributeSet

import us.zoom.uicommon.widget.view.ZMCommonTextView

/**
 * Two lines will be displayed at most.
 */
internal class DateTimeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZMCommonTextView(context, attrs, defStyleAttr) {

    private companion object {
        /**
         * Copies the paint, width, alignment and spacing of the view's current layout so line
         * breaks can be checked without changing that layout.
         */
        private fun buildLayout(base: CharSequence, layout: Layout): Layout {
            return DynamicLayout.Builder.obtain(base, layout.paint, layout.width)
                .setAlignment(layout.alignment)
                .setLineSpacing(layout.spacingAdd, layout.spacingMultiplier)
                .setIncludePad(true)
                .build()
        }
    }

    private var dateText: CharSequence = ""
    private var timeText: CharSequence = ""
    private var pendingText: CharSequence = ""
    private var laidOut = false

    private fun wrapDateTime() {
        val pendingText = super.getText() ?: return
        if (pendingText.isEmpty()) return
        if (dateText.isEmpty() || timeText.isEmpty()) return
        // Text set by other means since setDateTime clears both parts, so later checks stop at the
        // empty test above.
        if (!pendingText.startsWith(dateText) || !pendingText.endsWith(timeText)) {
            dateText = ""
            timeText = ""
            return
        }
        val lineLayout = buildLayout(pendingText, layout)
        // The whole text fits on the first line, so no wrapping is needed.
        if (lineLayout.getLineVisibleEnd(0) >= pendingText.length) return
        // This setText triggers a new measure, and laidOut (still true) keeps it from wrapping
        // again.
        setText("$dateText\n$timeText")
    }

    fun setDateTime(date: CharSequence, time: CharSequence) {
        laidOut = false
        dateText = date
        timeText = time
        setText("$date, $time")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // laidOut is cleared only by setDateTime, so wrapping runs once for each date and time
        // pair.
        if (laidOut) return
        laidOut = true
        wrapDateTime()
    }

}
