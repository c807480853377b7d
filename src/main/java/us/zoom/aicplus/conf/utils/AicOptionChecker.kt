package us.zoom.aicplus.conf.utils

/**
 * Reads the AI Companion option bit sets (one bit per feature, 1 = the summary/assistant).
 */
class AicOptionChecker {

    companion object {
        @JvmField
        val checker = AicOptionChecker()
    }

    /** True when every bit of [option] is set in [options]. */
    fun containsOption(options: Int, option: Int): Boolean = options and option == option
}
