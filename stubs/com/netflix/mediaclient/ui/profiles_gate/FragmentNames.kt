// Stand-in: obfuscated AndroidX fragment member names mapped onto FragmentManager/FragmentTransaction (shims, no
// behaviour of their own): `h0(tag)` = `findFragmentByTag`, `m()` = `beginTransaction`, `o(id, fragment, tag)` =
// `replace`, `h()` = `commit`. In the caller's package so no import is needed.
@file:Suppress("unused")
@file:JvmName("FragmentNames")

package com.netflix.mediaclient.ui.profiles_gate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

internal fun FragmentManager.h0(tag: String?): Fragment? = findFragmentByTag(tag)

internal fun FragmentManager.m(): FragmentTransaction = beginTransaction()

internal fun FragmentTransaction.o(containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction =
    replace(containerViewId, fragment, tag)

internal fun FragmentTransaction.h(): Int = commit()
