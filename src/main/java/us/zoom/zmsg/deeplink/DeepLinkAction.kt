package us.zoom.zmsg.deeplink

/** What a chat link asks the screen showing it to do. */
interface DeepLinkAction
