/*
 * Runs ShareSourceSubscriptionHandler against the shared share provider and meeting context.
 * handler() initializes the provider with an api whose session flag the test controls, sets main
 * share instance type 1, and registers a listener that writes each callback as a line into events.
 * Tests then publish user shares for instance 1, ask for a refresh or a synchronization, and
 * compare the lines. tearDown releases the provider and clears the shares and instance type, since
 * all of them outlive a test.
 */
package us.zoom.meeting.sharesource.helper

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.meeting.sharesource.ShareSourceProvider
import us.zoom.meeting.sharesource.api.ShareSourceApi
import us.zoom.meeting.sharesource.data.ShareInfo
import us.zoom.meeting.sharesource.data.ShareSourceChangeReason
import us.zoom.meeting.sharesource.data.ShareSourceInfo
import us.zoom.meeting.sharesource.data.ShareSourceList
import us.zoom.share.base.ShareBaseContext
import us.zoom.share.base.ShareMeetingInfo.UserShareInfo
import us.zoom.share.base.ShareMeetingInfo.UserShareInfos

/** The viewable share sources follow the meeting's user shares, and the selection is checked against them. */
@RunWith(RobolectricTestRunner::class)
class ShareSourceSubscriptionHandlerTest {
    /**
     * The api reads this on every isShareSessionCompleted call, so a test can flip it between
     * refreshes.
     */
    private var sessionCompleted = true
    private val events = mutableListOf<String>()
    private val listener = object : ShareSourceListener {
        override fun onShareSourceListChanged(newList: ShareSourceList?) { events += "list ${newList?.list?.map { it.shareInfo.shareSourceId }}" }
        override fun onHighestPriorityShareSourceChanged(newInfo: ShareSourceInfo?) { events += "highest ${newInfo?.shareInfo?.shareSourceId}" }
        override fun onCurrentSelectedShareSourceInvalid(candidate: ShareSourceInfo?) { events += "invalid ${candidate?.shareInfo?.shareSourceId}" }
        override fun onAutoShareSourceChanged(newInfo: ShareSourceInfo?) { events += "auto ${newInfo?.shareInfo?.shareSourceId}" }
    }
    /**
     * These two match the meeting's shares with ids 10 and 12 field by field, so equality checks
     * against handler results pass.
     */
    private val doc = ShareSourceInfo(ShareInfo.DocShareInfo(1, 10L, 7L))
    private val screen = ShareSourceInfo(ShareInfo.NormalShare(1, 12L, 9L))

    private fun meetingShares(vararg infos: UserShareInfo) {
        ShareBaseContext.di.shareShowContent.setUserShareInfos(1, UserShareInfos(infos.toList()))
    }

    private fun handler(): ShareSourceSubscriptionHandler {
        ShareSourceProvider.instance.initialize(RuntimeEnvironment.getApplication()) {
            object : ShareSourceApi {
                override fun isShareSessionCompleted(instanceType: Int) = sessionCompleted
                /**
                 * Blocking web whiteboards is what drops share 11 from the refreshed list.
                 */
                override fun shouldBlockWebWb() = true
            }
        }
        ShareBaseContext.di.shareMainInfo.setCurrMainShareInstType(1)
        return ShareSourceSubscriptionHandler().apply { registerShareSourceChangedListener(listener) }
    }

    @After
    fun tearDown() {
        ShareSourceProvider.instance.release()
        ShareBaseContext.di.shareShowContent.setUserShareInfos(1, null)
        ShareBaseContext.di.shareMainInfo.setCurrMainShareInstType(null)
    }

    @Test
    fun aRefreshListsTheValidSharesAndASelectedShareThatEndsIsReported() {
        val handler = handler()
        // a document, a blocked web whiteboard, a screen and an unknown kind
        meetingShares(UserShareInfo(3, 10L, 7), UserShareInfo(2, 11L, 8), UserShareInfo(1, 12L, 9), UserShareInfo(9, 13L, 1))
        handler.refreshShareSourceList(ShareSourceChangeReason.ShowShareSelection)
        // Of the four shares, only 10 and 12 are listed: 11 is blocked and 13 has an unknown kind.
        // The highest reported is 10, the list's first entry.
        assertEquals(listOf("list [10, 12]", "highest 10"), events)
        assertEquals(screen, handler.findShareSourceInfo(1, 12L))

        handler.setSelectedInfo(screen)
        events.clear()
        meetingShares(UserShareInfo(3, 10L, 7))
        handler.refreshShareSourceList(ShareSourceChangeReason.ShareSourceClosed)
        // Share 12 disappears while it is selected, so the listener hears that it is invalid, with
        // the remaining share 10 named as the candidate.
        assertEquals(listOf("list [10]", "invalid 10"), events)
    }

    @Test
    fun anIncompleteSessionListsNothingAndASynchronizedShareIsToldOnceValid() {
        val handler = handler()
        meetingShares(UserShareInfo(3, 10L, 7), UserShareInfo(1, 12L, 9))
        sessionCompleted = false
        handler.refreshShareSourceList(ShareSourceChangeReason.BindActivity)
        // With the session incomplete, the refresh reports neither a list nor a highest share.
        assertEquals(emptyList<String>(), events)

        sessionCompleted = true
        // the refresh inside the synchronization tells no one; the asked-for source is then told
        handler.synchronizeSpecificShareSource(screen)
        // No share has id 99, so this call adds no line.
        handler.synchronizeSpecificShareSource(ShareSourceInfo(ShareInfo.NormalShare(1, 99L)))
        assertEquals(listOf("auto 12"), events)
    }
}
