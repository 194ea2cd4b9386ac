// Stand-in: Apollo Kotlin's JSON reader/writer as package `json` names them, mapped onto apollo-api-jvm 3.8.2.
package json

typealias JsonReader = com.apollographql.apollo3.api.json.JsonReader
typealias JsonWriter = com.apollographql.apollo3.api.json.JsonWriter
