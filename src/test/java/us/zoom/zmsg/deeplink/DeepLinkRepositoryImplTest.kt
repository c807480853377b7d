/*
 * Checks that DeepLinkRepositoryImpl reads both deep-link flags from the engine of the instance it
 * is given.
 */
package us.zoom.zmsg.deeplink

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class DeepLinkRepositoryImplTest {

    @Test
    fun deepLinksAreEnabledWithoutTheThirdStage() {
        val engine = object : ZoomMessenger() {
            override fun isEnableDeepLink() = true
            override fun isEnableDeepLinkPhase3() = false
        }
        // The instance delegates every member to the shared MessengerModule except
        // getZoomMessenger, which returns the stub that has deep links on and phase 3 off.
        val repository = DeepLinkRepositoryImpl(object : MessengerInstance by MessengerModule.getInstance() {
            override fun getZoomMessenger() = engine
        })

        assertTrue(repository.isDeepLinkEnabled())
        assertFalse(repository.isDeepLinkPhase3Enabled())
    }
}
