/*
 * Bundles interrupt details: a type string, an optional cookie store, email and epicEmail strings,
 * and an optional TTGUserResponse. Unlike the other response models, it does not implement
 * Serializable.
 */
package org.kp.tpmg.ttg.networklib.tpmg.model

import java.net.CookieStore

import org.kp.tpmg.ttgmobilelib.model.TTGUserResponse

data class TTGInterruptObject(
    var interruptType: String = "",
    var clientAndLtpaCookieStore: CookieStore? = null,
    var email: String = "",
    var epicEmail: String = "",
    var userResponse: TTGUserResponse? = null
)
