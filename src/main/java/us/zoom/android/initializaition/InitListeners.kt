package us.zoom.android.initializaition

/** Told before and after each task of an init flow runs. */
interface NodeInitListener {
    fun onTaskStart(task: InitTask<InitOptions>)

    fun onTaskFinish(task: InitTask<InitOptions>)
}

/** Told when an init flow starts and when it has finished. */
interface InitFlowListener {
    fun onInitStart()

    fun onInitFinish()
}
