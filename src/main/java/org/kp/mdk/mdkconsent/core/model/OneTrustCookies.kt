/*
 * Enum whose constants each carry a group identifier string in value.
 */
package org.kp.mdk.mdkconsent.core.model

enum class OneTrustCookies(val value: String) {
    FUNCTIONAL_GROUP_ID("C0003"),
    PERFORMANCE_GROUP_ID("C0002"),
    COOKIE_GROUP_ID("C0005")
}
