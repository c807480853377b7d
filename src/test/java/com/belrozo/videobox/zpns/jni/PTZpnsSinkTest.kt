package com.belrozo.videobox.zpns.jni

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.business.interfaces.IZpnsListener

/** The push engine's clinical-note event reaches each listener once, and none after removal. */
@RunWith(RobolectricTestRunner::class)
class PTZpnsSinkTest {

    /** The engine calls the sink's private callback over JNI; the test calls it the same way. */
    private fun engineSends(name: String?, status: Int) {
        PTZpnsSink::class.java.getDeclaredMethod("onPushNotifyClinicalNoteEvent", String::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .invoke(PTZpnsSink, name, status)
    }

    @Test
    fun clinicalNoteEventReachesListenersOnce() {
        val got = mutableListOf<String>()
        val listener = object : IZpnsListener {
            override fun onPushNotifyClinicalNoteEvent(note_name: String, file_status: Int) {
                got += "$note_name:$file_status"
            }
        }
        PTZpnsSink.addIPtZpnsListener(listener)
        PTZpnsSink.addIPtZpnsListener(listener)

        engineSends("visit-note", 2)
        engineSends(null, 3)
        PTZpnsSink.removeIPtZpnsListener(listener)
        engineSends("later", 1)

        assertEquals(listOf("visit-note:2", ":3"), got)
    }
}
