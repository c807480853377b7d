/*
 * Contract for fire-and-forget session actions: emit sends a payload for a
 * SessionCommunicateAction, and subscribe registers a suspend handler for that action, given a
 * Fragment.
 */
package us.zoom.zmsg.sessionaction

import androidx.fragment.app.Fragment
import us.zoom.bridge.template.IBaseService

interface ISessionCommunicationService : IBaseService {
    
    /**
     * 发送不关注结果的命令
     */
    fun emit(action: SessionCommunicateAction, any: Any?)
    
    /**
     * 处理不关注结果的命令
     */
    fun subscribe(
        action: SessionCommunicateAction,
        fragment: Fragment,
        block: suspend SessionActionEvent<Any>.() -> Unit
    )
}
