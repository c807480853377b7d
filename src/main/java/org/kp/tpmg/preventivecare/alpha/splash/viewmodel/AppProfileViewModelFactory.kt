/*
 * ViewModelProvider calls create with the requested class. This factory passes its one repository
 * into an AppProfileViewModel, which has no no-argument constructor.
 */
package org.kp.tpmg.preventivecare.alpha.splash.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kp.tpmg.preventivecare.alpha.splash.repo.AppProfileRepository
import org.kp.tpmg.preventivecare.alpha.splash.viewmodelfactory.AppProfileViewModel

/**
 * Builds the screen's AppProfileViewModel on the repository that fetches the profile.
 */
class AppProfileViewModelFactory(private val repository: AppProfileRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AppProfileViewModel::class.java)) {
            return AppProfileViewModel(repository) as T
        }
        // Any other requested class fails fast here instead of being built wrongly.
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
