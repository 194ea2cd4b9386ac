/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
@file:JvmName("UserAuthData")

package com.netflix.msl.f

/** The user-authentication data rebuilt from a user's stored crypto and HMAC keys; the stand-in has no crypto. */
fun valueOf(cryptoKeys: String, hmacKeys: String): ParseError = ParseError()
