/*
 * Converts the account query's response between JSON and its data classes. Data reads the optional
 * "account" field through the Account adapter. Account reads "__typename" and then hands the same
 * object to the profile list fragment adapter. Reading must take "__typename" first and then call
 * D before the fragment adapter runs, since the type name and the fragment result are combined
 * into one Account. Writing follows the same order, emitting "__typename" and then the fragment's
 * fields into the same object without a key of their own.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery as AccountQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileListFieldsResponseAdapter as AccountFragmentImpl_ResponseAdapter
import w0.a_2
import w0.b_2
import w0.u_2

object AccountQuery_ResponseAdapter {
  object Data : a_2<AccountQuery.Data> {
    private val NAMES: List<String> = listOf(
      "account"
    )

    /**
     * Loops while C returns 0, the index of "account" in NAMES, and stops at any other value, so a
     * response without that key leaves account null and Data is still built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): AccountQuery.Data {
      var account: AccountQuery.Account? = null

      while (true) {
        when (reader.C(NAMES)) {
          0 -> account = b_2.b(b_2.c(Account, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AccountQuery.Data(
        account = account
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      `value`: AccountQuery.Data,
    ) {
      writer.J("account")
      b_2.b(b_2.c(Account, true)).toJson(writer, customScalarAdapters, value.account)
    }
  }

  object Account : a_2<AccountQuery.Account> {
    private val NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): AccountQuery.Account {
      var __typename: String? = null

      while (true) {
        when (reader.C(NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing type name fails here with IllegalStateException carrying this message, before
      // the reader is touched again or the fragment adapter runs.
      checkNotNull(__typename) { "__typename was not found" }

      // Rewind so the fragment adapter reads the same object again.
      reader.D()
      val accountFragment = AccountFragmentImpl_ResponseAdapter.ProfileListFieldsAdapter.fromJson(reader, customScalarAdapters)
      return AccountQuery.Account(
        __typename = __typename,
        accountFields = accountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: u_2,
      `value`: AccountQuery.Account,
    ) {
      writer.J("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      AccountFragmentImpl_ResponseAdapter.ProfileListFieldsAdapter.toJson(writer, customScalarAdapters, value.accountFields)
    }
  }
}
