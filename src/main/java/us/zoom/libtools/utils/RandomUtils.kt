package us.zoom.libtools.utils

import kotlin.random.Random

object RandomUtils {

    /** A random whole number from 0 up to, not including, [bound]. */
    @JvmStatic
    fun nextInt(bound: Int): Int = Random.nextInt(bound)
}
