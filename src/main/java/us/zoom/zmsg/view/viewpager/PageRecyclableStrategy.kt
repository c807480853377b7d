package us.zoom.zmsg.view.viewpager

/**
 * Selects how view pager pages are recycled; the enum itself carries no behavior.
 */
enum class PageRecyclableStrategy {
    DEFAULT,
    RECYCLE_INVISIBLE_PAGE,
    PRIORITY_RECYCLING
}
