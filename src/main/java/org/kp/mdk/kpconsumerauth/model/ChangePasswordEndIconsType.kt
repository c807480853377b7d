/*
 * Names which of three password fields is meant: original, new or retype.
 */
package org.kp.mdk.kpconsumerauth.model

enum class ChangePasswordEndIconsType {
    ORIGINAL,
    NEW,
    RETYPE,
}
