package us.zoom.android.initializaition

/**
 * One step of an init flow: the aliases of the steps it waits for, whether it must run on the main
 * thread, and its work.
 */
interface InitTask<T : InitOptions> {
    val dependencies: List<String>

    fun isMainThread(): Boolean

    fun execute(options: T)
}

/** The init graph's name for a task. */
typealias InitResult<T> = InitTask<T>
