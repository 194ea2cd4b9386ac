package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.WebViewHelper
import com.netflix.nfgsdk.databinding.ExternalWebBinding

/**
 * A web page inside the SDK (community guidelines, help; the account page through AccountWebViewActivity): the
 * toolbar closes it, the flipper shows the page once it has loaded. The URL comes in the "url" extra.
 */
open class ExternalLinkActivity : SdkBaseActivity() {
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.ExternalLinkActivity

    protected lateinit var binding: ExternalWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExternalWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        WebViewHelper.configureSettings(binding.webView.settings)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.flipper.displayedChild = binding.flipper.indexOfChild(binding.webView)
            }
        }
        intent.getStringExtra("url")?.let { binding.webView.loadUrl(it) }
    }

    companion object {
        fun startActivity(activity: Activity, url: String, ucid: String?) {
            activity.startActivity(Intent(activity, ExternalLinkActivity::class.java).putExtra("url", url).putExtra("ucid", ucid))
        }
    }
}
