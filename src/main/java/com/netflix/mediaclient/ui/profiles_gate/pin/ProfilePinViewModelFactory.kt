/*
 * Builds ProfilePinViewModel with a new ProfilePinRepository each time ViewModelProvider asks for
 * it. A request for any other class throws IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfilePinViewModelFactory: ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ProfilePinViewModel::class.java)) {
            val repo = ProfilePinRepository()
            return ProfilePinViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
