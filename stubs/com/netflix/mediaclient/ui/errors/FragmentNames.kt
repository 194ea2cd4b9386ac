// Name shims: the obfuscated FragmentTransaction members the error screen calls, onto the real library.
package com.netflix.mediaclient.ui.errors

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

internal fun FragmentTransaction.o(containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction =
    replace(containerViewId, fragment, tag)

internal fun FragmentTransaction.h(): Int = commit()
