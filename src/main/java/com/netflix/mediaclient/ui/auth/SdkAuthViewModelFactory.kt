/*
 * Builds SdkAuthViewModel with a new SdkAuthRepository for ViewModelProvider; a request for any
 * other class throws IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SdkAuthViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SdkAuthViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SdkAuthViewModel(
                sdkAuthRepository = SdkAuthRepository(),
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
