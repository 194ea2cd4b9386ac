/*
 * Models a GraphQL logout mutation that takes no variables. id(), document() and name() return
 * constants from the companion object. Parsing the response is built on
 * LogoutAdapters.NgpLogoutAdapter, and the fields to read come from NgpLogoutMutation_Selections.
 * Data holds an optional NgpLogout, which carries __typename plus one nullable field for each of
 * the document's two inline fragments. OnNGPLogoutSuccess checks its message in an init block, and
 * builds the reported parameter name at runtime through a private routine that works under
 * DecoderState.lock.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.apollographql.apollo3.api.json.JsonWriter
import android.view.ViewConfiguration
import com.netflix.nfgsdk.internal.graphql.data.adapter.LogoutAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpLogoutMutation_Selections
import com.strings.decoder.DecoderState
import kotlin.jvm.internal.Intrinsics
import w0.b_2
import w0.e0_2
import w0.i0_2
import w0.l_2
import w0.u_2

public class NgpLogoutMutation() : e0_2<NgpLogoutMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: u_2) {
    // This operation has no variables
  }

  public override fun adapter(): w0.a_2<Data> = b_2.d(LogoutAdapters.NgpLogoutAdapter, false, 1, null)

  /**
   * The root field is named "data" and has the mutation type; its sub-fields come from
   * NgpLogoutMutation_Selections rather than from parsing OPERATION_DOCUMENT.
   */
  public override fun rootField(): l_2 = CompiledField.Builder(
    "data",
    com.netflix.nfgsdk.internal.graphql.data.b.MutationType.get()
  ).c(NgpLogoutMutation_Selections.selections)
    .b()

  /**
   * __typename names the union member the server returned. onNGPLogoutSuccess and
   * onNGPLogoutFailure match the "... on NGPLogoutSuccess" and "... on NGPLogoutFailure" branches.
   */
  public data class NgpLogout(
    public val __typename: String,
    public val onNGPLogoutSuccess: OnNGPLogoutSuccess?,
    public val onNGPLogoutFailure: OnNGPLogoutFailure?,
  )

  public data class OnNGPLogoutSuccess(
    public val __typename: String,
    public val message: String,
  ) {
    init {
      // checkNotNullParameter throws when message is null, which only Java or reflective callers
      // can pass given the non-null type. The parameter name it reports comes from unscramble,
      // seeded with the long-press timeout shifted right by 16 bits, and is interned.
      Intrinsics.checkNotNullParameter(message,
          unscramble("", ViewConfiguration.getLongPressTimeout() shr 16).intern())
    }

    internal companion object {
      /**
       * The same key feeds DecoderState.expand and also scales the per-character mix in the loop
       * below.
       */
      private val key = 4111657790770229320L

      // Decodes a scrambled string through the shared decoder state
      private fun unscramble(scrambled: String?, seed: Int): String {
        val chars = scrambled?.toCharArray()
        // DecoderState.position and offset are shared fields, so the lock keeps concurrent calls
        // from overwriting each other's loop counters mid-run.
        return synchronized(DecoderState.lock) {
          val decoded = DecoderState.expand(key, chars, seed)
          // The loop starts at index 4 because the first four chars serve as a repeating mask
          // (read via current % 4) and are left out of the result.
          DecoderState.position = 4
          while (DecoderState.position < decoded.size) {
            DecoderState.offset = DecoderState.position - 4
            val current = DecoderState.position
            // For example, at position 6 the char is XORed with decoded[2] and with 2 * key. The
            // Long result is then cut to Int and then to Char, so only the low 16 bits survive.
            decoded[current] = ((decoded[current].code xor decoded[current % 4].code).toLong() xor
                (DecoderState.offset * key)).toInt().toChar()
            DecoderState.position++
          }
          // The returned string has decoded.size - 4 chars, skipping the four mask chars.
          String(decoded, 4, decoded.size - 4)
        }
      }
    }
  }

  public data class OnNGPLogoutFailure(
    public val __typename: String,
    public val reason: String,
  )

  public data class Data(
    public val ngpLogout: NgpLogout?,
  ) : Mutation.Data

  internal companion object {
    public const val OPERATION_ID: String =
        "f23243d79a8444fc06071c549a0c0875f9baf819c7bac99d95944bc6c820b7dd"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * mutation NgpLogout {
     *   ngpLogout {
     *     __typename
     *     ... on NGPLogoutSuccess {
     *       __typename
     *       message
     *     }
     *     ... on NGPLogoutFailure {
     *       __typename
     *       reason
     *     }
     *   }
     * }
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation NgpLogout { ngpLogout { __typename ... on NGPLogoutSuccess { __typename message } ... on NGPLogoutFailure { __typename reason } } }"

    /**
     * This name matches the one declared in OPERATION_DOCUMENT ("mutation NgpLogout").
     */
    public const val OPERATION_NAME: String = "NgpLogout"
  }
}
