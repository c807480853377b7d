/*
 * Checks AnnoTextBox as it reacts to the events posted on AnnoToolbarHolder's uiNotify and reports
 * back through the AnnoTextboxCallback installed on that holder. setUp installs Session as the
 * callback and inflates the box in an AppCompat-themed activity. tearDown clears the callback,
 * because the holder is a shared instance. begin() turns on edit mode, restores the text settings
 * and starts an edit at a point, then idles the looper so the posted values take effect. Native
 * graphics mode lets the box measure its text, which the bounds test relies on.
 */
package us.zoom.component.businessline.meeting.feature.annotatetextbox

import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.util.Pair
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.belrozo.annotate.protos.AnnotationProtos
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import us.zoom.feature.annotate.toolbar.AnnoToolbarHolder
import us.zoom.feature.annotate.toolbar.uicallback.AnnoTextboxCallback
import us.zoom.libtools.utils.DensityUtils
import us.zoom.videomeetings.databinding.ZmLayoutAnnoDrawViewBinding
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1080dp-h1920dp")
class AnnoTextBoxTest {

    /** The annotation session's side, as the text box reaches it: records the text it is handed. */
    private class Session : AnnoTextboxCallback {
        /**
         * Every text the box hands over, paired with its info.
         */
        val sent = ArrayList<kotlin.Pair<ShortArray, AnnotationProtos.AnnoTextDataInfo>>()
        /**
         * A test sets this to null to show that the box sends nothing without zoom info.
         */
        var zoom: AnnoTextboxCallback.ZoomInfo? = AnnoTextboxCallback.ZoomInfo(20, 40, 0, 0, 2f, true)
        /**
         * Colour red, size 32 dp, bold, not italic, as the assertions read them back.
         */
        var menu = AnnoTextboxCallback.TextMenuInfo(Color.RED, 32, true, false)
        override fun getTextBounds() = Rect(20, 40, 1020, 1040)
        override fun getZoomInfo() = zoom
        override fun getTextMenuInfo() = menu
        /**
         * Adds one, so a sent font size of dpToPx(32) + 1 proves the size went through this
         * method.
         */
        override fun adjustFontSize(fontSizePx: Int) = fontSizePx + 1
        override fun sendTextData(text: ShortArray, info: AnnotationProtos.AnnoTextDataInfo) {
            sent += text to info
        }
    }

    private val session = Session()
    /**
     * The shared notifier; tests fire events by assigning each event's value.
     */
    private val notify = AnnoToolbarHolder.getInstance().uiNotify!!
    private lateinit var screen: ActivityController<AppCompatActivity>
    private lateinit var box: AnnoTextBox

    @Before
    fun setUp() {
        AnnoToolbarHolder.getInstance().callback = session
        screen = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, so it is in place when the activity is created.
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = screen.setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        box = ZmLayoutAnnoDrawViewBinding.inflate(LayoutInflater.from(activity), parent).annotateTextBox
    }

    @After
    fun tearDown() {
        AnnoToolbarHolder.getInstance().callback = null
        screen.destroy()
    }

    /**
     * Runs everything the main looper has due within the next second.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The session turns edit mode on, restores its text settings and begins an edit at (x, y). */
    private fun begin(x: Int, y: Int) {
        notify.editModelEvent.value = true
        // A null value still counts as an event.
        notify.restoreConfigEvent.value = null
        notify.beginEditingEvent.value = Pair(x, y)
        idle()
    }

    /**
     * The box's position is read from its margins.
     */
    private val margins get() = box.layoutParams as ViewGroup.MarginLayoutParams

    @Test
    fun typedTextIsSentToTheSessionWithItsSettingsAndPositionWhenTheEditEnds() {
        begin(100, 50)
        assertTrue(box.isTextBoxEditing())
        // 120 = 100 + 20 and 90 = 50 + 40: the edit point shifted by the session's left and top
        // offsets.
        assertEquals(120, margins.leftMargin)
        assertEquals(90, margins.topMargin)
        assertTrue(box.typeface.isBold)
        assertEquals(Color.RED, box.currentTextColor)

        box.setText("Hi")
        // A colour change during the edit reaches both the box and the sent info.
        notify.textColorEvent.value = Color.BLUE
        notify.endEditingEvent.value = null
        idle()

        assertFalse(box.isTextBoxEditing())
        assertEquals(Color.BLUE, box.currentTextColor)
        val (text, info) = session.sent.single()
        // The text is sent as UTF-16 code units, one short per char.
        assertEquals(listOf('H'.code.toShort(), 'i'.code.toShort()), text.toList())
        assertEquals("Hi", info.text)
        // (120 - 20 - 0) / 2 and (90 - 40 - 0) / 2 on the shared content.
        assertEquals(50, info.posX)
        assertEquals(25, info.posY)
        assertEquals(DensityUtils.dpToPx(32f) + 1, info.fontSize)
        assertEquals(Color.BLUE, info.textColor)
        assertTrue(info.isBold)
        assertFalse(info.isItalic)
    }

    @Test
    fun outsideEditModeTheBoxStaysHiddenAndSendsNothing() {
        notify.editModelEvent.value = false
        notify.beginEditingEvent.value = Pair(100, 50)
        notify.endEditingEvent.value = null
        idle()
        assertEquals(View.GONE, box.visibility)
        assertTrue(session.sent.isEmpty())
    }

    @Test
    fun emptyTextSendsOneZeroWithDefaultInfoAndNoZoomInfoSendsNothing() {
        begin(100, 50)
        // With empty text, this event sends a single zero short and an empty text field.
        notify.checkTextVisibleEvent.value = null
        idle()
        val (text, info) = session.sent.single()
        assertEquals(listOf<Short>(0), text.toList())
        assertEquals("", info.text)

        // Without zoom info the edit still ends, but the count stays at 1.
        session.zoom = null
        begin(100, 50)
        box.setText("Hi")
        notify.endEditingEvent.value = null
        idle()
        assertFalse(box.isTextBoxEditing())
        assertEquals(1, session.sent.size)
    }

    @Test
    fun aSizeTheBoxDoesNotOfferFallsBackTo24() {
        // 25 is not a size the box offers; this menu is also italic and not bold.
        session.menu = AnnoTextboxCallback.TextMenuInfo(Color.BLUE, 25, false, true)
        begin(100, 50)
        assertEquals(DensityUtils.dpToPx(24f).toFloat(), box.textSize)
        assertTrue(box.typeface.isItalic)
        assertFalse(box.typeface.isBold)
    }

    @Test
    fun theBoxIsKeptInsideTheSessionBoundsWhenPlacedAndWhenDragged() {
        begin(100, 50)
        box.setText("Hello")
        idle()
        // Measured after idling, so the width fits "Hello".
        val width = box.width
        begin(990, 50)
        // Placed past the right edge: moved back by what overruns the bounds' width.
        assertEquals(20 + 990 - (990 + width + 2 * box.paddingLeft - 1000), margins.leftMargin)

        val emptyWidth = box.width
        // A drag far to the right and above the bounds is clamped: left to 1020 minus the width,
        // top to the bounds' top of 40.
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2000f, -500f, 0))
        assertEquals(1020 - emptyWidth, margins.leftMargin)
        assertEquals(40, margins.topMargin)
    }
}
