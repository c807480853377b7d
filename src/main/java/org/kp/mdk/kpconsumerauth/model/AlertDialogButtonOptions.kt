/*
 * Enumerates the button configurations an alert dialog can be shown with.
 */
package org.kp.mdk.kpconsumerauth.model

enum class AlertDialogButtonOptions {
    NONE,
    CALL_BUTTON,
    KEEP_FRAGMENT_DISMISS
}
