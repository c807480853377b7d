package us.zoom.zimmsg.module

import us.zoom.core.model.ZmMainboardType
import us.zoom.zmsg.chat.ChatModule

/**
 * The team chat's module, created by [ZmIMJumpService.createModule] for the mainboard it runs on.
 */
class IMChatModule(val mainboardType: ZmMainboardType) : ChatModule()
