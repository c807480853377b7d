package us.zoom.zphone.zpbx.ui.efax

import androidx.fragment.app.Fragment
import com.belrozo.videobox.repository.other.Event2
import us.zoom.zphone.zpbx.ui.SipPickInfo

class PBXFaxHistoryFragment : Fragment() {

    /**
     * Forwards each list operation unchanged to the fragment. Like the other handlers below, it
     * keeps a strong reference to that fragment while registered.
     */
    private class ListOperateHandler(private val fragment: PBXFaxHistoryFragment) :
        Function1<PBXFaxListOperate, Unit> {
        override fun invoke(p0: PBXFaxListOperate) {
            fragment.handleListOperate(p0)
        }
    }

    private class NoFaxesHandler(private val fragment: PBXFaxHistoryFragment) :
        Function1<Boolean, Unit> {
        override fun invoke(p0: Boolean) {
            fragment.handleNoFaxes(p0)
        }
    }

    private class SmsHandler(private val fragment: PBXFaxHistoryFragment) :
        Function1<Event2<String>, Unit> {
        override fun invoke(p0: Event2<String>) {
            fragment.handleSms(p0)
        }
    }

    private class PickSipHandler(private val fragment: PBXFaxHistoryFragment) :
        Function1<Event2<SipPickInfo>, Unit> {
        override fun invoke(p0: Event2<SipPickInfo>) {
            fragment.handlePickSip(p0)
        }
    }

    /**
     * It has the same argument type as SmsHandler, so the two differ only in which source they are
     * registered with.
     */
    private class ShowTipHandler(private val fragment: PBXFaxHistoryFragment) :
        Function1<Event2<String>, Unit> {
        override fun invoke(p0: Event2<String>) {
            fragment.handleShowTipOnUI(p0)
        }
    }

}
