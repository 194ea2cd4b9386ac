/*
 * Sets an accessibility delegate on a view so that screen readers get a spoken label for its click
 * action and a hint text. The phrases are captured when the delegate is set and added each time
 * the view's node info is built.
 */
package com.netflix.mediaclient.ui

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Collection of A11Y Utility methods
 */
object AccessibilityUtils {
    /**
     * Modifies accessibility labels.
     * @param hintPhrase (optional)
     * @param activatePhrase (optional)
     */
    internal fun View.modifyAccessibilityPhrases(hintPhrase: String? = null, activatePhrase: String? = null) {
        // This replaces any delegate already on the view, so a second call keeps only the newest
        // phrases.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                // Super fills in the default node info first, and the label and hint are added on
                // top of it.
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Registering ACTION_CLICK with a label lets screen readers speak it as the click
                // action. A null phrase adds nothing.
                activatePhrase?.run {
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            activatePhrase
                        )
                    )
                }

                hintPhrase?.run {
                    info.setHintText(hintPhrase)
                }
            }
        })
    }
}
