/*
 * Places the multitasking page in a fake container and checks that the page sizes its root view
 * from the container's display config for each state it is told about. The container is handed
 * over through setCallback before the commit, so the page can report its start and take the
 * container's current state. Hidden and null states leave the size as it is. After
 * setCallback(null), no state change reaches the view.
 */
package us.zoom.aicplus.conf.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import us.zoom.uicommon.interfaces.IMultitaskingContainer
import us.zoom.uicommon.model.ZmMultitaskingContainerStateEnum
import us.zoom.uicommon.model.ZmMultitaskingContainerStateEnum.FULL_SCREEN
import us.zoom.uicommon.model.ZmMultitaskingContainerStateEnum.HALF_SCREEN
import us.zoom.uicommon.model.ZmMultitaskingContainerStateEnum.HIDDEN
import us.zoom.videomeetings.R

/** The meeting's AI Companion multitasking page follows the state of the container holding it. */
@RunWith(RobolectricTestRunner::class)
class AicPlusMultiTaskFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * The fake container counts start reports and answers 900 px for full screen and 400 px for
     * every other state.
     */
    private class Container(var state: ZmMultitaskingContainerStateEnum) : IMultitaskingContainer {
        var starts = 0
        override fun onFragmentStarted() { starts++ }
        override fun getContainerState() = state
        override fun getDisplayConfig(state: ZmMultitaskingContainerStateEnum) = if (state == FULL_SCREEN) 900 else 400
    }

    @Test
    fun startingInAContainerTakesItsStateAndLaterStatesResizeThePage() {
        val page = AicPlusMultiTaskFragment()
        val container = Container(FULL_SCREEN)
        // Set before commitNow, because the start report and the first sizing are expected as soon
        // as the commit returns.
        page.setCallback(container)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        assertEquals(1, container.starts)
        val view = page.requireView()
        // FULL_SCREEN maps to 900 through getDisplayConfig, so this height shows the page read the
        // container's state at start.
        assertEquals(900, view.layoutParams.height)
        assertEquals(View.GONE, view.findViewById<View>(R.id.zm_unite_common_title_bar_fl).visibility)
        // The top bar title comes from onGetTopbarView, while the page's own title bar stays
        // hidden.
        assertEquals("Ai companion", page.onGetTopbarView(activity).topBarTitle)

        // HALF_SCREEN maps to 400 in the fake, so the height drops from 900 to 400.
        page.notifyContainerStateChanged(HALF_SCREEN)
        assertEquals(400, view.layoutParams.height)
        // hidden, or no state: the page keeps its size
        page.notifyContainerStateChanged(HIDDEN)
        page.notifyContainerStateChanged(null)
        assertEquals(400, view.layoutParams.height)

        // let go by the container, a state change does nothing
        page.setCallback(null)
        page.notifyContainerStateChanged(FULL_SCREEN)
        assertEquals(400, view.layoutParams.height)
    }
}
