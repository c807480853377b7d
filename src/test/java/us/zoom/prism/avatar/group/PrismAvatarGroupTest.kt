package us.zoom.prism.avatar.group

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrismAvatarGroupTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    /** An avatar that notes the side of each square it is drawn in. */
    private class Recorded(private val drawn: MutableList<String>, private val name: String) : AvatarItem, BubbleAvatarItem {
        override fun createDrawable(context: Context): Drawable = object : ColorDrawable(Color.RED) {
            override fun draw(canvas: Canvas) {
                drawn += "$name ${bounds.width()}"
                super.draw(canvas)
            }
        }
    }

    @Test
    fun bubbleViewDrawsTheFirstThreeAvatarsInFallingBubbles() {
        val drawn = mutableListOf<String>()
        val view = ZMPrismAvatarBubbleView(context)
        view.setAvatarBubbleSize(ZMPrismAvatarBubbleView.SIZE_LARGE)

        view.setAvatars(listOf("a", "b", "c", "d").map { Recorded(drawn, it) })

        // 40dp at density 1: bubbles of 0.56, 0.44 and 0.36 of the side.
        assertEquals(listOf("a 22", "b 17", "c 14"), drawn)
    }

    @Test
    fun rowViewShowsFourAvatarsAndTheTotalWhenTheyDoNotAllFit() {
        val drawn = mutableListOf<String>()
        val view = ZMPrismAvatarRowView(context)

        view.setAvatarsWithTotal(listOf("a", "b", "c", "d", "e", "f").map { Recorded(drawn, it) }, 6)
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        assertEquals(listOf("a 24", "b 24", "c 24", "d 24"), drawn)
        // Four 24px avatars and a pill at least 24px wide, each of the four overlapped by 6px.
        assertEquals(24, view.measuredHeight)
        val pill = ZMPrismAvatarRowView.CountDrawable(context, DefaultRowSize, "6").intrinsicWidth
        assertEquals(4 * 24 + pill - 4 * 6, view.measuredWidth)
    }
}
