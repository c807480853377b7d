/*
 * Checks that IMergeCallControllerListenerUI passes merge results and remote member events to
 * adapter listeners in call order. A member given as an empty byte array should reach listeners as
 * null.
 */
package us.zoom.zphone.server

import com.belrozo.videobox.ptapp.PhoneProtos
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IMergeCallControllerListenerUITest {

    private val ui = IMergeCallControllerListenerUI.instance
    private val seen = mutableListOf<String>()
    private val listener = object : IMergeCallControllerListenerUI.MergeCallControllerListenerAdapter() {
        override fun onCallRemoteMergerEvent(call_id: String?, event: Int, member: PhoneProtos.CmmSIPCallRemoteMemberProto?, eventFlag: Int) {
            seen += "member $call_id $event ${member == null}"
        }

        override fun onMergeCallResult(is_ok: Boolean, src_call_id: String, dst_call_id: String) {
            seen += "merged $src_call_id $dst_call_id $is_ok"
        }
    }

    @After
    fun tearDown() {
        ui.removeListener(listener)
    }

    @Test
    fun mergeEventsReachTheListenersAndAnEmptyMemberComesAsNull() {
        ui.addListener(listener)

        ui.OnMergeCallResult(true, "a", "b")
        // ByteArray(0) carries no member, so the listener gets null and logs true.
        ui.OnCallRemoteMergerEvent("b", 1, ByteArray(0), 0)

        assertEquals(listOf("merged a b true", "member b 1 true"), seen)
    }
}
