/*
 * Holds the credentials, country codes, reCAPTCHA result, avatar size and supported languages
 * gathered for one login attempt.
 */
package com.netflix.mediaclient.service.user

data class LoginParams(
    val id: String,
    val password: String,
    val countryCode: String?,
    val countryIsoCode: String?,
    private val isSmartLockLogin: Boolean,
    val recaptchaResponseTime: Int,
    val recaptchaResponseToken: String?,
    val recaptchaError: String?,
    val avatarDimensions: AvatarSize?,
    val supportedLanguages: List<String>) {

}
