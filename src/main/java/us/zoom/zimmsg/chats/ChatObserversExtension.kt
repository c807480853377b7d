/*
 * Connects UI code to two services found through withOSGIService: the PBX voicemail service, whose
 * flows feed optional callbacks, and the session communication service, which gets two action
 * observers. If either lookup returns null, nothing is registered for that service.
 */
package us.zoom.zimmsg.chats

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import us.zoom.bridge.core.withOSGIService
import us.zoom.zmsg.sessionaction.ISessionCommunicationService
import us.zoom.zmsg.sessionaction.SessionActionEvent
import us.zoom.zmsg.sessionaction.SessionCommunicateAction
import us.zoom.zphone.zpbx.service.IPbxVMBusinessService

/**
 * PBX voicemail container related observers and PBX function enable.
 */
fun registerVoicemailObservers(
    lifecycleOwner: LifecycleOwner,
    sessionId: String,
    vmMediaObserver: ((Int) -> Unit)? = null,
    onVMDeletedObserver: ((String) -> Unit)? = null,
    onVoicemailAdd: ((Triple<String, Boolean, Bundle?>) -> Unit)? = null,
    onVoicemailStatus: ((Boolean) -> Unit)? = null,
    onPbxFunctionEnable: ((Boolean) -> Unit)? = null
) {
    // When this lookup returns null, no coroutine is launched and none of the voicemail callbacks
    // will ever run.
    val pbxVMService = withOSGIService(IPbxVMBusinessService::class.java)
    pbxVMService?.apply {
        // Each flow gets its own coroutine because collect suspends until its flow ends, so
        // collecting in sequence would stall the later flows. lifecycleScope cancels all five when
        // the owner is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            // A null flow skips collect and ends this coroutine at once. A non-null flow is still
            // collected when its callback is null.
            getVoicemailMediaStateFlow(sessionId)?.collect { mediaState ->
                vmMediaObserver?.invoke(mediaState)
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            getOnDeleteSharedFlow(sessionId)?.collect { jid ->
                onVMDeletedObserver?.invoke(jid)
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            getOnVoicemailAddFlow(sessionId)?.collect { dataTriple ->
                onVoicemailAdd?.invoke(dataTriple)
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            getVoicemailEnableFlow(sessionId)?.collect { isEnable ->
                onVoicemailStatus?.invoke(isEnable)
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            // Unlike the other four, this flow is not keyed by sessionId.
            getPBXFunctionEnableFlow()?.collect { isEnable ->
                onPbxFunctionEnable?.invoke(isEnable)
            }
        }
    }
}

/**
 * Session communication service subscribe for OPEN_COMMENT and SCROLL_BOTTOM.
 */
fun registerSessionCommunicationObservers(
    fragment: Fragment,
    openCommentObserver: (SessionActionEvent<Any>) -> Unit,
    scrollBottomObserver: (SessionActionEvent<Any>) -> Unit
) {
    withOSGIService(ISessionCommunicationService::class.java)?.run {
        // The same fragment goes with both subscriptions, each tied to its own action.
        subscribe(SessionCommunicateAction.OPEN_COMMENT, fragment, openCommentObserver)
        subscribe(SessionCommunicateAction.SCROLL_BOTTOM, fragment, scrollBottomObserver)
    }
}
