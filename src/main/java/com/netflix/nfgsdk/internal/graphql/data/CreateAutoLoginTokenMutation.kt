/*
 * Describes the createAutoLoginToken mutation, which takes one TokenScope variable and returns the
 * token as a single string in Data. It supplies the query text, an id, the operation name, the
 * response adapter and the root field. Its variables are written through TokenScopeInputAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapters.TokenScopeInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateAutoLoginTokenMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AutoLoginSelections
import com.netflix.nfgsdk.internal.graphql.data.b.MutationType
import com.netflix.nfgsdk.internal.graphql.data.types.TokenScope
import w0.a_2
import w0.d
import w0.e0_2
import w0.i0_2
import w0.l_2
import w0.u_2

data class CreateAutoLoginTokenMutation(
    val tokenScope: TokenScope
) : e0_2<CreateAutoLoginTokenMutation.Data> {
    data class Data(
        val createAutoLoginToken: String
    ) : Mutation.Data

    override fun adapter(
        
    ): a_2<Data> {
        // The response adapter comes from the generated
        // CreateAutoLoginTokenMutation_ResponseAdapter, so it must match the Data shape declared
        // above.
        return CreateAutoLoginTokenMutation_ResponseAdapter.Data.d()
    }

    override fun document(): String {
        // The dollar signs are escaped so the GraphQL variable reference stays literal. The
        // variable is declared non-null as TokenScope!.
        return "mutation createAutoLoginToken(\$tokenScope: TokenScope!) { createAutoLoginToken(scope: \$tokenScope) }"
    }

    override fun id(): String {
        return "e3b8bc1c57161b2e18b482ee1ab41d0d8241f689171bb9f0ba59bf8521291fda"
    }

    override fun name(): String {
        return "createAutoLoginToken"
    }

    /**
     * Builds the root "data" field on MutationType with the selections from AutoLoginSelections.
     */
    override fun rootField(): l_2 {
        return CompiledField.Builder(
            "data",
            MutationType.get()
        )
        .c(AutoLoginSelections.selections)
        .b()
    }

    /**
     * The whole mutation is passed to the adapter, which writes the tokenScope value as the
     * variables JSON.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: u_2) {
        TokenScopeInputAdapter.toJson(writer, customScalarAdapters,
                this)
    }

    companion object
}
