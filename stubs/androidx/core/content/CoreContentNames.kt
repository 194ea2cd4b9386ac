// Stand-in: obfuscated AndroidX core name mapped onto androidx.core: `a_2` = `ContextCompat`, `b` = `getColor`.
@file:Suppress("ClassName", "unused")
@file:JvmName("CoreContentNames")

package androidx.core.content

import android.content.Context

object a_2 {
    @JvmStatic
    fun b(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
