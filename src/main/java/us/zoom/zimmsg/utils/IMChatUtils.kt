package us.zoom.zimmsg.utils

/**
 * The team chat's helpers for its pages.
 */
object IMChatUtils {

    /**
     * The category a new chat folder is made in: none (empty), as the engine stand-in keeps no
     * folder categories.
     */
    @JvmStatic
    fun getFolderCategory(): String = ""
}
