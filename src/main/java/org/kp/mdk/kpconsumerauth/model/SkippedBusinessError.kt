/*
 * Business error codes that can be skipped: FM and UNM.
 */
package org.kp.mdk.kpconsumerauth.model

enum class SkippedBusinessError {
    FM,
    UNM
}
