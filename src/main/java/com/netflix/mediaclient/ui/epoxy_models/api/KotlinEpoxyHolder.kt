package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import androidx.annotation.IdRes
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Holder of the Kotlin models: keeps the bound item view and lets subclasses find their views in
 * onViewBound or through bindRequiredView.
 */
abstract class KotlinEpoxyHolder : EpoxyHolder() {
    lateinit var itemView: View
        private set

    override fun bindView(itemView: View) {
        this.itemView = itemView
        onViewBound(itemView)
    }

    open fun onViewBound(itemView: View) {}
}

/** A view of the holder's item view by id; a missing view throws. With [cache] the view is found once. */
fun <V : View> bindRequiredView(@IdRes id: Int, cache: Boolean): ReadOnlyProperty<KotlinEpoxyHolder, V> {
    val finder = RequiredViewFinder({ ref, viewId -> (ref as KotlinEpoxyHolder).itemView.findViewById(viewId) }, id)
    return object : ReadOnlyProperty<KotlinEpoxyHolder, V> {
        private var view: V? = null

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>): V {
            view?.let { return it }
            val found = finder(thisRef, property) as V
            if (cache) view = found
            return found
        }
    }
}

fun viewNotFound(id: Int, desc: KProperty<*>): Nothing =
    throw IllegalStateException("View ID $id for '${desc.name}' not found.")
