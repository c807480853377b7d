// Stand-in for the native phone engine's line item (one of the user's phone lines; the engine is
// not part of this build): whether the line is shared with others. The settings manager hands
// none out, as no engine reports lines here.
package us.zoom.zphone.zpbx.server

class CmmSIPLineItem(private val sharedLine: Boolean) {
    fun isSharedLine(): Boolean = sharedLine
}
