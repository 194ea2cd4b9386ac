package com.netflix.mediaclient.ui.auth.login.phone

/** A row of the country list: the country's phone code and whether it is the current location. */
data class PhoneCodeListWrapper(val phoneCode: PhoneCode, val isCurrentLocation: Boolean)
