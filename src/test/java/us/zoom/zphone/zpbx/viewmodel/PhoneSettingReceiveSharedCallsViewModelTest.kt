/*
 * Robolectric tests that drive PhoneSettingReceiveSharedCallsViewModel the way the phone page does
 * and check what it publishes for call queues, shared line appearances and shared line groups.
 * Each test seeds the CmmSIPCallManager singleton with setSharedCallsForTest, then opens the view
 * model with onCreate and onResume. It then reads the view model's LiveData or pushes callbacks in
 * through the IDataServiceListenerUI singleton. Delayed sends and engine answers only land once
 * the main looper is idled. tearDown destroys the view model and clears the engine, so no test
 * inherits another's shared calls.
 */
package us.zoom.zphone.zpbx.viewmodel

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.belrozo.videobox.ptapp.PhoneProtos.CmmPBXCallQueueConfig
import com.belrozo.videobox.ptapp.PhoneProtos.CmmPBXSLAConfig
import com.belrozo.videobox.ptapp.PhoneProtos.CmmPBXSLGConfig
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import us.zoom.core.helper.AppContextHelper
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.CmmSIPRestrictionUtils
import us.zoom.zphone.zpbx.IntergreatedPhoneFragment
import us.zoom.zphone.zpbx.server.IDataServiceListenerUI
import us.zoom.zphone.zpbx.viewmodel.PhoneSettingReceiveSharedCallsViewModel.ReceiveSharedCallsType.TYPE_CALL_QUEUES
import us.zoom.zphone.zpbx.viewmodel.PhoneSettingReceiveSharedCallsViewModel.ReceiveSharedCallsType.TYPE_SHARED_LINE_APPEARANCES
import us.zoom.zphone.zpbx.viewmodel.PhoneSettingReceiveSharedCallsViewModel.ReceiveSharedCallsType.TYPE_SHARED_LINE_GROUPS

@RunWith(RobolectricTestRunner::class)
class PhoneSettingReceiveSharedCallsViewModelTest {

