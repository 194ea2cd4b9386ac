/*
 * Property getter resolving one id through the finder; a missing view is passed with the id and
 * property to viewNotFound.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import androidx.annotation.IdRes
import kotlin.reflect.KProperty

internal class RequiredViewFinder(
    private val finder: (Any?, Int) -> View?,
    @IdRes private val id: Int
) : (Any?, KProperty<*>) -> View {
    override fun invoke(thisRef: Any?, desc: KProperty<*>): View {
        return finder(thisRef, id) ?: viewNotFound(id, desc)
    }
}
