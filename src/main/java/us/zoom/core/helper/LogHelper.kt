package us.zoom.core.helper

/** The log helper's form of Logger2's receiver: the lines both write go to the one logger set here. */
object LogHelper {
    @JvmStatic
    fun setLogger(logger: Logger2.ILogger?) {
        Logger2.setLogger(logger)
    }

    /** Writes one info line through Logger2 (the zspaces managers' log form). */
    @JvmStatic
    fun log(tag: String?, msg: String?, args: Array<Any?>) {
        Logger2.info(tag, msg, *args)
    }
}
