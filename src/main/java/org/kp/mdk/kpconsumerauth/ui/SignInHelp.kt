/*
 * Sign-in help pages, each constant carrying its URL path; @Keep preserves them.
 */
package org.kp.mdk.kpconsumerauth.ui

import androidx.annotation.Keep

@Keep
enum class SignInHelp constructor(val path: String) {
    MENU("/help"),
    TERMS("/help/terms"),
    PRIVACYPOLICY("/help/privacy")
}
