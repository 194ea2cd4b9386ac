// Stand-in: obfuscated AndroidX core member names mapped onto AccessibilityNodeInfoCompat (shims, no behaviour of
// their own): `b(action)` = `addAction`, `b0(text)` = `setHintText`. In the caller's package so no import is needed.
@file:Suppress("unused")
@file:JvmName("AccessibilityNames")

package com.netflix.mediaclient.ui

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

internal fun AccessibilityNodeInfoCompat.b(action: AccessibilityNodeInfoCompat.AccessibilityActionCompat) =
    addAction(action)

internal fun AccessibilityNodeInfoCompat.b0(hintText: CharSequence?) = setHintText(hintText)
