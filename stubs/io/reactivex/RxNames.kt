// Stand-in: obfuscated RxJava 2 name mapped onto rxjava 2.2: `l_2` = `Observable`.
@file:Suppress("ClassName", "unused")
@file:JvmName("RxNames")

package io.reactivex

typealias l_2<T> = Observable<T>
