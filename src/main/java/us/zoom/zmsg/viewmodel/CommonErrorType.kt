package us.zoom.zmsg.viewmodel

/**
 * Codes must stay unique, because fromErrorCode returns the first entry whose code matches.
 */
enum class CommonErrorType(val errorCode: Int) {
    NO_NETWORK(-50),
    DELETE_ERROR(-25),
    NO_ERROR(0),
    UNKNOWN_ERROR(-1),
    NO_PERMISSION(4011),            // No permission
    APP_DISABLED_BY_ADMIN(4038),    // app disabled by admin
    APP_DISABLED_BY_ZOOM(4039),     // app disabled by the vendor
    APP_NOT_FOUND(4041),
    RESOURCE_NOT_EXIST(4044),
    RESOURCE_CONFLICTS(4091),
    SYSTEM_BUSY(10011),

    //file integration error code
    //need auth
    FILE_INTEGRATION_ERROR_NEED_OAUTH(40300),
    //app is disabled
    FILE_INTEGRATION_ERROR_APP_IS_DISABLED(40301),
    //file not found
    FILE_INTEGRATION_ERROR_FILE_NOT_FOUND(30003),
    //file name already exist
    FILE_INTEGRATION_ERROR_NAME_EXISTED(30004),
    //resource not ready
    FILE_INTEGRATION_ERROR_RESOURCE_NOT_READY(30005),
    //file is opening
    FILE_INTEGRATION_ERROR_FILE_IS_OPENING(30006);


    companion object {
        fun fromErrorCode(errorCode: Int): CommonErrorType {
            // This is a linear scan of all entries. Any code without a matching entry maps to
            // UNKNOWN_ERROR (-1), so callers never get null.
            return CommonErrorType.entries.find { it.errorCode == errorCode } ?: UNKNOWN_ERROR
        }
    }
}
