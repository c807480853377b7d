package us.zoom.apm.apis

/**
 * Categories of reported issue: frame drops, slow traces and ANRs.
 */
enum class IssueType {
    /** FPS drop */
    FPS_JANK,
    /** trace slow*/
    TRACE_SLOW,
    /**  ANR  */
    ANR,
}
