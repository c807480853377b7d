package us.zoom.feature.shareout.data

/**
 * A request the meeting hands to a running screen share: a plain trigger, or one with a parameter.
 */
sealed class ShareExecution {
    object Trigger : ShareExecution()

    class WithParam(private val param: Any?) : ShareExecution() {
        fun getParam(): Any? = param
    }
}
