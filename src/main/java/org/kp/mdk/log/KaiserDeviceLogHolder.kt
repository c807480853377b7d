package org.kp.mdk.log

/** Keeps the one device log of the process. */
internal object KaiserDeviceLogHolder {
    val kaiserDeviceLog = KaiserDeviceLog()
}

/** Keeps the one API log of the process. */
internal object KaiserAPILogHolder {
    val kaiserAPILog = KaiserAPILog()
}
