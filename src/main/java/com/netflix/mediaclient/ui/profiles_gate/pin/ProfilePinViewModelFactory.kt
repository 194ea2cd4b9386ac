package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.h0_2
import androidx.lifecycle.j0_2

class ProfilePinViewModelFactory: j0_2.b_2 {
    override fun <T: h0_2> create(modelClass: Class<T>): T {
        // This accepts ProfilePinViewModel or a supertype of it. Each call creates a new
        // repository, and any other class throws.
        if (modelClass.isAssignableFrom(ProfilePinViewModel::class.java)) {
            val repo = ProfilePinRepository()
            return ProfilePinViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
