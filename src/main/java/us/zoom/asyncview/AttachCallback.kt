package us.zoom.asyncview

/**
 * Work a view made ahead of time leaves for when it is handed to the activity; ViewCacheManager
 * runs it then (at once on the main thread).
 */
interface AttachCallback {

    fun onAttachMainActivity()
}
