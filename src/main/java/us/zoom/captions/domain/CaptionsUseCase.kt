package us.zoom.captions.domain

/**
 * Turns the meeting's captions on or off for the user.
 */
interface CaptionsUseCase {

    fun enableCaptions()

    fun disableCaptions()
}
