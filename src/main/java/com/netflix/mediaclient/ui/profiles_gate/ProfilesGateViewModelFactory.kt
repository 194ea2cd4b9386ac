/*
 * Builds ProfilesGateViewModel with a ProfilesGateRepositoryImpl for ViewModelProvider; requesting
 * any other class throws IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfilesGateViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The assignability check is what lets the unchecked cast to T hold.
        if (modelClass.isAssignableFrom(ProfilesGateViewModel::class.java)) {
            return ProfilesGateViewModel(
                profilesGateRepository = ProfilesGateRepositoryImpl()
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
