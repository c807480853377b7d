package us.zoom.zmsg.view.mm

/**
 * What a message action is about, handed with the action to the message list.
 */
abstract class MessageItemData
