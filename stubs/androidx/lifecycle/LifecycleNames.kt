// Stand-in: obfuscated AndroidX lifecycle names mapped onto lifecycle 2.3.1:
// `h0_2` = `ViewModel`; `j0_2` = `ViewModelProvider` with `a(cls)` = `get(cls)` and `b_2` = its `Factory`.
@file:Suppress("ClassName", "unused")
@file:JvmName("LifecycleNames")

package androidx.lifecycle

typealias h0_2 = ViewModel

open class j0_2(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : ViewModelProvider(owner, factory) {
    fun <T : ViewModel> a(modelClass: Class<T>): T = get(modelClass)

    interface b_2 : ViewModelProvider.Factory
}
