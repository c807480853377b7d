package us.zoom.meeting.multitasking.controller.di

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZmMultitaskingDIContainerTest {

    @Test
    fun eachContainerMakesItsControllerOnceOnTheAppContext() {
        val container = ZmMultitaskingDIContainer()
        assertSame(RuntimeEnvironment.getApplication(), container.context)
        assertSame(container.multitaskingController, container.multitaskingController)
        assertNotSame(container.multitaskingController, ZmMultitaskingDIContainer().multitaskingController)
    }
}
