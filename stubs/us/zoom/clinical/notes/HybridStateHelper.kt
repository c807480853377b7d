// Stand-in for the hybrid engine's running state (the native hybrid SDK that runs the clinical
// notes' in-call page, us.zoom.hybrid.jni.ZHybridSDK, is not available here): it reports the hybrid
// as not running, so the clinical notes' float entrance keeps its float window hidden.
package us.zoom.clinical.notes

object HybridStateHelper {

    /** Whether the hybrid page runs, as the common layer tells: never here. */
    fun isHybridRunningFromCommon(): Boolean = false

    /** Whether the hybrid's float view is in use by a running page: never here, since none runs. */
    fun isFloatViewInUse(): Boolean = false
}
