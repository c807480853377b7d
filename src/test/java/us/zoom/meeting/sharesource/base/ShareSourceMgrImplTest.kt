/*
 * Builds ShareSourceMgrImpl directly and works through its states object. initialize stores the
 * api produced by the given factory, and setDisplayedInfo changes which share counts as displayed.
 * release clears the api and the lifecycle scope, while the same states object stays readable.
 */
package us.zoom.meeting.sharesource.base

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.meeting.sharesource.api.ShareSourceApi
import us.zoom.meeting.sharesource.data.ShareInfo
import us.zoom.meeting.sharesource.data.ShareSourceInfo

/** The share source manager keeps the displayed share and tells whether a notified share is it. */
@RunWith(RobolectricTestRunner::class)
class ShareSourceMgrImplTest {

    @Test
    fun theDisplayedNormalShareMatchesOnlyItsInstanceAndSource() {
        val mgr = ShareSourceMgrImpl()
        val api = object : ShareSourceApi {
            override fun isShareSessionCompleted(instanceType: Int) = true
            override fun shouldBlockWebWb() = false
        }
        // The lambda is the api factory; getApi must return the very object it produced.
        mgr.initialize(RuntimeEnvironment.getApplication()) { api }
        val states = mgr.getStates()
        assertSame(api, states.getApi())
        // Nothing is displayed yet, so no share matches.
        assertFalse(states.isMatchedWithDisplayedNormalShare(1, 5L))

        states.setDisplayedInfo(ShareSourceInfo(ShareInfo.NormalShare(1, 5L)))
        // A match needs both the instance type 1 and the source id 5 to agree; changing either one
        // gives false.
        assertTrue(states.isMatchedWithDisplayedNormalShare(1, 5L))
        assertFalse(states.isMatchedWithDisplayedNormalShare(2, 5L))
        assertFalse(states.isMatchedWithDisplayedNormalShare(1, 6L))

        mgr.release()
        assertNull(states.getApi())
        assertNull(states.getLifecycleScope())
    }

    @Test
    fun aDisplayedDocumentIsNoNormalShareAndShowsAsTheDocument() {
        val mgr = ShareSourceMgrImpl()
        val states = mgr.getStates()
        val doc = ShareInfo.DocShareInfo(1, 5L, 7L)
        val docs = mutableListOf<ShareInfo.DocShareInfo?>()
        // observeForever needs no lifecycle owner. The first null recorded is the value delivered
        // on registering.
        states.displayDocInfoLiveData.observeForever { docs.add(it) }

        states.setDisplayedInfo(ShareSourceInfo(doc))
        assertFalse(states.isMatchedWithDisplayedNormalShare(1, 5L))
        // Replacing the document with a normal share sets the document value back to null.
        states.setDisplayedInfo(ShareSourceInfo(ShareInfo.NormalShare(1, 5L)))
        assertEquals(listOf(null, doc, null), docs)
    }
}
