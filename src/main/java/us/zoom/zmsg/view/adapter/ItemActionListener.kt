package us.zoom.zmsg.view.adapter

/**
 * Told about the actions on an entry of an attachment or card list; an entry carries the one its
 * list hands it.
 */
interface ItemActionListener
