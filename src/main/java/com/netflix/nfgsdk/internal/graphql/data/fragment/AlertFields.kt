/*
 * Holds an alert as plain values: an optional title, message, error code and two optional actions,
 * where each piece of shown text is a LocalizedStringFields value next to its GraphQL __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class AlertFields(
    val title: Title?,
    val message: Message?,
    val errorCode: String?,
    val dismissAction: DismissAction?,
    val secondaryAction: SecondaryAction?
) {
    data class Title(
        val __typename: String,
        val localizedStringFields: LocalizedStringFields
    )

    data class Message(
        val __typename: String,
        val localizedStringFields: LocalizedStringFields
    )

    data class Label(
        val __typename: String,
        val localizedStringFields: LocalizedStringFields
    )

    data class DismissAction(
        val label: Label?
    )

    /**
     * Label1 matches Label field for field but is a separate type, and only SecondaryAction uses
     * it.
     */
    data class Label1(
        val __typename: String,
        val localizedStringFields: LocalizedStringFields
    )

    data class SecondaryAction(
        val label: Label1?
    )
}
