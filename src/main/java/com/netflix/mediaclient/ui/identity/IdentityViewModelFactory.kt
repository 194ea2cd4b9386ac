/*
 * Builds IdentityViewModel with IdentityRepositoryImpl for ViewModelProvider and throws
 * IllegalArgumentException for any other requested class.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class IdentityViewModelFactory : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    if (modelClass.isAssignableFrom(IdentityViewModel::class.java)) {
      @Suppress("UNCHECKED_CAST")
      return IdentityViewModel(IdentityRepositoryImpl()) as T
    } else {
      throw IllegalArgumentException("Unknown ViewModel class")
    }
  }
}
