/*
 * Robolectric tests for ZmCNoteFloatEntrance, which adds a FloatingWindowView through the
 * WindowManager when the process is in front and overlays are allowed. The shown windows and their
 * LayoutParams are read back from ShadowWindowManagerImpl. `setUp` sets the app context and grants
 * the overlay permission. `tearDown` hides the window with `isEndMeeting = true` and marks the
 * process as in the background, so the object-level state does not carry into the next test. The
 * tests cover showing at most once, remembering a dragged position across hide and show,
 * forgetting it at meeting end, and the permission and front-state checks.
 */
package us.zoom.clinical.notes.floatview

import android.content.Context
import android.view.View
import android.view.WindowManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import us.zoom.core.helper.AppContextHelper
import us.zoom.libtools.utils.DensityUtils
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmCNoteFloatEntranceTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * Read fresh on every access, so it always reflects the windows currently added.
     */
    private val shownWindows: List<View>
        get() = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views

    /**
     * `single()` makes any read fail unless exactly one window is shown.
     */
    private val shownParams: WindowManager.LayoutParams
        get() = shownWindows.single().layoutParams as WindowManager.LayoutParams

    @Before
    fun setUp() {
        AppContextHelper.setContext(context)
        ShadowSettings.setCanDrawOverlays(true)
    }

    @After
    fun tearDown() {
        ZmCNoteFloatEntrance.hideFloatingUI(isEndMeeting = true)
        ZmCNoteFloatEntrance.onProcessFrontState(false)
    }

    @Test
    fun inFrontTheFloatWindowShowsOnceAtItsDefaultPlaceAndReopensWhereItWasLeft() {
        // In front while the hybrid (a stand-in) is not running: no window.
        ZmCNoteFloatEntrance.onProcessFrontState(true)
        assertTrue(ZmCNoteFloatEntrance.isProcessFrontState())
        assertTrue(shownWindows.isEmpty())

        ZmCNoteFloatEntrance.tryShowFloatView()
        // The second call must not add a second window.
        ZmCNoteFloatEntrance.tryShowFloatView()
        assertEquals(1, shownWindows.size)
        assertTrue(shownWindows.single() is FloatingWindowView)
        assertTrue(shownWindows.single().findViewById<View>(R.id.cardview) != null)
        assertEquals(0, shownParams.x)
        // The default y is the display height less 250dp; for example, a 1920px display at density
        // 2.0 gives 1920 - 500 = 1420.
        assertEquals(DensityUtils.getDisplayHeight(context) - DensityUtils.dip2px(250f), shownParams.y)
        // FLAG_LAYOUT_NO_LIMITS is clear, so the window stays within the screen bounds.
        assertEquals(0, shownParams.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // The user drags it; hidden and shown again, it comes back where it was.
        shownParams.x = 40
        shownParams.y = 300
        // Hiding without `isEndMeeting` keeps the dragged position for the next show.
        ZmCNoteFloatEntrance.hideFloatingUI()
        assertTrue(shownWindows.isEmpty())
        ZmCNoteFloatEntrance.tryShowFloatView()
        assertEquals(40, shownParams.x)
        assertEquals(300, shownParams.y)

        // The meeting's end forgets the place.
        ZmCNoteFloatEntrance.hideFloatingUI(isEndMeeting = true)
        // After the meeting-end hide, x is back at its default of 0.
        ZmCNoteFloatEntrance.tryShowFloatView()
        assertEquals(0, shownParams.x)
    }

    @Test
    fun noWindowWithoutTheOverlayPermissionOrInTheBackground() {
        ZmCNoteFloatEntrance.onProcessFrontState(true)
        // The permission is revoked after the front state is set, so only the overlay check blocks
        // the window.
        ShadowSettings.setCanDrawOverlays(false)
        ZmCNoteFloatEntrance.tryShowFloatView()
        assertTrue(shownWindows.isEmpty())

        ShadowSettings.setCanDrawOverlays(true)
        ZmCNoteFloatEntrance.tryShowFloatView()
        assertEquals(1, shownWindows.size)
        // Going to the background takes the window away, and it does not come back there.
        ZmCNoteFloatEntrance.onProcessFrontState(false)
        // Moving to the background removes the window, and `tryShowFloatView` does nothing while
        // in the background.
        assertTrue(shownWindows.isEmpty())
        ZmCNoteFloatEntrance.tryShowFloatView()
        assertTrue(shownWindows.isEmpty())
    }
}