    private lateinit var app: Application
    /**
     * Process-wide singleton: whatever setSharedCallsForTest puts here outlives the test unless
     * tearDown clears it.
     */
    private val engine = CmmSIPCallManager.getInstance()
    /**
     * Only handed to the lifecycle callbacks as their owner; it is never added to an activity
     * here.
     */
    private val page = IntergreatedPhoneFragment()
    /**
     * Nullable so tearDown can skip onDestroy when a test never opened a view model.
     */
    private var viewModel: PhoneSettingReceiveSharedCallsViewModel? = null

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Registers the Robolectric application before any view model exists, so code that reaches
        // for the shared app context finds one.
        AppContextHelper.setContext(app)
    }

    @After
    fun tearDown() {
        // The view model is destroyed before the engine is cleared, so it is not reacting to the
        // reset. The final false leaves receiving off, which is the state the next test starts
        // from.
        viewModel?.onDestroy(page)
        engine.setSharedCallsForTest(null, null, null, false)
    }

    /** The phone page creates the view model and resumes. */
    private fun open() = PhoneSettingReceiveSharedCallsViewModel().also {
        // Recorded before onCreate so tearDown still destroys the view model if a lifecycle call
        // throws.
        viewModel = it
        it.onCreate(page)
        it.onResume(page)
    }

    private fun connect() {
        // Gives the active network the INTERNET capability through Robolectric's shadows. Tests
        // that expect a usable feature switch call this before open(); without it the switch comes
        // back disabled.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * The name is derived from the id, for example "Queue q2", so a later check can tell that
     * other fields survive a change.
     */
    private fun queue(id: String, on: Boolean) =
        CmmPBXCallQueueConfig.newBuilder().setUserCallQueueId(id).setCallQueueName("Queue $id").setEnable(on).build()

    private fun appearance(id: String, optIn: Boolean, canOptOut: Boolean) = CmmPBXSLAConfig.newBuilder()
        .setSharedUserId(id).setSharedUserName("Line $id").setIsOptIn(optIn).setEnableOptInOut(canOptOut).build()

    private fun group(id: String, optIn: Boolean) =
        CmmPBXSLGConfig.newBuilder().setSlgExtId(id).setSlgName("Group $id").setIsOptIn(optIn).build()

    @Test
    fun thePhonePageLoadsEachKindOfSharedCallsWithHowManyAreActive() {
        // Counts worked through: q1 is on and q2 is off, giving "1 active". a1 and a2 are opted in
        // and a3 is not, giving "2 active". g1 gives "1 active". The final true means receiving is
        // on.
        engine.setSharedCallsForTest(listOf(queue("q1", true), queue("q2", false)),
            listOf(appearance("a1", true, true), appearance("a2", true, false), appearance("a3", false, false)),
            listOf(group("g1", true)), true)
        val vm = open()

        // One row per kind, always in the order queues, appearances, groups.
        val rows = vm.itemsLiveData.value!!
        assertEquals(listOf(TYPE_CALL_QUEUES, TYPE_SHARED_LINE_APPEARANCES, TYPE_SHARED_LINE_GROUPS), rows.map { it.type })
        // The appearance that can't be opted out of counts too; the one not opted in is left out.
        assertEquals(listOf("1 active", "2 active", "1 active"), rows.map { it.description })
        // With currentType never set, the item list holds the call queues, both the enabled and
        // the disabled ones, each carrying its proto as data.
        assertEquals(listOf("q1", "q2"),
            vm.callQueueItemsLiveData.value!!.map { (it.data as CmmPBXCallQueueConfig).userCallQueueId })
    }

    @Test
    fun whileReceivingIsOffItsCountIsZeroAndOfflineTheSwitchIsDisabled() {
        // No groups are given and receiving is off. The enabled queue q1 then counts as "0
        // active", while the opted-in appearances still count.
        engine.setSharedCallsForTest(listOf(queue("q1", true)),
            listOf(appearance("a1", true, true), appearance("a2", true, false)), null, false)
        val vm = open()

        // Kinds the account lacks get no row; the opted-in appearance that can't be turned off still counts.
        assertEquals(listOf("0 active", "1 active"), vm.itemsLiveData.value!!.map { it.description })
        // Choosing a kind pushes its switch into featureOptionLiveData. Across these tests the
        // Triple reads as whether the switch can be used, whether it is on, and the opt-out
        // reason. Offline and off gives disabled, unchecked and an empty reason.
        vm.currentType = TYPE_CALL_QUEUES
        assertEquals(Triple(false, false, ""), vm.featureOptionLiveData.value)
    }

    @Test
    fun tappingACallQueueSendsItsNewStateToTheEngineAfterAShortDelay() {
        engine.setSharedCallsForTest(listOf(queue("q1", true), queue("q2", false)),
            listOf(appearance("a1", false, true)), null, true)
        val vm = open()
        // The appearance item is taken while its kind is shown, then the view switches to queues.
        // The item now belongs to a kind that is not on screen.
        vm.currentType = TYPE_SHARED_LINE_APPEARANCES
        val appearanceItem = vm.callQueueItemsLiveData.value!![0]
        vm.currentType = TYPE_CALL_QUEUES
        val q2 = vm.callQueueItemsLiveData.value!![1]

        // The item flips and is published through itemChangeLiveData at once. The engine's copy
        // changes only after a 300 ms delay, which is why it is checked before and after idling.
        vm.changeItemStatus(q2)
        assertTrue(q2.isChecked)
        assertSame(q2, vm.itemChangeLiveData.value?.peekContent())
        assertFalse(engine.callQueueConfigs!![1].enable)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(engine.callQueueConfigs!![1].enable)
        // The send changes only the enable flag; the queue's name is kept.
        assertEquals("Queue q2", engine.callQueueConfigs!![1].callQueueName)

        // An item of a kind not shown is not changed.
        vm.changeItemStatus(appearanceItem)
        // The item of the hidden kind stays unchecked.
        assertFalse(appearanceItem.isChecked)
    }

    @Test
    fun aCallQueueChangeTheEngineRefusesReloadsTheLists() {
        engine.setSharedCallsForTest(listOf(queue("q1", false)), null, null, true)
        val vm = open()
        vm.changeItemStatus(vm.callQueueItemsLiveData.value!![0])
        // The account has lost its call queues by the time the change is sent.
        engine.setSharedCallsForTest(null, null, null, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(TYPE_CALL_QUEUES, vm.typeChangeLiveData.value?.peekContent())
        assertEquals(emptyList<Any>(), vm.itemsLiveData.value)
    }

    @Test
    fun turningCallQueuesOffAsksForReasonsAndOptsOutWithNoneWhenNoneIsOffered() {
        connect()
        engine.setSharedCallsForTest(listOf(queue("q1", true)), null, null, true)
        val vm = open()
        vm.currentType = TYPE_CALL_QUEUES
        // Online and receiving: the switch is usable and on, with no reason.
        assertEquals(Triple(true, true, ""), vm.featureOptionLiveData.value)

        // Turning off first asks for opt-out reasons. The switch is disabled and unchecked with a
        // null reason while it waits, and the engine stays on until the answer arrives.
        vm.toggleFeatureOption()
        assertEquals(Triple(false, false, null), vm.featureOptionLiveData.value)
        assertTrue(engine.isReceiveCallQueueCallsOn)
        // The engine answers with the account's reasons: none.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(engine.isReceiveCallQueueCallsOn)
        // With no reasons offered, the opt-out goes through with an empty reason.
        assertEquals("", engine.callQueueOptOutReason)
    }

    @Test
    fun aReasonPickedFromTheOffersGoesWithTheOptOutAndCancellingKeepsCallQueuesOn() {
        engine.setSharedCallsForTest(listOf(queue("q1", true)), null, null, true)
        val vm = open()
        // The reason list is fed straight into the listener singleton, and the view model
        // republishes it as a one-shot event.
        IDataServiceListenerUI.getInstance().OnQueryOptOutAllCodesResult(true, listOf("Busy", "Lunch"))
        assertEquals(listOf("Busy", "Lunch"), vm.optOutCodesLiveData.value?.peekContent())

        // A true second argument cancels: the switch returns to usable and on, and the engine is
        // not touched.
        vm.applyOptOutAllReason("Lunch", true)
        assertEquals(Triple(true, true, ""), vm.featureOptionLiveData.value)
        assertTrue(engine.isReceiveCallQueueCallsOn)

        // A false second argument applies the opt-out with the picked reason, which also replaces
        // the queue row's "N active" text.
        vm.applyOptOutAllReason("Lunch", false)
        assertEquals(Triple(false, false, "Lunch"), vm.featureOptionLiveData.value)
        assertFalse(engine.isReceiveCallQueueCallsOn)
        assertEquals("Lunch", engine.callQueueOptOutReason)
        assertEquals("Lunch", vm.itemsLiveData.value!![0].description)
    }

    @Test
    fun turningCallQueuesBackOnClearsTheReason() {
        engine.setSharedCallsForTest(listOf(queue("q1", true)), null, null, true)
        // Opts out with "Busy" before opening, so the view model starts from the off state with a
        // reason shown in place of a count.
        CmmSIPRestrictionUtils.updateCallQueueFeatureOption(false, "Busy")
        connect()
        val vm = open()
        assertEquals("Busy", vm.itemsLiveData.value!![0].description)
        vm.currentType = TYPE_CALL_QUEUES
        assertEquals(Triple(true, false, "Busy"), vm.featureOptionLiveData.value)

        // Turning back on sends an empty reason. The switch is checked but disabled until the
        // engine answers.
        vm.toggleFeatureOption()
        assertEquals(Triple(false, true, ""), vm.featureOptionLiveData.value)
        assertTrue(engine.isReceiveCallQueueCallsOn)
        assertEquals("", engine.callQueueOptOutReason)
    }

    @Test
    fun showingAppearancesWhileTheirCallsAreOffTurnsThemOn() {
        connect()
        // Only appearances exist and receiving is off. a2 is opted in but cannot opt out.
        engine.setSharedCallsForTest(null, listOf(appearance("a1", true, true), appearance("a2", true, false)), null, false)
        val vm = open()

        // Showing appearances while their calls are off turns them on in the engine at once,
        // before any looper work runs.
        vm.currentType = TYPE_SHARED_LINE_APPEARANCES
        assertTrue(engine.isReceiveSlaCallsOn)
        assertEquals(Triple(false, true, ""), vm.featureOptionLiveData.value)
        // The engine's answer (the SLA option bit changed) gives the switch back.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Triple(true, true, ""), vm.featureOptionLiveData.value)
        // Only the appearance that can opt out is in the changeable list; a2 goes to
        // slaOptInItemsLiveData.
        assertEquals(listOf("a1"), vm.callQueueItemsLiveData.value!!.map { (it.data as CmmPBXSLAConfig).sharedUserId })
        // An appearance that can't be opted out of is listed apart and can't be changed.
        val optInOnly = vm.slaOptInItemsLiveData.value!!.single()
        vm.changeItemStatus(optInOnly)
        assertTrue(optInOnly.isChecked)
        // No change event is published for the locked item.
        assertNull(vm.itemChangeLiveData.value)

        // Another kind shown clears the appearances' opt-in list.
        vm.currentType = TYPE_SHARED_LINE_GROUPS
        assertNull(vm.slaOptInItemsLiveData.value)
    }

    @Test
    fun aChangeTheEngineRefusesPutsTheSwitchBack() {
        // Nothing is seeded, so the engine still holds the cleared state from tearDown and the row
        // list is empty.
        connect()
        val vm = open()
        assertEquals(emptyList<Any>(), vm.itemsLiveData.value)

        vm.currentType = TYPE_SHARED_LINE_GROUPS
        // There are no groups, so the engine refuses the toggle. The switch returns to usable and
        // unchecked, and the groups kind is re-announced.
        vm.toggleFeatureOption()
        assertEquals(Triple(true, false, ""), vm.featureOptionLiveData.value)
        assertEquals(TYPE_SHARED_LINE_GROUPS, vm.typeChangeLiveData.value?.peekContent())
    }

    @Test
    fun theDataServiceAnswersReloadTheListsAndAFailureReturnsToItsKind() {
        // q1 is disabled, so its row starts at "0 active".
        engine.setSharedCallsForTest(listOf(queue("q1", false)), null, null, true)
        val vm = open()
        assertEquals("0 active", vm.itemsLiveData.value!![0].description)
        val sink = IDataServiceListenerUI.getInstance()

        // The engine's config is changed first. The listener result then makes the view model
        // reload, even though the result is false with an empty payload, and it re-announces call
        // queues.
        CmmSIPRestrictionUtils.updateCallQueueConfigs(listOf(queue("q1", true)))
        sink.OnUpdateRecvCallQueueSettingResult(false, ByteArray(0))
        assertEquals("1 active", vm.itemsLiveData.value!![0].description)
        assertEquals(TYPE_CALL_QUEUES, vm.typeChangeLiveData.value?.peekContent())

        // A pushed opt-out code replaces the queue row's count text.
        sink.OnOptOutAllCodeUpdate("Away")
        assertEquals("Away", vm.itemsLiveData.value!![0].description)
        // A failed query of the reasons puts the call queue switch back on.
        sink.OnQueryOptOutAllCodesResult(false, emptyList())
        assertEquals(Triple(true, true, ""), vm.featureOptionLiveData.value)
    }
}
