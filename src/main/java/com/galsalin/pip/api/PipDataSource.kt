package com.galsalin.pip.api

/**
 * The meeting's state that the picture-in-picture window's action panel shows: whether my audio is
 * connected (the audio button is offered only then), and whether my audio and video are on.
 */
interface PipDataSource {
    fun isAudioConnected(): Boolean

    fun isAudioOn(): Boolean

    fun isVideoOn(): Boolean
}
