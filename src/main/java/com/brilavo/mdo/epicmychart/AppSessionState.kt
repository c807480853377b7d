package com.brilavo.mdo.epicmychart

/**
 * Whether the MyChart session has ended: set when a logout finishes, cleared by the next
 * successful login.
 */
object AppSessionState {
    @Volatile
    var isAppSessionTimedOut: Boolean = false
}
