/*
 * Property getter resolving each id in order; any missing view hands its id and the property to
 * viewNotFound instead of being skipped.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import kotlin.reflect.KProperty

internal class RequiredViewsFinder(
    private val ids: IntArray,
    private val finder: (Any?, Int) -> View?
) : (Any?, KProperty<*>) -> List<View> {

    override fun invoke(thisRef: Any?, desc: KProperty<*>): List<View> {
        return ids.map { id -> finder(thisRef, id) ?: viewNotFound(id, desc) }
    }
}
