/*
 * Gets the view model from the registry for a bare store owner and checks how start-summary
 * requests reach observers of its live data. A request reaches an observer that is already
 * registered, and it arrives as the very same object. A request sent before anyone observes is not
 * replayed. Clearing the store and then the dispatcher reports the view model to the dispatcher's
 * unregister exactly once.
 */
package us.zoom.aicplus.conf.viewmodel

import android.os.Looper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.aicplus.base.viewmodel.ViewModelRegistry
import us.zoom.aicplus.conf.data.StartSummaryMsg
import us.zoom.aicplus.conf.mgr.AicPlusDispatcher

@RunWith(RobolectricTestRunner::class)
class AicPlusReceiveAic2ViewModelTest {

    private val store = ViewModelStore()
    private val page = object : ViewModelStoreOwner {
        // The owner exposes this store, so the test can end the view model's life itself by
        // clearing it.
        override val viewModelStore = store
    }
    private val viewModel =
        ViewModelRegistry.getInstance().getViewModel(page, AicPlusReceiveAic2ViewModel::class.java)
    private val seen = mutableListOf<StartSummaryMsg>()
    private val observer = Observer<StartSummaryMsg> { seen += it }

    @After
    fun tearDown() {
        // The forever observer is removed before the store is cleared, so no registration outlives
        // the test.
        viewModel.startSummaryMsgLiveData().removeObserver(observer)
        store.clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aStartSummaryRequestReachesTheObservingPage() {
        viewModel.startSummaryMsgLiveData().observeForever(observer)
        idle()
        val msg = StartSummaryMsg()

        viewModel.onReceiveRequestToStartSummaryMsg(msg)
        idle()

        assertEquals(1, seen.size)
        assertSame(msg, seen[0])
    }

    @Test
    fun aRequestSentWhileNoPageObservesIsNotDeliveredLater() {
        // Sent while nothing observes; the empty list expected below shows the value is not kept
        // for later.
        viewModel.onReceiveRequestToStartSummaryMsg(StartSummaryMsg())
        idle()

        viewModel.startSummaryMsgLiveData().observeForever(observer)
        idle()

        assertEquals(emptyList<StartSummaryMsg>(), seen)
    }

    @Test
    fun clearingTheViewModelLeavesItsDispatcherOnce() {
        val left = mutableListOf<AicPlusReceiveAic2ViewModel>()
        viewModel.setDispatcher(object : AicPlusDispatcher {
            override fun unregister(viewModel: AicPlusReceiveAic2ViewModel) {
                left += viewModel
            }
        })

        // Clearing the store and then calling clearDispatcher must still produce one unregister
        // call, not two.
        store.clear()
        viewModel.clearDispatcher()

        assertEquals(listOf(viewModel), left)
    }
}
