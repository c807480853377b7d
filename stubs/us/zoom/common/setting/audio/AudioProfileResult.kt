// Stand-in for the native audio engine's answer on the audio profile (the engine is not part of
// this build): the profile in use (1 auto noise suppression, 2 original sound, 4 audio isolation)
// and whether it is mandatory, which locks the profile options.
package us.zoom.common.setting.audio

class AudioProfileResult(private val profile: Int, private val is_mandatory: Boolean) {

    fun getProfile(): Int = profile

    fun isIs_mandatory(): Boolean = is_mandatory
}
