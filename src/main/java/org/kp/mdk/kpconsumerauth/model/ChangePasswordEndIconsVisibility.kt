/*
 * Two-state flag, SHOW or HIDE, for the change-password end icons.
 */
package org.kp.mdk.kpconsumerauth.model

enum class ChangePasswordEndIconsVisibility {
    SHOW,
    HIDE,
}
