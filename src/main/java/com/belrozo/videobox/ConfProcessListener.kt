package com.belrozo.videobox

/** Told when the conference (meeting) process starts and when it stops. */
interface ConfProcessListener {
    fun onConfProcessStarted()

    fun onConfProcessStopped()
}
