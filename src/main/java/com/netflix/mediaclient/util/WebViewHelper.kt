/*
 * Prepares WebView settings and builds the URLs loaded into it. accountLiteUrl picks a base host
 * from the server environment and appends the account page path, and buildUrl adds query
 * parameters to any URL it is given.
 */
package com.netflix.mediaclient.util

import com.netflix.mediaclient.service.webclient.LocalEndpoint
import android.content.Context
import android.net.Uri
import android.webkit.WebSettings
import com.netflix.mediaclient.service.deviceauth.EdgeStack as ServerEnvironment
import com.netflix.mediaclient.service.logging.ErrorLogger
import com.netflix.msl.client.j.AuthFailureError
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object WebViewHelper {

    private const val TEST_ENDPOINT = "https://develop.test.web.streaming.example"
    private const val STAGING_ENDPOINT = "https://develop.staging.web.streaming.example"
    private const val PROD_ENDPOINT = "https://www.streaming.example"
    private const val WEB_VIEW_PATH = "youraccountlite"
    private const val QP_JS_IN_APP_KEY = "inapp"
    private const val QP_JS_NF_TOKEN_KEY = "nftoken"
    private const val NF_SOURCE_KEY = "netflixsource"
    private const val QP_JS_ESN_KEY = "esn"
    private const val NF_SOURCE_ANDROID = "android"

    @JvmStatic
    fun configureSettings(settings: WebSettings) {
        // Of the settings here, JavaScript is the only one turned on; zoom, file and content
        // access, pop-up windows and saving of form data and passwords are all turned off.
        settings.javaScriptEnabled = true
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.allowFileAccess = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.javaScriptCanOpenWindowsAutomatically = false
        settings.setSupportMultipleWindows(false)
        settings.allowContentAccess = false
        settings.saveFormData = false
        settings.setSavePassword(false)
    }

    /**
     * @return Web view entry point URL of the domain
     */
    fun accountLiteUrl(context: Context): String {
        val builder = StringBuilder()
        val endpoint: String = when (AuthFailureError.AuthFailureError(context)) {
            ServerEnvironment.TEST -> TEST_ENDPOINT
            ServerEnvironment.INT -> TEST_ENDPOINT
            ServerEnvironment.STAGING -> STAGING_ENDPOINT
            else -> PROD_ENDPOINT
        }
        builder.append(endpoint)
        builder.append('/')
        builder.append(WEB_VIEW_PATH)
        return LocalEndpoint.apply(builder.toString())
    }

    fun buildUrl(
        url: String,
        nftoken: String? = null,
        esn: String? = null,
        inApp: Boolean = false,
        netflixSource: Boolean = true
    ): String {
        val builder = Uri.parse(url).buildUpon()
        try {
            // Parameters are appended in this order, so buildUrl(url, esn = E1, inApp = true)
            // yields url?netflixsource=android&inapp=true&esn=E1.
            if (netflixSource) {
                builder.appendQueryParameter(NF_SOURCE_KEY, NF_SOURCE_ANDROID)
            }
            if (inApp) {
                builder.appendQueryParameter(QP_JS_IN_APP_KEY, "true")
            }
            if (nftoken != null) {
                // The token is decoded first because appendQueryParameter encodes the value again,
                // which keeps an already encoded token from being encoded twice.
                builder.appendQueryParameter(QP_JS_NF_TOKEN_KEY, URLDecoder.decode(nftoken, "UTF-8"))
            }
            if (esn != null) {
                builder.appendQueryParameter(QP_JS_ESN_KEY, esn)
            }
        } catch (e: UnsupportedEncodingException) {
            // On this exception the URL is still built, with whichever parameters were appended
            // before it.
            ErrorLogger.logHandledException(Throwable("should not happen", e))
        }
        return builder.build().toString()
    }
}
