package us.zoom.zmsg.view.adapter

/** An image entry of an attachment list; [mediaType] 1 is a photo (its row is the first photo layout). */
abstract class BaseImageItemEntry(val mediaType: Int) : BaseItemEntry()
