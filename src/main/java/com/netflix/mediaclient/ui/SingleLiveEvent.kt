package com.netflix.mediaclient.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.netflix.mediaclient.Log
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] that delivers each value set with [setValue] only once, to a single observer.
 *
 * The simplest way to trigger an event is using [call] function. It will pass null
 * values to the observer.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    /**
     * Set by setValue and cleared by the first wrapped observer that sees it. Later observers and
     * redelivery after a lifecycle restart find it false and get nothing.
     */
    private val pending = AtomicBoolean(false)

    /**
     * Observes a [LifecycleOwner] and only receives changes when events are triggered.
     *
     * @param owner The [LifecycleOwner] which controls the observer
     * @param observer The observer that will receive the events
     */
    final override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasActiveObservers()) {
            // Only a warning; the extra observer is still registered but competes for the same
            // single delivery.
            Log.w(
                    TAG,
                    "Multiple observers registered but only one will be notified of changes.")
        }

        // Deliver only values that were set since the last delivery
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    final override fun setValue(t: T?) {
        // Set before super.setValue, because LiveData dispatches to active observers synchronously
        // inside that call.
        pending.set(true)
        super.setValue(t)
    }

    /**
     * sets null value, dispatches to all observers.
     */
    fun call() {
        // The observer receives null, so it must handle a null payload.
        value = null
    }
}
