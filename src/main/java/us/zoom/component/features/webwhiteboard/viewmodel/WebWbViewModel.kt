/*
 * Holds the whiteboard screen's state and one-shot events for observers. Each post method wraps
 * its arguments in an android.util.Pair or a WebWbState and sets them as the value of the matching
 * holder. The two flags gate a deferred share attempt, and checkTrySharePTWhiteboard emits
 * tryShareEvent only when both are true.
 */
package us.zoom.component.features.webwhiteboard.viewmodel

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import us.zoom.component.features.webwhiteboard.data.WebWbState
import us.zoom.core.helper.Logger2
import us.zoom.hybrid.safeweb.data.SafeWebData
import us.zoom.libtools.lifecycle.LiveEvent
import us.zoom.libtools.lifecycle.viewmodel.ZmBaseViewModel

internal class WebWbViewModel : ZmBaseViewModel() {

    companion object {

        private const val TAG = "WebWbViewModel"

    }

    val tryShareEvent = LiveEvent<Boolean>()

    var confSessionReady = false
        set(value) {
            field = value
            Logger2.e(TAG,"setConfSessionReady $value")
        }

    var needTrySharePtWb = false
        set(value) {
            field = value
            Logger2.e(TAG,"setNeedTrySharePtWb $value")
        }

    /**
     * Fires at most once per request, because the flag is cleared after emitting; with ready=true
     * and need=true it emits true and sets need to false, while with ready=false nothing happens
     * and need stays true, so a later call can still fire.
     */
    fun checkTrySharePTWhiteboard() {
        Logger2.e(TAG, "checkTrySharePTWhiteboard isConfSessionReady:" + confSessionReady + " isNeedTrySharePtWb:" + needTrySharePtWb)
        if(confSessionReady && needTrySharePtWb) {
            tryShareEvent.value = true
            needTrySharePtWb = false
        }
    }

    val wbUrlEvent = LiveEvent<Pair<Int, String>>()
    val wbStatusEvent = LiveEvent<Pair<Int, SafeWebData>>()
    /**
     * As a MutableLiveData, sessionState keeps the last WebWbState and hands it to observers that
     * attach later; setting value must happen on the main thread.
     */
    val sessionState = MutableLiveData<WebWbState>()

    val fileEvent = LiveEvent<Pair<String, ByteArray>>()

    val showTipEvent = LiveEvent<Boolean>()

    override fun getTag(): String {
        return TAG
    }

    fun postWbStatus(type: Int, js: SafeWebData) {
        wbStatusEvent.value = Pair(type, js)
    }

    fun postFileEvent(fileName: String, data: ByteArray) {
        fileEvent.value = Pair(fileName, data)
    }

    fun postSessionState(state: Int, id: String, userId: Long) {
        sessionState.value = WebWbState(state, id, userId)
    }

    fun postWbUrl(type: Int, url: String) {
        wbUrlEvent.value = Pair(type, url)
    }

    fun setShowTip(show: Boolean) {
        showTipEvent.value = show
    }
}
