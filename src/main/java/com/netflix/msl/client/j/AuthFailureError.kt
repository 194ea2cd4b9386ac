/*
 * Holds a network response type and a set of unrelated static helpers, plus a small wrapper over
 * the user-locale repository. The helpers share no state except a lazily built Logger. JSON
 * conversion recurses between jsonObjectToMap, unwrap and toList, so nested objects and arrays
 * become maps and lists. Error mapping goes from statusFor to statusCodeOf and finally to a status
 * supplied by the caller.
 */
package com.netflix.msl.client.j

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import org.json.JSONArray
import org.json.JSONObject
import com.android.volley.NoConnectionError
import com.android.volley.ServerError
import com.android.volley.VolleyError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.deviceauth.EdgeStack
import com.netflix.mediaclient.service.user.Logger
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.EndpointFlags
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.msl.MslCryptoException
import com.netflix.msl.c.eventAdded
import com.netflix.msl.client.JSONException
import com.netflix.msl.client.b.ParseError
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

open class AuthFailureError {
    /** The HTTP status code.  */
    @JvmField
    var statusCode: Int

    /** Raw data from this response.  */
    @JvmField
    var data: ByteArray?

    /** Response headers.  */
    @JvmField
    var headers: MutableMap<String, String>?

    @JvmField
    var notModified: Boolean

    /**
     * Creates a new network response.
     * @param statusCode the HTTP status code
     * @param data Response body
     * @param headers Response headers
     */
    constructor(statusCode: Int, data: ByteArray?, headers: MutableMap<String, String>?, notModified: Boolean) {
        this.statusCode = statusCode
        this.data = data
        this.headers = headers
        this.notModified = notModified
    }

    /** Creates a new network response.  */
    constructor(data: ByteArray?, headers: MutableMap<String, String>?)
            : this(200, data, headers, false)

    /**
     * Keeps the init defaults: status 0, no body, no headers, not modified.
     */
    constructor()

    /**
     * Kotlin runs init before each secondary constructor's body, so these are only defaults. The
     * four-argument constructor overwrites them, and the two-argument one passes status 200 and
     * notModified false to it.
     */
    init {
        this.statusCode = 0
        this.data = null
        this.headers = null
        this.notModified = false
    }

