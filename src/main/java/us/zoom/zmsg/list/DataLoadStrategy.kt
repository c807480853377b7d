/*
 * Declares three named data-loading modes, in the order NONE, ONCE, REPEAT.
 */
package us.zoom.zmsg.list

enum class DataLoadStrategy {
    NONE,
    ONCE,
    REPEAT
}
