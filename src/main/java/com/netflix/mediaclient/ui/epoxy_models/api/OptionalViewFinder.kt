/*
 * Property getter that looks up one view by id through the supplied finder, ignoring the property
 * and yielding null when absent.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import androidx.annotation.IdRes
import kotlin.reflect.KProperty

internal class OptionalViewFinder(
    private val finder: (Any?, Int) -> View?,
    @IdRes private val id: Int
) : (Any?, KProperty<*>) -> View? {
    override fun invoke(thisRef: Any?, desc: KProperty<*>): View? {
        return finder(thisRef, id)
    }
}
