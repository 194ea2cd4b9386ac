// Stand-in: obfuscated AndroidX appcompat name mapped onto appcompat: `l_2` = `AppCompatDialogFragment`.
@file:Suppress("ClassName", "unused")
@file:JvmName("AppCompatNames")

package androidx.appcompat.app

typealias l_2 = AppCompatDialogFragment
