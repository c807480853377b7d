package us.zoom.zimmsg.module

import us.zoom.core.model.ZmMainboardType
import us.zoom.zmsg.chat.ChatModule

/**
 * The team chat's module, created by [ZmIMJumpService.createModule]; the mainboard it runs on is
 * not used yet.
 */
class IMChatModule(mainboardType: ZmMainboardType) : ChatModule()
