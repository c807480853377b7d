package us.zoom.zmsg.view.adapter

/**
 * One entry of a list of attachments or cards (a file, an image, a link card): an adapter picks the
 * row for an entry by the class it reports.
 */
abstract class BaseItemEntry {

    abstract fun getItemClass(): Class<*>
}
