package us.zoom.component.businessline.meeting.feature.scene.speaker

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.ZmMeetingUIMode
import us.zoom.component.businessline.meeting.di.feature.scene.speaker.ZmSpeakerDIContainer
import us.zoom.component.businessline.meeting.feature.scene.speaker.data.SpeakerUiState
import us.zoom.component.businessline.meeting.render.GalleryItem
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.scene.meeting.ConfInstInfoImpl

@RunWith(RobolectricTestRunner::class)
class ZmSpeakerPageControllerTest {

    @After
    fun resetMode() {
        MeetingComponent.setUIMode(-1)
    }

    @Test
    fun theSpeakerSceneShowsTheSpeakerInstancesVideoUserInTheMeetingsUiMode() {
        // The meeting service's start argument: the tablet mode's ordinal.
        MeetingComponent.setUIMode(ZmMeetingUIMode.TABLET.ordinal)
        val controller = ZmSpeakerDIContainer(
            RuntimeEnvironment.getApplication(), MeetingSdkHolder, MeetingComponent.eventBus, MeetingComponent.mainScope
        ).speakerPageCtrl

        controller.start()

        // No engine: the speaker instance (type 9) shows the video session's user, 0, and no one is
        // in the stripe.
        assertEquals(GalleryItem(ConfInstInfoImpl(9, 0xFFFF), 0L), controller.renderUserFlow.value)
        assertEquals(SpeakerUiState(isTablet = true, isPhone = false), controller.speakerStateFlow.value)
        assertEquals(emptyList<GalleryItem>(), controller.stripeController.stripeUsers.value)
        controller.leave()
    }

    @Test
    fun theStripePagesStayWithinThePagesItsViewReports() {
        val stripe = ZmSpeakerDIContainer(
            RuntimeEnvironment.getApplication(), MeetingSdkHolder, MeetingComponent.eventBus, MeetingComponent.mainScope
        ).speakerPageCtrl.stripeController

        // No page before the view reports one: neither button moves.
        stripe.onClickNextPage()
        stripe.onClickPrevPage()
        assertEquals(0, stripe.currentPage.value)

        stripe.onStripePageCountChanged(3)
        repeat(3) { stripe.onClickNextPage() }
        assertEquals(2, stripe.currentPage.value)

        // Fewer pages now (users left): the shown page moves to the last one.
        stripe.onStripePageCountChanged(2)
        assertEquals(1, stripe.currentPage.value)
        repeat(2) { stripe.onClickPrevPage() }
        assertEquals(0, stripe.currentPage.value)
    }
}
