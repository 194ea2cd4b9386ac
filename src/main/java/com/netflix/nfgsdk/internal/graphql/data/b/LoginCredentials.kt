package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.k0_2

/**
 * The parameter for login.
 */
public data class LoginCredentials(
  public val userLoginId: String,
  public val password: String,
  public val countryCode: k0_2<String>,
)
