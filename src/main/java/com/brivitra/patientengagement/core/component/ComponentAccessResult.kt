package com.brivitra.patientengagement.core.component

/**
 * Whether a feature of a component may be opened for the current user and patient.
 */
enum class ComponentAccessResult {
    ACCESS_ALLOWED,
    NOT_AUTHENTICATED,
    MISSING_SECURITY,
    MISSING_SERVER_UPDATE,
    UNKNOWN_ERROR
}