    companion object {

        private var loggerInstance: Logger? = null

        @JvmStatic
        @Synchronized
        fun getLogger(context: Context): Logger {
            // @Synchronized keeps two first calls from building two Loggers. The context given on
            // the first call is the one kept; later contexts are ignored.
            if (loggerInstance == null) {
                loggerInstance = Logger(context)
            }
            return loggerInstance!!
        }

        @JvmStatic
        fun Fragment.hideKeyboard(): Boolean {
            val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // When nothing in the activity has focus, a new View that is not attached to any
            // window supplies the token, and the manager's boolean result is returned.
            val currentFocus = activity?.currentFocus ?: View(context)
            return manager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }

        @JvmStatic
        fun logError(throwable: Throwable?, format: String?, vararg args: Any?) {
            // Does nothing.
        }

        @JvmStatic
        fun resetMslServer(jsonException: JSONException.JSONException_2?) {
            // A null argument, or a null result from its NoConnectionError(), throws
            // IllegalStateException; only a non-null result gets its own NoConnectionError() call.
            if (jsonException == null) {
                throw IllegalStateException("MSL channel and URL not known! This should NOT happen!")
            }
            val server = jsonException.NoConnectionError()
                    ?: throw IllegalStateException("MSL URL not known! This should NOT happen!")
            server.NoConnectionError()
        }

        @JvmStatic
        fun jsonObjectToMap(jo: JSONObject): MutableMap<String, Any?> {
            // Keys are cast to String and each value goes through unwrap. Example:
            // {"a":[1,{"b":null}]} becomes a=[1, {b=null}], with JSON null turned into Kotlin
            // null.
            return jo.keys().asSequence().map {
                it as String
            }.associateBy({ it }, { it -> unwrap(jo.get(it)) }).toMutableMap()
        }

        /** The user's locale as the user agent calls it (the user-locale repository). */
        @JvmStatic
        fun ParseError(context: Context): UserLocales = UserLocales(com.netflix.msl.client.locale.getUserLocaleRepository(context))

        @JvmStatic
        fun AuthFailureError(context: Context): EdgeStack {
            var edgeStack = EdgeStack.PROD
            // The stored preference is read only when overrides are allowed. A missing preference
            // gives -1, and any negative ordinal keeps PROD. Example: a stored 2 selects
            // EdgeStack.fromOrdinal(2).
            if (EndpointFlags.allowOverride) {
                val endPointPreferenceOrdinal =
                        PreferenceUtils.getInt(
                                context,
                                "api_stack_preference",
                                -1
                        )
                if (endPointPreferenceOrdinal >= 0) {
                    edgeStack =
                            EdgeStack.fromOrdinal(endPointPreferenceOrdinal)
                }
            }
            Log.logFormat(
                    "endPointUtils",
                    "edgeStack : %s", edgeStack
            )
            return edgeStack
        }

        @JvmStatic
        @Throws(MslCryptoException::class)
        fun NoConnectionError(mslRequest: ParseError): com.netflix.msl.c.NoConnectionError {

            // Every value passed to eventAdded comes from mslRequest. Exceptions from these calls
            // propagate, except those thrown by the body conversion, which toBytes turns into a
            // null body.
            val emptyRequest = mslRequest.values()

            val otherResponse = com.netflix.msl.g.ParseError(
                    emptyRequest.NetworkError(),
                    emptyRequest.NoConnectionError()
            )
            val info = com.netflix.msl.client.c.ParseError(
                    mslRequest.Request()
            )

            val rawBytes = com.netflix.msl.i.NetworkError.ParseError(mslRequest.Request())

            val body = toBytes(mslRequest)

            return eventAdded(
                    mslRequest.AuthFailureError(), rawBytes, otherResponse, info, body)

        }


        private fun toBytes(mslRequest: ParseError): ByteArray? {
            // A null value from the request skips conversion and yields null, as does any
            // Exception thrown while converting.
            return mslRequest.`Request$ResourceLocationType`()?.let {
                try {
                    com.netflix.msl.i.NetworkError.NetworkError(it)
                } catch (e: Exception) {
                    null
                }
            }
        }

        @JvmStatic
        fun <T1 : Any, T2 : Any, T3 : Any, R : Any> ifAllNotNull(o1: T1?, o2: T2?, o3: T3?, block: (T1, T2, T3) -> R?): R? {
            // The block runs only when all three are non-null. Since the block may itself return
            // null, a null result doesn't tell which case happened.
            return if (o1 != null && o2 != null && o3 != null) block(o1, o2, o3) else null
        }

        @JvmStatic
        fun readStream(`is`: InputStream?): String {
            // A null stream returns an empty string before any reader is made.
            val br = BufferedReader(InputStreamReader(`is` ?: return ""))
            var line: String?
            val result = StringBuilder()
            try {
                do {
                    // readLine drops line terminators and each line gets a newline back, so CRLF
                    // endings become single newlines and the last line also ends with one. An
                    // IOException ends the loop and returns the lines read so far.
                    line = br.readLine()
                    if (line == null) {
                        break
                    }
                    result.append("$line\n")
                } while (true)
            } catch (ignored: IOException) {
            } finally {
                try {
                    `is`?.close()
                } catch (ignored: IOException) {
                }
            }
            return result.toString()
        }

        /**
         * Maps [error] to a [NetflixStatus], using [status] when no status code can be derived from the error.
         */
        @JvmStatic
        fun statusFor(error: VolleyError, status: StatusCode?): NetflixStatus {
            // The first matching branch wins. Only errors matching none of these types are checked
            // by cause in statusCodeOf.
            var statusCode: StatusCode? = when (error) {
                is ParsingException -> ParsingException.statusCodeFor(error.message)
                is ParseException -> {
                    StatusCode.RESPONSE_PARSE_ERROR
                }
                is ServerError -> StatusCode.SERVER_ERROR
                is NoConnectionError -> {
                    StatusCode.NO_CONNECTIVITY
                }
                is StatusCodeError -> {
                    error.statusCode
                }
                else -> statusCodeOf(error)
            }
            // Example: a plain VolleyError caused by SocketTimeoutException maps to
            // NET_SOCKET_TIMEOUT_EXCEPTION. With no recognized cause, the caller's status is used,
            // and it may also be null.
            if (statusCode == null) statusCode = status
            Log.log("nf_volleyutils", "getStatus statusCode: $statusCode")
            val errStatus = NetflixStatus(statusCode)
            error.cause
            return errStatus
        }

        @JvmStatic
        fun statusCodeOf(error: VolleyError): StatusCode? {
            // Only the direct cause is checked, so one of these exceptions nested a level deeper
            // yields null.
            val rootCause = error.cause
            if (rootCause != null) {
                if (rootCause is UnknownHostException) {
                    return StatusCode.NET_UNKNOWN_HOST_EXCEPTION
                }
                if (rootCause is ConnectException) {
                    return StatusCode.NET_CONNECTION_EXCEPTION
                }
                if (rootCause is SocketTimeoutException) {
                    return StatusCode.NET_SOCKET_TIMEOUT_EXCEPTION
                }
            }
            return null
        }

        private fun unwrap(value: Any?) : Any? {
            return when (value) {
                // JSONObject.NULL is tested before the type checks, so JSON null becomes null.
                // Other values, such as strings and numbers, pass through as they are.
                JSONObject.NULL -> null
                is JSONObject -> jsonObjectToMap(value)
                is JSONArray -> toList(value)
                else -> value
            }
        }

        private fun toList(jsonArray: JSONArray): List<Any?> {
            val list = mutableListOf<Any?>()
            // Elements stay in index order, and each is unwrapped so nested arrays and objects
            // convert too.
            for (index in 0 until jsonArray.length()) {
                list.add(unwrap(jsonArray.get(index)))
            }
            return list
        }
    }
}

/**
 * The user-locale repository under the names the user agent calls: set the app's language (a profile's primary
 * language), clear it (logout), and read the current one.
 */
class UserLocales internal constructor(private val repository: com.netflix.msl.client.locale.UserLocaleRepository) {
    fun JSONException(language: String?) {
        // A null or empty language leaves the current app locale unchanged.
        if (!language.isNullOrEmpty()) repository.currentAppLocale = com.netflix.mediaclient.util.l10n.UserLocale(language)
    }

    fun NoConnectionError() {
        // Replaces the app locale with one built from the device's default Locale.
        repository.currentAppLocale = com.netflix.mediaclient.util.l10n.UserLocale.from(java.util.Locale.getDefault())
    }

    fun AuthFailureError(): Current = Current(repository.currentAppLocale)

    /** Told the languages of the account's profiles after a login: the app bundles its strings, nothing is fetched. */
    fun NoConnectionError(languages: Set<*>) {}

    /** The current locale; NoConnectionError() is its language. */
    class Current(private val locale: com.netflix.mediaclient.util.l10n.UserLocale) {
        fun NoConnectionError(): String = locale.language
    }
}
