/*
 * Checks that a hide request on the view model is kept and delivered to an observer that registers
 * later. The late observer sees the true value exactly once. Teardown removes that observer and
 * clears the store.
 */
package us.zoom.aicplus.pt.viewmodel

import android.os.Looper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.aicplus.base.viewmodel.ViewModelRegistry

@RunWith(RobolectricTestRunner::class)
class AicPlusNormalViewModelTest {

    private val store = ViewModelStore()
    private val page = object : ViewModelStoreOwner {
        override val viewModelStore = store
    }
    private val seen = mutableListOf<Boolean>()
    private val observer = Observer<Boolean> { seen += it }
    private val viewModel =
        ViewModelRegistry.getInstance().getViewModel(page, AicPlusNormalViewModel::class.java)

    @After
    fun tearDown() {
        viewModel.hideLiveData.removeObserver(observer)
        store.clear()
    }

    @Test
    fun aHideRequestReachesAPageThatObservesLater() {
        // The request comes first, while nothing observes, so any delivery can only come from the
        // stored value.
        viewModel.aicPlusPtHide()
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.hideLiveData.observeForever(observer)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true), seen)
    }
}
