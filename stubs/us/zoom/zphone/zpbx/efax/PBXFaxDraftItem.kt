// Stand-in for the native phone engine's fax draft (the engine is not part of this build): it only
// holds the engine's handle.
package us.zoom.zphone.zpbx.efax

class PBXFaxDraftItem(private val nativeHandle: Long)
