/*
 * Describes the NgpCreateSSOToken mutation, which takes no variables and returns the SSO token as
 * one string in Data. It supplies the query text, an id, the operation name, the response adapter
 * and the root field built from SsoTokenSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.EventSenderAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.SsoTokenSelections
import com.netflix.nfgsdk.internal.graphql.data.b.MutationType
import w0.a_2
import w0.d
import w0.e0_2
import w0.i0_2
import w0.l_2
import w0.u_2

class NgpCreateSSOTokenMutation : e0_2<NgpCreateSSOTokenMutation.Data> {
    data class Data(
        val createSSOToken: String
    ) : Mutation.Data

    override fun adapter(
        
    ): a_2<Data> {
        // The response adapter is SsoTokenDataAdapter from EventSenderAdapters, which has to
        // produce this Data with its createSSOToken field.
        return EventSenderAdapters.SsoTokenDataAdapter.d()
    }

    override fun document(): String {
        // The operation declares no variables, so the mutation has nothing to pass.
        return "mutation NgpCreateSSOToken { createSSOToken }"
    }

    override fun id(): String {
        return "e8e597a723e2acffa863bf0ae9745aea61ab55b1bcdba8642d643feb95429552"
    }

    override fun name(): String {
        return "NgpCreateSSOToken"
    }

    /**
     * Builds the root "data" field on MutationType with the selections from SsoTokenSelections.
     */
    override fun rootField(): l_2 {
        return CompiledField.Builder(
            "data",
            MutationType.get()
        )
        .c(SsoTokenSelections.selections)
        .b()
    }

    /**
     * Nothing is written here because the document declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: u_2) {
    }

    companion object
}
