/*
 * Enumerates six billing states, from not started through start, pause, resume and terminate to
 * call log.
 */
package us.zoom.zphone.zpbx.ui.billing

enum class BillableState {
    NOT_STARTED,
    START,
    PAUSE,
    RESUME,
    TERMINATE,
    CALL_LOG
}
