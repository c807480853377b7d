/*
 * Holds the callbacks one API request reports to, each a no-op until replaced, and observeState
 * invokes them as results arrive. A callback can be set by property assignment or by its setOn
 * method.
 */
package us.zoom.zmsg.viewmodel

class MMApiRequest<T> {

    /**
     * Renaming the property setter for the JVM avoids a signature clash with setOnStart below,
     * which takes the same function type; Java callers see assignOnStart.
     */
    @set:JvmName("assignOnStart")
    var onStart: () -> Unit = {}

    fun setOnStart(block: () -> Unit) {
        onStart = block
    }

    @set:JvmName("assignOnProgress")
    var onProgress: (Float) -> Unit = {}

    fun setOnProgress(block: (Float) -> Unit) {
        onProgress = block
    }

    @set:JvmName("assignOnSuccess")
    var onSuccess: (T) -> Unit = {}

    fun setOnSuccess(block: (T) -> Unit) {
        onSuccess = block
    }

    @set:JvmName("assignOnEmpty")
    var onEmpty: () -> Unit = {}

    fun setOnEmpty(block: () -> Unit) {
        onEmpty = block
    }

    @set:JvmName("assignOnFailed")
    var onFailed: (Int, String?, Throwable?) -> Unit = { _, _, _ -> }

    fun setOnFailed(block: (Int, String?, Throwable?) -> Unit) {
        onFailed = block
    }

    @set:JvmName("assignOnComplete")
    var onComplete: () -> Unit = {}

    fun setOnComplete(block: () -> Unit) {
        onComplete = block
    }

}
