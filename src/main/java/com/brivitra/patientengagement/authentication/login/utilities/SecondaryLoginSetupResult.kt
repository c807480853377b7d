package com.brivitra.patientengagement.authentication.login.utilities

/**
 * How the secondary sign-in setup (passcode or biometrics) during sign-in ended, as its completion
 * broadcast carries it: the sign-in goes on after SUCCESS or SKIPPED.
 */
object SecondaryLoginSetupResult {
    const val FAILURE = 0
    const val SKIPPED = 1
    const val SUCCESS = 2
}
