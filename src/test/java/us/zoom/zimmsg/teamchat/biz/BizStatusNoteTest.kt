/*
 * Checks BizStatusNote, the status note on the team chat page, against a stub ZoomMessenger that
 * reports the signature "Busy" and records each signature set. The init block sets up in order:
 * sign in the stub, attach IMStatusNoteViewModel to the messenger instance, add the host page, add
 * the note as a child fragment, then bind the note to the host and its binding. The tests then
 * drive the view model and check the menu dialog, the signature saved and the state of the note
 * banner's ViewStub. tearDown detaches the view model and signs out.
 */
package us.zoom.zimmsg.teamchat.biz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.adapter.ActivityListAdapter
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmImTeamChatBinding
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.teamchat.viewmodel.IMStatusNoteViewModel
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.SimpleContextMenuDialog

/** The team chat page the status note sits on. */
class StatusNoteHost : Fragment() {
    /**
     * Null until onCreateView runs, and set there from the inflated layout.
     */
    var binding: ZmImTeamChatBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZmImTeamChatBinding.inflate(inflater, container, false).also { binding = it }.root
}

@RunWith(RobolectricTestRunner::class)
class BizStatusNoteTest {

    /**
     * Each value passed to setUserSignature, in call order.
     */
    private val saved = mutableListOf<String?>()
    private val engine = object : ZoomMessenger() {
        override fun getMyself() = object : ZoomBuddy("me", "Me") {
            override fun getSignature() = "Busy"
        }

        override fun isConnectionGood() = true

        override fun setUserSignature(signature: String?): String? {
            saved.add(signature)
            return "req"
        }
    }

    private val inst = MessengerModule.getInstance()
    private val vm = IMStatusNoteViewModel()
    private val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
    private val host = StatusNoteHost()

    init {
        ZoomMessenger.setSignedIn(engine)
        // The view model is attached to the instance before the note is built on it.
        vm.attach(inst)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val note = BizStatusNote(vm)
        // The note has no view of its own, so it is added by tag only, as a child of the host.
        host.childFragmentManager.beginTransaction().add(note, "statusNote").commitNow()
        // Binding needs the host's binding, which exists only after the host's commitNow above.
        note.initStatusNote(host, host.binding)
        ShadowLooper.idleMainLooper()
    }

    @After
    fun tearDown() {
        // Undoes the attach in init.
        vm.detach(inst)
        ZoomMessenger.setSignedIn(null)
    }

    private fun shownMenus(): List<SimpleContextMenuDialog> {
        // Idling first lets a dialog posted by the view model be added before the child fragments
        // are read.
        ShadowLooper.idleMainLooper()
        return host.childFragmentManager.fragments.filterIsInstance<SimpleContextMenuDialog>()
    }

    @Test
    fun theNoteMenuOpensAsADialogAndClearingItClearsThePersonalNote() {
        // Loading the items shows exactly one menu dialog, whose rows carry the actions 0, 1 and 2
        // in that order.
        vm.loadMenuItems()
        val rows: RecyclerView = shownMenus().single().requireView().findViewById(R.id.menu_list)
        val adapter = rows.adapter as ActivityListAdapter<*>
        assertEquals(listOf(0, 1, 2), (0 until adapter.itemCount).map { adapter.getItem(it)!!.action })

        // Measuring with 0, that is unspecified, and laying out creates the row view holders so a
        // row can be clicked.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // The row at position 2 clears the note, which sends an empty signature to the engine
        // once.
        assertEquals(listOf<String?>(""), saved)
    }

    @Test
    fun withoutNotificationSettingsTheNoteBannerIsNeverInflated() {
        // The stub engine here offers no notification settings to the view model.
        vm.refreshPersonalNoteAlert()
        ShadowLooper.idleMainLooper()
        // A ViewStub leaves its parent once it inflates, so a parent that is still set shows the
        // banner was never inflated.
        assertNotNull(host.binding!!.personalNoteViewStub.parent)
        assertTrue(host.requireView().findViewById<View>(R.id.tv_personalNote) == null)
    }
}
