package us.zoom.zmsg.message.handler.impl.opt

import us.zoom.zmsg.message.handler.itf.opt.ActionCallback

/** The base of a screen's [ActionCallback]. */
abstract class ActionCallbackImpl : ActionCallback
