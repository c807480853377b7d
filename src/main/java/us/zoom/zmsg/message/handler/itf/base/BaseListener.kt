package us.zoom.zmsg.message.handler.itf.base

/** A message screen's listener of its messages' base events (the screen's handler chain holds it). */
interface BaseListener
