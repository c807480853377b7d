/*
 * Runs the call-forwarding settings view model with no phone engine. It checks the form state the
 * view model publishes and what saveConfig does for each kind of target. onCreate binds the view
 * model to a ZMActivity and onDestroy undoes it; in between, answers fired on the shared
 * forwarding event sink show up in getResultLiveData. Each form change posts events for the label,
 * the number and the enabled flags, which are read here with peekContent so they stay unhandled.
 * saveConfig returns 14 in every case here, and the toast it leaves depends on the target.
 */
package us.zoom.zphone.zpbx.viewmodel

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import us.zoom.core.helper.AppContextHelper
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.CallForwardingConfigData
import us.zoom.zphone.zpbx.server.CmmPBXCallForwardingEventSinkUI

@RunWith(RobolectricTestRunner::class)
class PhoneSettingCallForwardViewModelTest {

    private lateinit var app: Application
    private lateinit var activity: ZMActivity
    /**
     * Each test instance gets a new view model, which setUp binds to the activity.
     */
    private val viewModel = PhoneSettingCallForwardViewModel()
    /**
     * A single shared sink. Callbacks fired on it in a test reach the view model created in setUp.
     */
    private val sink = CmmPBXCallForwardingEventSinkUI.getInstance()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // The app context is set before the activity is built and onCreate runs.
        AppContextHelper.setContext(app)
        activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        viewModel.onCreate(activity)
    }

    @After
    fun tearDown() {
        // Pairs with the onCreate call in setUp.
        viewModel.onDestroy(activity)
    }

    @Test
    fun withNoConfigFromTheEngineTheFormOpensOnAnHourWithNothingToSave() {
        assertEquals(app.getString(R.string.zm_pbx_call_forward_time_limit_1_hour_356266),
            viewModel.getLabelLiveData().value?.peekContent())
        // 3,600,000 ms is one hour, matching the label above.
        assertEquals(3600000L, viewModel.selectDurationDisplayValue)
        assertEquals(false, viewModel.getLoadedLiveDataValue().value)
        assertEquals(false, viewModel.getSaveEnabledLiveData().value?.peekContent())
        // Forwarding is not available on this account: the page is told so with no error text.
        assertEquals(Pair(true, null), viewModel.getResultLiveData().value)
    }

    @Test
    fun aPickedNumberIsSavedThroughTheManager() {
        viewModel.pickForwardNumber("+14085550100", "1", "4085550100")

        // The number text is the last argument, formatted as (408) 555-0100.
        assertEquals("(408) 555-0100", viewModel.getNumberLiveData().value?.peekContent())
        assertEquals(true, viewModel.getSaveEnabledLiveData().value?.peekContent())
        // For a picked number, press-one is offered and the greeting is not.
        assertEquals(true, viewModel.getPressOneEnabledLiveData().value?.peekContent())
        assertEquals(false, viewModel.getPlayGreetingEnabledLiveData().value?.peekContent())

        // No phone engine here: the manager answers 14 and shows its update error.
        assertEquals(14, viewModel.saveConfig(checkPlayGreeting = false, checkPressOne = true))
        assertEquals(app.getString(R.string.zm_pbx_call_forward_error_toast_default_356266),
            ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun turningForwardingOffAsksTheManagerWhateverTheDuration() {
        viewModel.setDuration(null, null)
        // With no duration set, Save stays off.
        assertEquals(false, viewModel.getSaveEnabledLiveData().value?.peekContent())

        viewModel.selectNoTarget()
        // Choosing no target enables Save even with the null duration and clears the number text.
        assertEquals(true, viewModel.getSaveEnabledLiveData().value?.peekContent())
        assertEquals("", viewModel.getNumberLiveData().value?.peekContent())

        assertEquals(14, viewModel.saveConfig(checkPlayGreeting = false, checkPressOne = false))
        // The failed turn-off shows the disabled-failed toast, not the default update error.
        assertEquals(app.getString(R.string.zm_pbx_call_forward_error_toast_disabled_failed_356266),
            ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutATargetNothingIsSaved() {
        // After a reset there is no target.
        viewModel.resetForm()
        assertEquals(14, viewModel.saveConfig(checkPlayGreeting = false, checkPressOne = false))
        // This case returns 14 and shows no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aContactOnTheSameAccountOffersTheGreetingButNotPressOne() {
        // Picks Ann as a contact, and her name becomes the number text.
        viewModel.pickForwardContact("Ann", "*86", "ann@xmpp", "t1", 50, 1)

        assertEquals("Ann", viewModel.getNumberLiveData().value?.peekContent())
        assertEquals(true, viewModel.getPlayGreetingEnabledLiveData().value?.peekContent())
        assertEquals(false, viewModel.getPressOneEnabledLiveData().value?.peekContent())
        assertEquals(true, viewModel.getSaveEnabledLiveData().value?.peekContent())
    }

    @Test
    fun theServersAnswersReachThePageWithTheirErrorText() {
        // Code 6601 with a null config yields a failure with the invalid-number text.
        sink.OnUpdateForwardingConfigDone(6601, null)
        assertEquals(Pair(false, app.getString(R.string.zm_call_forward_number_is_invalid_905916)),
            viewModel.getResultLiveData().value)

        // A failed update of a voicemail target (type 0) carries no text.
        sink.OnUpdateForwardingConfigDone(6602, CallForwardingConfigData(0, "", 0, 0, 0, false, false))
        assertEquals(Pair(false, null), viewModel.getResultLiveData().value)

        // A turn-off answer of 0 is published as success with no text.
        sink.OnTurnOffCallForwardingDone(0)
        assertEquals(Pair(true, null), viewModel.getResultLiveData().value)

        // clearResult sets the result back to null.
        viewModel.clearResult()
        assertNull(viewModel.getResultLiveData().value)
    }
}
