/*
 * Tests a reorder view model made from a fresh ViewModelStore, collecting every list its tab flow
 * emits on the immediate main dispatcher. With no saved order, a load gives a tab bar section and
 * a More section holding fourteen default tabs numbered 1 to 14, without All. A sidebar update
 * sent through the messenger module's listeners triggers a reload, which waits out a one-second
 * busy window after the previous load. Once the store is cleared, later updates produce no lists.
 */
package us.zoom.zimmsg.teamchat.tabreorder

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.belrozo.videobox.ptapp.IMProtos
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.teamchat.tab.model.TabCategory

@RunWith(RobolectricTestRunner::class)
class ReorderTabBarViewModelTest {

    private val store = ViewModelStore()
    private val vm = ViewModelProvider(
        store,
        ViewModelProvider.AndroidViewModelFactory.getInstance(RuntimeEnvironment.getApplication())
    )[ReorderTabBarViewModel::class.java]
    private val lists = mutableListOf<List<TabCategory>>()
    /**
     * The collector runs on Dispatchers.Main.immediate, so emitted lists are added as the main
     * looper is idled.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    init {
        scope.launch { vm.getTabListFlow().collect { lists.add(it) } }
    }

    @After
    fun tearDown() {
        // Cancelling the scope stops the collection, and clearing the store clears the view model.
        scope.cancel()
        store.clear()
    }

    private fun idle(seconds: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    /** The engine tells the team chat's listeners that the sidebar settings changed. */
    private fun engineUpdatesSidebar() {
        // Every UI listener the messenger module holds receives a sidebar option update.
        MessengerModule.getInstance().messengerUIListenerMgr.listeners
            .forEach { it.Notify_SidebarOptionUpdate(IMProtos.SidebarSettingInfoPara.parseFrom(ByteArray(0))) }
    }

    @Test
    fun withNoSavedOrderTheScreenGetsTheDefaultSectionsWithoutAll() {
        vm.getCustomizeTabList()
        idle()

        val sections = lists.single()
        assertEquals(listOf("tabBar", "moreCategory"), sections.map { it.id })
        assertTrue(sections[0].items.isEmpty())
        assertEquals(
            listOf("Mentions", "DMs", "Channels", "Meeting chats", "Shared spaces", "Apps", "Starred",
                "Folders", "Drafts", "Sent", "Bookmarks", "Files", "Reminders", "External"),
            sections[1].items.map { it.tab.tabKey },
        )
        // The orders run from 1 to 14, one for each tab's place in the More section.
        assertEquals((1..14).toList(), sections[1].items.map { it.order })
    }

    @Test
    fun aSidebarUpdateFromTheEngineReloadsTheListUntilTheModelIsCleared() {
        vm.getCustomizeTabList()
        idle()
        engineUpdatesSidebar()
        // A load right after another waits out the busy second first.
        idle(0)
        // At zero seconds the reload has not emitted yet; one second later the second list
        // arrives.
        assertEquals(1, lists.size)
        idle(1)
        assertEquals(2, lists.size)

        idle(1)
        // The store is cleared after the busy second has passed, so the wait is no longer holding
        // back a reload; no list arrives within two seconds, so the cleared model no longer
        // reloads.
        store.clear()
        engineUpdatesSidebar()
        idle(2)
        assertEquals(2, lists.size)
    }
}
