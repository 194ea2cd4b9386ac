/*
 * Converts each raw map into a PhoneCode once at construction; absent id, code or name keys become
 * empty strings.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import java.io.Serializable

/**
 * Contains the list of dialling codes available
 */
class PhoneCodesData(phoneCodeData: List<Map<String, String>>) : Serializable {
    val phoneCodes = phoneCodeData.map { data ->
        PhoneCode(
            data["id"].orEmpty(),
            data["code"].orEmpty(),
            data["name"].orEmpty()
        )
    }
}
