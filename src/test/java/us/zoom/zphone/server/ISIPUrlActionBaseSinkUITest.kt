/*
 * Checks that HandleUrlAction on the ISIPUrlActionBaseSinkUI singleton passes an action to
 * listeners only when the phone string is not empty. clearListener runs after each test, so
 * listeners do not carry over.
 */
package us.zoom.zphone.server

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ISIPUrlActionBaseSinkUITest {

    private val sink = ISIPUrlActionBaseSinkUI.instance

    @After
    fun clear() {
        sink.clearListener()
    }

    @Test
    fun aContactLinkReachesTheListenersOnlyWithANumber() {
        val heard = mutableListOf<String>()
        sink.addListener(object : ISIPUrlActionBaseSinkUI.DefaultListener() {
            override fun handleUrlAction(type: Int, phone: String?) {
                heard += "$type:$phone"
            }
        })

        // The empty phone string is dropped, so only type 2 with its number is heard.
        sink.HandleUrlAction(1, "")
        sink.HandleUrlAction(2, "+14085550100")

        assertEquals(listOf("2:+14085550100"), heard)
    }
}
