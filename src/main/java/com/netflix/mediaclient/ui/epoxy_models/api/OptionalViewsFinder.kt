/*
 * Property getter resolving several ids through the finder and returning only the views found, in
 * id order; missing ones are dropped.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import kotlin.reflect.KProperty

internal class OptionalViewsFinder(
    private val ids: IntArray,
    private val finder: (Any?, Int) -> View?
) : (Any?, KProperty<*>) -> List<View> {

    override fun invoke(thisRef: Any?, desc: KProperty<*>): List<View> {
        return ids.map { id -> finder(thisRef, id) }.filterNotNull()
    }
}
