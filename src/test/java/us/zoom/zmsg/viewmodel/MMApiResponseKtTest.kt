/*
 * Checks that observeState with a null owner returns the observer it registered, so the caller can
 * remove it. Once removed, the success callback gets no further values, and the LiveData reports
 * no observers.
 */
package us.zoom.zmsg.viewmodel

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MMApiResponseKtTest {

    @Test
    fun aStateObservedWithoutAnOwnerStopsOnceItsObserverIsRemoved() {
        val state = MutableLiveData<ApiResult<String>>()
        val results = mutableListOf<String>()

        // setOnSuccess receives the string held by each Success value.
        val observer = state.observeState(null) { setOnSuccess { results.add(it) } }
        state.value = Success("first")
        state.removeObserver(observer)
        state.value = Success("second")

        assertEquals(listOf("first"), results)
        assertFalse(state.hasObservers())
    }
}
