/*
 * Robolectric tests for ZmCaptionMultitaskViewModel, built through its ViewModelFactory with fakes
 * for the conference callback, the live transcription and meeting repositories, and the captions
 * use case. Each test adds CCMessages to the shared current conference instance. It then calls the
 * view model directly or through the listener it registered on the fake callback, and idles the
 * main looper before reading `captionState` or `getMessages()`. The fake callback keeps the
 * registered listeners in `listeners`. The fake use case logs each enable or disable and turns
 * `lttEnabled` on when captions are enabled. `tearDown` clears the view model store and the
 * conference instance's messages so no state carries into the next test.
 */
package us.zoom.captions.ui

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.belrozo.videobox.confapp.ConfAppProtos.CCMessage
import com.belrozo.videobox.conference.jni.IZmConfCallback
import com.belrozo.videobox.conference.jni.ZmConfDefaultCallback
import com.belrozo.videobox.conference.module.confinst.ConfInstanceMgr
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.captions.data.LttRepository
import us.zoom.captions.data.MeetingRepository
import us.zoom.captions.domain.CaptionsUseCase
import us.zoom.component.sdk.meetingdef.ltt.LttMessage

@RunWith(RobolectricTestRunner::class)
class ZmCaptionMultitaskViewModelTest {

    /**
     * Process-wide conference instance; its CC message list outlives a single test, which is why
     * `tearDown` clears it.
     */
    private val confInst =
        ConfInstanceMgr.getInstance().currentConfInst as ConfInstanceMgr.CurrentConfInst

    private val listeners = mutableListOf<IZmConfCallback>()
    /**
     * Records whatever the view model registers, so a test can call the view model through
     * `listeners.single()`, and the last test can check that it registers and unregisters itself.
     */
    private val confCallback = object : ZmConfDefaultCallback() {
        override fun registerOuterListener(listener: IZmConfCallback) {
            listeners += listener
        }

        override fun unregisterOuterListener(listener: IZmConfCallback) {
            listeners -= listener
        }
    }

    /**
     * Starts false and becomes true only through `enableCaptions`; `lttHandled` alone decides
     * `canHandleLttMessage`, so a test can make the repository refuse messages.
     */
    private var lttEnabled = false
    private var lttHandled = true
    private val ltt = object : LttRepository {
        override fun isLttEnabled() = lttEnabled
        override fun isLttSuspended() = false
        override fun canHandleLttMessage() = lttHandled
    }
    private val meeting = object : MeetingRepository {
        override fun isCaptionEnabled() = true
    }
    private val captionCalls = mutableListOf<String>()
    private val captions = object : CaptionsUseCase {
        override fun enableCaptions() {
            captionCalls += "enable"
            lttEnabled = true
        }

        override fun disableCaptions() {
            captionCalls += "disable"
        }
    }

    private val store = ViewModelStore()
    /**
     * Built through a ViewModelStore so that `store.clear()` reaches the view model's cleared
     * hook, which the last test uses to see it unregister.
     */
    private val viewModel: ZmCaptionMultitaskViewModel = ViewModelProvider(
        store,
        ZmCaptionMultitaskViewModel.ViewModelFactory(confCallback, captions, ltt, meeting)
    )[ZmCaptionMultitaskViewModel::class.java]

    @After
    fun tearDown() {
        store.clear()
        confInst.clearCCMessages()
    }

    /**
     * Runs the work posted to the main looper, so the view model's updates have landed before
     * state is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun caption(id: String, content: String) =
        CCMessage.newBuilder().setId(id).setContent(content).build()

    /**
     * Shown messages as id/content pairs; `!!` fails the test if the LiveData has no value yet.
     */
    private fun shownIds() = viewModel.getMessages().value!!.map { it.id to it.content }

    @Test
    fun savingTheSettingsTurnsCaptionsOnAndShowsOnlyCaptionsFromThenOn() {
        // "a" exists before captions are turned on, so saving must start reading after it.
        confInst.addCCMessage(caption("a", "before"))
        viewModel.requestShowSettings()
        idle()

        viewModel.onClickSaveBtn()
        idle()

        assertEquals(listOf("enable"), captionCalls)
        val state = viewModel.captionState.value
        assertTrue(state.isCaptionsEnabled)
        assertTrue(state.isSettingsShown)
        assertFalse(state.isSettingsRequested)
        // `endIndex` is the conference message count at save time: one message ("a") gives 1, and
        // after "b" and "c" are added it is 3.
        assertEquals(1, state.endIndex)
        assertEquals(emptyList<Pair<String, String>>(), shownIds())

        confInst.addCCMessage(caption("b", "hello"))
        confInst.addCCMessage(caption("c", "world"))
        // Only "c" is delivered through the callback, yet both "b" and "c" show, because the view
        // model reads everything from `endIndex` to the end of the conference list; `single()`
        // also asserts exactly one listener.
        assertTrue(listeners.single().onClosedCaptionMessageReceived("c", "world", 5L))
        idle()

        assertEquals(listOf("b" to "hello", "c" to "world"), shownIds())
        assertEquals(3, viewModel.captionState.value.endIndex)
    }

    @Test
    fun liveTranscriptionUpdatesReplaceAndRemoveCaptionsById() {
        viewModel.onStartCaptions()
        idle()
        confInst.addCCMessage(caption("a", "helo"))
        confInst.addCCMessage(caption("b", "there"))
        viewModel.onLTTTextMessageReceived(0, LttMessage(1, caption("b", "there")))
        idle()

        // Same id "a" with new content replaces the earlier "helo" in place and keeps the order a,
        // b.
        listeners.single().onLiveTranscriptionClosedCaptionMessageReceived(caption("a", "hello"), 2)
        idle()
        assertEquals(listOf("a" to "hello", "b" to "there"), shownIds())

        // An update with empty content removes the caption with that id.
        listeners.single().onLiveTranscriptionClosedCaptionMessageReceived(caption("b", ""), 3)
        idle()
        assertEquals(listOf("a" to "hello"), shownIds())
    }

    @Test
    fun liveTranscriptionMessagesAreIgnoredWhileTheRepositoryRefusesThem() {
        viewModel.onStartCaptions()
        idle()
        confInst.addCCMessage(caption("a", "hello"))
        // Turned off after captions are on, so the repository refuses the next live transcription
        // message and nothing is shown.
        lttHandled = false

        viewModel.onLTTTextMessageReceived(0, LttMessage(1, caption("a", "hello")))
        idle()

        assertEquals(emptyList<Pair<String, String>>(), shownIds())
    }

    @Test
    fun hiddenCaptionsShowAgainWhenTheHideStateIsCleared() {
        // Set before `onInit` so captions count as shown from the start.
        lttEnabled = true
        viewModel.onInit()
        idle()
        assertTrue(viewModel.isCaptionsShown)

        viewModel.onHideCaptions()
        idle()
        assertFalse(viewModel.isCaptionsShown)

        viewModel.clearHideState()
        idle()
        assertTrue(viewModel.isCaptionsShown)
    }

    @Test
    fun theViewModelListensToTheMeetingUntilItIsCleared() {
        // The view model itself is the IZmConfCallback registered on construction.
        assertEquals(listOf<IZmConfCallback>(viewModel), listeners)

        store.clear()

        assertEquals(emptyList<IZmConfCallback>(), listeners)
    }
}
