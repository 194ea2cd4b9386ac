// Stand-in: obfuscated names of kotlinx.coroutines.flow operators mapped onto kotlinx-coroutines-core 1.7.3:
// `e_2.t` = `combine` of two flows, `f()` = `distinctUntilChanged()`.
@file:Suppress("ClassName", "unused")
@file:JvmName("FlowNames")

package kotlinx.coroutines.flow

object e_2 {
    fun <T1, T2, R> t(flow: Flow<T1>, flow2: Flow<T2>, transform: suspend (T1, T2) -> R): Flow<R> =
        combine(flow, flow2, transform)
}

fun <T> Flow<T>.f(): Flow<T> = distinctUntilChanged()
