/*
 * Bridges voicemail events from PbxChatVMIntegrationUICallback into coroutine flows. Each instance
 * registers an internal listener when it is constructed. Every event then launches a coroutine on
 * the main dispatcher, which calls the optional UI listener first and then emits into that
 * instance's shared flow. A separate flow on the companion carries function status changes.
 * Callers should call dispose so the listener is unregistered and pending launches are cancelled.
 */
package us.zoom.zphone.zpbx.voicemail.external.chat.integration

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 *  PBXChat extension PBX VM signal callback house
 */
class PBXChatVMIntegrationEventHouse {
    companion object {
        /**
         * The companion and every instance share this scope. SupervisorJob keeps one failed launch
         * from cancelling the others, and dispose cancels single jobs, not the scope.
         */
        private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        // Emits PBX function status changes
        private val functionStatusFlow = MutableSharedFlow<Boolean>()
        val theFunctionStatusFlow: SharedFlow<Boolean>
            get() = functionStatusFlow

        /**
         * The emit is launched so the caller never suspends. The flow has no replay or buffer, so
         * the value is lost when nothing is collecting.
         */
        fun onPBXFunctionStatusChanged(enable: Boolean) {
            scope.launch { functionStatusFlow.emit(enable) }
        }
    }

    /**
     * Holds each job this instance launches so dispose can cancel them. Only dispose removes
     * entries.
     */
    private val jobs = mutableListOf<Job>()

    private val enableChangedFlow = MutableSharedFlow<Boolean>()
    val theEnableChangedFlow: SharedFlow<Boolean>
        get() = enableChangedFlow

    /**
     * The Bundle slot is always null at the emit sites here.
     */
    private val voicemailAddFlow = MutableSharedFlow<Triple<String, Boolean, Bundle?>>()
    val theVoicemailAddFlow: SharedFlow<Triple<String, Boolean, Bundle?>>
        get() = voicemailAddFlow

    private var uiListener: PbxChatVMIntegrationUICallback.PbxChatVMIntegrationUIListener? = null

    private val mSimplePbxChatVMIntegrationUIListener = object : PbxChatVMIntegrationUICallback.PbxChatVMIntegrationUIListener {
        override fun onVoicemailEnableChanged(isEnable: Boolean) {
            // The UI listener sees each event before the flow does. The emit suspends until
            // current collectors take the value.
            jobs += scope.launch {
                uiListener?.onVoicemailEnableChanged(isEnable)
                enableChangedFlow.emit(isEnable)
            }
        }

        override fun onVoicemailAdd(callId: String, refreshAll: Boolean) {
            jobs += scope.launch {
                uiListener?.onVoicemailAdd(callId, refreshAll)
                voicemailAddFlow.emit(Triple(callId, refreshAll, null))
            }
        }
    }

    init {
        PbxChatVMIntegrationUICallback.addListener(mSimplePbxChatVMIntegrationUIListener)
    }


    fun setUiListener(uiListenerChangedListener: PbxChatVMIntegrationUICallback.PbxChatVMIntegrationUIListener) {
        this.uiListener = uiListenerChangedListener
    }

    /**
     * Unregisters the listener and cancels the launched jobs.
     */
    fun dispose() {
        PbxChatVMIntegrationUICallback.removeListener(mSimplePbxChatVMIntegrationUIListener)
        jobs.forEach { it.cancel() }
        jobs.clear()
    }

}
