package us.zoom.clinical.notes.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import us.zoom.hybrid.safeweb.data.ZmJsRequest

/**
 * The clinical notes page's state: the start-meeting event and the meeting links for the float
 * view that the page observes, and the page's first look at its web page's sink requests.
 */
class ClinicalNotesViewModel : ViewModel() {

    private val startMeetingEvent = MutableLiveData<Unit>()
    private val floatViewMessage = MutableLiveData<String>()

    fun getStartMeetingEvent(): LiveData<Unit> = startMeetingEvent

    fun getFloatViewMessage(): LiveData<String> = floatViewMessage

    /** No request of the web page is taken here: each goes on to the page's base logic. */
    fun interceptJs(request: ZmJsRequest): InterceptedResultData = InterceptedResultData(false, null)

    class InterceptedResultData(private val intercepted: Boolean, private val result: String?) {
        fun isIntercepted(): Boolean = intercepted

        fun getResult(): String? = result
    }

    companion object {
        private val pendingMessages = ArrayList<String>()

        /** The messages waiting for the float page; none is queued by anything here. */
        @JvmStatic
        fun getPendingMessages(): List<String> = pendingMessages
    }
}
