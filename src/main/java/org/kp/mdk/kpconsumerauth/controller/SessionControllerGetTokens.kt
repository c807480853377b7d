/*
 * Starts native username and password sign-in by attaching a new flow handler to the instruction
 * controller and sending its first instruction, GET_FLOW_ID.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.Instruction

internal suspend fun sessionControllerGetTokens(username: String, password: String) {

    val nativeAuthFlowHandler = SessionControllerGetTokensNativeAuthHandler()

    val daggerComponent = DaggerWrapper.getComponent(SessionController.mContext)
    val manager = daggerComponent.getAuthenticationInstructionController()

    // This is set before handleInstruction so that the flow's result reaches this handler.
    manager.nativeAuthFlowHandler = nativeAuthFlowHandler
    manager.handleInstruction(username, password, Instruction.GET_FLOW_ID)

}
