package us.zoom.zphone.zpbx.conference

/**
 * One side of a merge: a call by its id, with its type (0: a call on this device, its call id;
 * 1: a call of the user's line, its line call id), the codes the merge dialog uses.
 */
class ConferenceParams(private val id: String, private val type: Int) {
    fun getId(): String = id

    fun getType(): Int = type
}
