/*
 * Shows a web page in an activity and lets the page's script close it. The companion checks the
 * URL and builds the launch intent. onCreate then registers a bridge object whose exit method
 * finishes the activity.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.URLUtil

import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.util.StringUtils

class AccountWebViewActivity : ExternalLinkActivity() {

    companion object : LogTag("AccountWebViewActivity") {
        fun startActivity(activity: Activity, url: String) {
            activity.startActivity(createIntent(activity, url))
        }

        private fun createIntent(context: Context, url: String): Intent {
            // Empty or non-network URLs throw IllegalArgumentException here, before any intent
            // exists.
            require(!StringUtils.isEmpty(url)) { "URL is empty!" }
            require(URLUtil.isNetworkUrl(url)) { "Url $url is not a network URL!" }
            return Intent(context, AccountWebViewActivity::class.java).apply {
                putExtra("url", url)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Page JavaScript can reach this bridge as the global nfandroid object.
        binding.webView.addJavascriptInterface(ResponseToastJSBridge(), "nfandroid")
    }

    inner class ResponseToastJSBridge {
        @JavascriptInterface
        fun exit() {
            // The guard skips finish when the activity is already closing, such as after repeated
            // exit calls.
            if (!isFinishing) {
                finish()
            }
        }
    }
}
