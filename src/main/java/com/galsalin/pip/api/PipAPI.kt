package com.galsalin.pip.api

/**
 * What the picture-in-picture window asks of the meeting: the data it shows and the actions its
 * buttons take.
 */
interface PipAPI {
    fun getPipDataSource(): PipDataSource

    fun getPipActionController(): PipActionController
}
