package us.zoom.prism.badge

/**
 * Badge display styles. Declaration order fixes each ordinal.
 */
enum class NotifierBadgeStyle {
    NONE,
    DOT,
    NUMBER,
    FOLLOW_PARENT,
}
