/*
 * Three plain constants with no extra data, naming which caller started sign-out.
 */
package org.kp.tpmg.preventivecare.alpha.utilities

enum class SignOutCalledFromClassEnum{
    LandingPageActivity,
    SplashActivity,
    SplashActivityForUniversalLinking
}
