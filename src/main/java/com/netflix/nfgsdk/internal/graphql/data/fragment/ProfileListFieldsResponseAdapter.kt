/*
 * Converts between JSON and the aliased ProfileListFields type. ProfileListFieldsAdapter reads
 * ownerGuid and a profiles list, hands each list element to ProfileAdapter, and writes the same
 * two keys back. ProfileAdapter reads only __typename, then rewinds the reader and passes the
 * whole element to ExtLogger.AccountFragmentAdapter, wrapping both results in a Profile.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.Adapter
import w0.Adapters
import w0.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields as ProfileListFields

public class ProfileListFieldsResponseAdapter {
    public object ProfileListFieldsAdapter : Adapter<ProfileListFields> {
        /**
         * Positions here are what selectName returns: 0 means ownerGuid and 1 means profiles.
         */
        private val RESPONSE_NAMES: List<String> = listOf("ownerGuid", "profiles")

        @Suppress("NAME_SHADOWING")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ProfileListFields {
            // Both start null so that a key absent from the input is still null after the loop.
            var ownerGuid: kotlin.String? = null
            var profiles: kotlin.collections.List<ProfileListFields.Profile>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ownerGuid = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    // ProfileAdapter calls reader.rewind() on each element, so the element reader
                    // must be able to return to that element's start.
                    1 -> profiles =
                        Adapters.list(Adapters.obj(ProfileAdapter, true)).fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // A missing ownerGuid or profiles throws NullPointerException through !! here. An
            // empty profiles list is accepted.
            return ProfileListFields(
                ownerGuid = ownerGuid!!,
                profiles = profiles!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileListFields,
        ) {
            // Only name/value pairs are written here, with no object braces, in the same order as
            // RESPONSE_NAMES.
            writer.name("ownerGuid")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)

            writer.name("profiles")
            Adapters.list(Adapters.obj(ProfileAdapter, true)).toJson(writer, customScalarAdapters, value.profiles)
        }
    }

    public object ProfileAdapter : Adapter<ProfileListFields.Profile> {
        /**
         * The first pass picks out only __typename. The remaining keys are read after the rewind
         * by the fragment adapter.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        @Suppress("NAME_SHADOWING")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ProfileListFields.Profile {
            var __typename: kotlin.String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // Throws IllegalStateException with this message if the loop read no __typename value.
            checkNotNull(__typename) {
                "__typename was not found"
            }

            // The profile fields are read again from the start of the object
            reader.rewind()
            // The fragment adapter starts from the rewound position, so it reads the profile
            // fields without depending on where the first pass stopped.
            val profileFields =
                ExtLogger.AccountFragmentAdapter.fromJson(reader,
                    customScalarAdapters)
            return ProfileListFields.Profile(__typename,
                profileFields)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfileListFields.Profile,
        ) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields follow __typename in the same object under no key of their
            // own, so the written JSON stays flat.
            ExtLogger.AccountFragmentAdapter.toJson(writer,
                customScalarAdapters,
                value.profileFields)
        }
    }
}
