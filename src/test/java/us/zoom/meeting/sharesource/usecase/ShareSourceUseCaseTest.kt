/*
 * Binds the share source module to a meeting with two normal shares. It checks that the displayed,
 * current and use case views agree, first on the meeting's first share and then on whatever the
 * repository is told to select.
 */
package us.zoom.meeting.sharesource.usecase

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.meeting.sharesource.ShareSourceProvider
import us.zoom.meeting.sharesource.api.ShareSourceApi
import us.zoom.meeting.sharesource.data.SelectedShareSource
import us.zoom.meeting.sharesource.data.ShareInfo
import us.zoom.meeting.sharesource.data.ShareSourceInfo
import us.zoom.share.base.ShareBaseContext
import us.zoom.share.base.ShareMeetingInfo.UserShareInfo
import us.zoom.share.base.ShareMeetingInfo.UserShareInfos

/** The share source part shows the meeting's first share once its use case is bound, and then the share the viewer picks. */
@RunWith(RobolectricTestRunner::class)
class ShareSourceUseCaseTest {

    @After
    fun tearDown() {
        ShareSourceProvider.instance.release()
        // The states outlive a release; the next test starts from an empty meeting.
        ShareSourceProvider.instance.getStates().setSourceList(null)
        ShareSourceProvider.instance.getStates().setDisplayedInfo(null)
        ShareBaseContext.di.shareShowContent.setUserShareInfos(1, null)
        ShareBaseContext.di.shareMainInfo.setCurrMainShareInstType(null)
    }

    @Test
    fun theMeetingsFirstShareIsShownAndThePickedShareReplacesIt() {
        // The api, instance type and user shares are set before the use case is fetched, because
        // the test reads the displayed share right after fetching it, with no looper idle.
        ShareSourceProvider.instance.initialize(RuntimeEnvironment.getApplication()) {
            object : ShareSourceApi {
                override fun isShareSessionCompleted(instanceType: Int) = true
                override fun shouldBlockWebWb() = true
            }
        }
        ShareBaseContext.di.shareMainInfo.setCurrMainShareInstType(1)
        ShareBaseContext.di.shareShowContent.setUserShareInfos(
            1, UserShareInfos(listOf(UserShareInfo(1, 12L, 9), UserShareInfo(1, 14L, 5)))
        )
        // These are built to equal shares 12 and 14 of instance 1 field by field; 12 is the first
        // in the meeting's list.
        val first = ShareSourceInfo(ShareInfo.NormalShare(1, 12L, 9L))
        val second = ShareSourceInfo(ShareInfo.NormalShare(1, 14L, 5L))
        val states = ShareSourceProvider.instance.getStates()

        val useCase = ShareSourceProvider.di.shareSourceUseCase
        assertEquals(first, states.displayedInfo)
        assertEquals(first.shareInfo, useCase.getNormalShare())

        val repository = ShareSourceProvider.di.shareSourceRepository()
        // Selecting through the repository updates the states, the repository's current source and
        // the use case at once, and the three checks read them with no idle in between.
        repository.selectShareSource(SelectedShareSource(second))
        assertEquals(second, states.displayedInfo)
        assertEquals(second, repository.currentShareSource())
        assertEquals(second, useCase.getCurrentInfo())
    }
}
