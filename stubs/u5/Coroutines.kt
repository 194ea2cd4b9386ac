// Stand-in: the obfuscated names of kotlinx.coroutines (package u5) mapped onto kotlinx-coroutines-core 1.7.3:
// typealiases for the types, small objects for the facades whose letter members hand on to the real API.
@file:Suppress("ClassName", "FunctionName", "unused")

package u5

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch as realLaunch

/** `CoroutineScope`. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias l0_2 = kotlinx.coroutines.CoroutineScope

/** `CoroutineDispatcher`. */
typealias h0_2 = kotlinx.coroutines.CoroutineDispatcher

/** `CoroutineExceptionHandler` (its companion is the context key). */
typealias i0_2 = kotlinx.coroutines.CoroutineExceptionHandler

/** `Dispatchers`: `b()` = IO, `c()` = Main. */
object Dispatchers {
    fun b(): kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
    fun c(): MainCoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
}
typealias a1_2 = Dispatchers

/** `launch` on a scope. */
fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = realLaunch(context, start, block)

/** `withContext`. */
suspend fun <T> e(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

/** `CoroutineScope(context)`. */
object m0_2 {
    fun a(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
}

/** `SupervisorJob`: `b(parent, mask, marker)` is its form with default arguments. */
object s2_2 {
    fun b(parent: Job?, mask: Int, marker: Any?): CompletableJob =
        SupervisorJob(if (mask and 1 != 0) null else parent)
}

/** `NonCancellable`. */
object i2_2 {
    @JvmField val h: NonCancellable = NonCancellable
}

/**
 * `BuildersKt`: `b` = `launch` (Kotlin form, and the form with default arguments, where bit 1 of the mask leaves
 * out the context and bit 2 the start), `e` = `withContext` (Kotlin form, and the form called with a continuation).
 */
object h_2 {
    fun b(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.realLaunch(context, start, block)

    fun b(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
        marker: Any?
    ): Job = scope.realLaunch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block
    )

    /** The block given as a plain two-argument function `(CoroutineScope, Continuation<Unit>) -> Any?`. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("bTask")
    fun b(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Any,
        mask: Int,
        marker: Any?
    ): Job = b(scope, context, start, block as suspend CoroutineScope.() -> Unit, mask, marker)

    suspend fun <T> e(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    @Suppress("UNCHECKED_CAST")
    @JvmName("eTask")
    fun <T> e(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<T>, Any?>, continuation: Continuation<T>): Any? {
        val body = block as suspend CoroutineScope.() -> T
        return (suspend { withContext(context, body) }).startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** `MainScope()`: the scope the results are handed back on. */
object CoroutineScopeFactory {
    fun create(): CoroutineScope = MainScope()
}

/** `launch` on a scope given as the first argument. */
object BlockingRunner {
    fun start(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.realLaunch(block = block)
}
