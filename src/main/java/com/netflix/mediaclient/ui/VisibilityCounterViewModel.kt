package com.netflix.mediaclient.ui

import androidx.lifecycle.ViewModel
import com.netflix.mediaclient.Log

/**
 * One instance lives per activity across rotations. Creating it counts the activity as shown, and
 * onCleared counts it as gone.
 */
class VisibilityCounterViewModel : ViewModel() {
    init {
        Log.i("UiVisibilityManager", "VisibilityCounterViewModel: incrementCounter++")
        UiVisibilityManager.incrementActivityCounter()
    }

    override fun onCleared() {
        super.onCleared()
        // May not be guaranteed if ViewModel isn't cleared when process is killed
        Log.i("UiVisibilityManager", "VisibilityCounterViewModel: decrementCounter--")
        UiVisibilityManager.decrementActivityCounter()
    }

    companion object
}
