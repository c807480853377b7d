package us.zoom.zmsg.message.handler.itf.opt

/** A message screen's listener of its messages' option events (the screen's handler chain holds it). */
interface OptionListener
