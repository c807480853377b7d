package us.zoom.prism.badge

/**
 * Badge display styles. Declaration order fixes each ordinal.
 */
enum class NotifierBadgeStyle {
    NONE,
    DOT,
    NUMBER,
    FOLLOW_PARENT;

    /**
     * The style that shows: this one, or the parent's where this one follows the parent.
     */
    fun resolve(parent: NotifierBadgeStyle): NotifierBadgeStyle = if (this == FOLLOW_PARENT) parent else this

    /**
     * Whether a badge in this (resolved) style shows for the count: a dot or a number, above 0.
     */
    fun shows(count: Int): Boolean = (this == DOT || this == NUMBER) && count > 0
}
