package com.netflix.mediaclient.service.msl

/** The MSL re-authorization data stored for a user: the user id and the keys its credentials are rebuilt from. */
class MslRestoreData(val userId: String, val cryptoKeys: String, val hmacKeys: String)
