// Shim: the obfuscated kotlinx.coroutines names (u5.*) the user agent's requests call, mapped onto the real library:
// a1_2 = Dispatchers (b() background IO, c() Main), h_2 = BuildersKt (b = launch, also in its $default form; e = withContext),
// m0_2.a = CoroutineScope(context), l0_2 = CoroutineScope. Only the members called are here.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package u5

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

typealias l0_2 = CoroutineScope

object a1_2 {
    @JvmStatic
    fun b(): CoroutineDispatcher = Dispatchers.IO

    @JvmStatic
    fun c(): CoroutineDispatcher = Dispatchers.Main
}

object m0_2 {
    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}

object h_2 {
    @JvmStatic
    fun b(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** launch$default(scope, context, start, block, mask, marker): the defaults for context and start. */
    @JvmStatic
    fun b(scope: CoroutineScope, context: CoroutineContext?, start: Any?, block: (CoroutineScope, Continuation<Unit>) -> Any?, mask: Int, marker: Any?): Job =
        scope.launch(block = block as suspend CoroutineScope.() -> Unit)

    suspend fun <T> e(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}
