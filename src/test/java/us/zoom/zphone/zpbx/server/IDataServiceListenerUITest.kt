package us.zoom.zphone.zpbx.server

import com.belrozo.videobox.ptapp.PhoneProtos
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IDataServiceListenerUITest {

    private val sink = IDataServiceListenerUI.getInstance()

    @After
    fun clear() {
        sink.clearListener()
    }

    @Test
    fun theDataServiceEventsReachItsListeners() {
        val heard = mutableListOf<String>()
        sink.addListener(object : IDataServiceListenerUI.DefaultListener() {
            override fun OnCallParkGroupChanged(groupName: String?) {
                heard += "park:$groupName"
            }

            override fun OnRequestDoneForQueryPBXUserInfo(is_ok: Boolean, webResponseProto: PhoneProtos.CmmPBXWebResponseProto?) {
                heard += "userInfo:$is_ok:$webResponseProto"
            }
        })

        // An added park group is told as a change of that group; a failed user-info query with no
        // payload still reaches the listeners, with no response.
        sink.OnCallParkGroupAdded("Lobby")
        sink.OnRequestDoneForQueryPBXUserInfo(false, null)

        assertEquals(listOf("park:Lobby", "userInfo:false:null"), heard)
    }
}
