/*
 * Builds an environment picker fragment from jsonEnv and shows it with the shared fragment
 * helper's back-stack variant.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.ui.EnvironmentPickerFragment

internal class EnvPickerScreenAction(private val jsonEnv: Int) : () -> Unit {
    override fun invoke() {
        val environmentPickerFragment = EnvironmentPickerFragment.newInstance(jsonEnv)
        SessionController.fragmentHelper.showAndAddToBackStackFragment(environmentPickerFragment)
    }
}
