/*
 * Robolectric tests for three basic prism parts: the top bar's navigation button, the checkable
 * prism button and the rounded drawable. The top-bar test records listener calls as strings and
 * switches the navigation action between two taps on the same button. The button test counts
 * checked-change reports across toggles and a direct set. The drawable test checks how corner
 * radius is read from the shape model and from the drawable.
 */
package us.zoom.prism

import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.drawable.ZMPrismRoundedDrawable
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class PrismWidgetsTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    @Test
    fun topBarNavigationButtonCallsBackOrCancel() {
        val topBar = ZMPrismDefaultTopBar(context)
        val calls = mutableListOf<String>()
        topBar.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
            override fun onBack() { calls += "back" }
            override fun onCancel() { calls += "cancel" }
        })
        val navigation = topBar.findViewById<ZMPrismButton>(R.id.navigation)!!

        // Before any setNavigationAction, the navigation button reports back.
        navigation.performClick()
        topBar.setNavigationAction(ZMPrismDefaultTopBar.NAVIGATION_CANCEL)
        navigation.performClick()

        assertEquals(listOf("back", "cancel"), calls)
        // The button's content description follows the current action.
        assertEquals("Cancel", navigation.contentDescription)
        topBar.setNavigationAction(ZMPrismDefaultTopBar.NAVIGATION_NONE)
        // NAVIGATION_NONE hides the button with GONE, so it takes no space.
        assertEquals(View.GONE, navigation.visibility)
    }

    @Test
    fun checkableButtonReportsEachChangeOnceAndDescribesItsState() {
        val button = ZMPrismButton(context)
        val changes = mutableListOf<Boolean>()
        // The listener is attached before setCheckable, and setCheckable adds no entry to the
        // list.
        button.setOnCheckedChangeListener { changes += it }
        button.setCheckable(true)

        button.toggle()
        // The button is already checked here, so setting true again reports nothing. That is why
        // the list holds two entries, not three.
        button.isChecked = true
        button.toggle()

        assertEquals(listOf(true, false), changes)
        assertFalse(button.isChecked)
        assertEquals("Not checked", button.stateDescription)
    }

    @Test
    fun roundedDrawableComesOnlyFromAttributesAndKeepsItsCornersWhenTooSmall() {
        // With no attribute set the factory returns null, so a rounded drawable comes from
        // attributes only.
        assertNull(ZMPrismRoundedDrawable.createFromAttributes(context, null, 0, 0))

        val drawable = ZMPrismRoundedDrawable()
        drawable.setCornerRadius(8f)
        val bounds = RectF(0f, 0f, 100f, 100f)
        assertEquals(8f, drawable.shapeAppearanceModel.topLeftCornerSize.getCornerSize(bounds), 0f)

        // Bounds of 10 by 10 are smaller than the radius allows. The radius still reads 8 and is
        // not reduced to fit.
        drawable.bounds = Rect(0, 0, 10, 10)
        assertEquals(8f, drawable.getTopLeftCornerRadius(), 0f)
        assertTrue(drawable.shapeAppearanceModel.isRoundRect(bounds))
    }
}
