/*
 * Drives the create-group view model through the messenger's listener manager and records every
 * ChatAlert it emits on its reactions flow. The collector is launched before attach, so alerts
 * emitted after attach are not missed. Each engineAnswers call fires onGroupAction on all
 * registered listeners and then drains the main looper, so alerts posted there are in got before
 * the assertions run. The tests cover the success path (dismiss, then jump), the failure toasts,
 * answers that only close the dialog, and a detached model that hears nothing.
 */
package us.zoom.zimmsg.teamchat.viewmodel

import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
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
import org.robolectric.shadows.ShadowLooper
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.dataflow.ChatAlert
import us.zoom.zmsg.dataflow.CommJumpAction
import us.zoom.zmsg.model.GroupAction

@RunWith(RobolectricTestRunner::class)
class IMCreateGroupViewModelTest {

    private val inst = MessengerModule.getInstance()
    private val vm = IMCreateGroupViewModel()
    private val got = mutableListOf<ChatAlert>()
    /**
     * Immediate main dispatch starts the collector inside launch when already on the main thread,
     * so the subscription exists before attach in init.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    init {
        scope.launch { vm.reactions.collect { got.add(it) } }
        vm.attach(inst)
    }

    @After
    fun tearDown() {
        // Detaching keeps events that later tests send through the listener manager from reaching
        // this model. Cancelling the scope stops the collector.
        vm.detach(inst)
        scope.cancel()
    }

    /** The engine's answer to a group request, delivered to the team chat's listeners. */
    private fun engineAnswers(result: Int, actionType: Int = 0, groupId: String? = "g1", maxAllowed: Int = 0, reqId: String? = null) {
        // Only actionType, groupId, maxAllowed and reqId vary. The default groupId "g1" is the id
        // the success test expects on the jump.
        val action = GroupAction(actionType, 0, groupId, null, null, maxAllowed, reqId)
        inst.messengerUIListenerMgr.listeners.forEach { it.onGroupAction(result, action, null, inst) }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aCreatedGroupClosesTheWaitingDialogAndOpensTheGroup() {
        engineAnswers(0)

        // Order matters: index 0 must close the waiting dialog and index 1 must open the group
        // chat.
        assertEquals(IMCreateGroupViewModel.WAITING_DIALOG_TAG, (got[0] as ChatAlert.DismissDialog).tag)
        val jump = got[1] as ChatAlert.Jump
        assertEquals(CommJumpAction.GroupChat, jump.action)
        assertEquals("g1", jump.id)
        assertTrue(got.all { it.canRunInBackground() })
    }

    @Test
    fun failuresShowTheirMessageAndOtherAnswersOnlyCloseTheDialog() {
        val context = RuntimeEnvironment.getApplication()
        // Three failures give three messages. Result 8 gives the too-many-buddies text. Result 40
        // with maxAllowed 5 gives the max-allowed text formatted with 5. Result 40 with maxAllowed
        // 0 falls back to the generic failure formatted with 40.
        engineAnswers(8)
        engineAnswers(40, maxAllowed = 5)
        engineAnswers(40)
        assertEquals(
            listOf(
                context.getString(R.string.zm_mm_msg_make_group_failed_too_many_buddies_59554),
                context.getString(R.string.zm_mm_msg_max_allowed_buddies_50731, 5),
                context.getString(R.string.zm_mm_msg_make_group_failed_59554, 40),
            ),
            got.filterIsInstance<ChatAlert.ShowToast>().map { it.message.toString() },
        )

        got.clear()
        // A success for a different reqId and a success with actionType 1 together yield one alert
        // in total, a DismissDialog, and no Jump.
        engineAnswers(0, reqId = "another request")
        engineAnswers(0, actionType = 1)
        assertEquals(1, got.size)
        assertTrue(got[0] is ChatAlert.DismissDialog)
    }

    @Test
    fun withoutAMessengerThePickersResultMakesNoGroupAndADetachedModelHearsNothing() {
        val data = Intent().putStringArrayListExtra("selectedContacts", arrayListOf("a@x"))
        // Request code 99, RESULT_OK and one selected contact. With no messenger signed in, no
        // alert is emitted.
        vm.onActivityResult(99, Activity.RESULT_OK, data)
        ShadowLooper.idleMainLooper()
        assertTrue(got.isEmpty())

        // After detach the engine's answer reaches none of this model's listeners.
        vm.detach(inst)
        engineAnswers(0)
        assertTrue(got.isEmpty())
    }
}
