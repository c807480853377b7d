package us.zoom.zmsg.chat.filehandle

/**
 * Outcome of a file click. Each constant is one distinct reaction the caller must handle.
 */
enum class OnClickFileResult {
    // 直接预览
    TO_PREVIEW,
    // 警报没有权限
    WARNING_NO_PERMISSION,
    // 无操作
    NO_HANDLE,
}
