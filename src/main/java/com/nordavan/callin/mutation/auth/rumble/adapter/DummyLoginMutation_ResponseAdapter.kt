/*
 * Parses and writes the dummyLogin mutation's response, whose user is read as a fragment rather
 * than as a fixed field list. Data and DummyLogin follow the name-driven loop used elsewhere, but
 * DummyLogin requests a buffered reader for user through obj(true). User first reads __typename,
 * then rewinds that buffered object so Fragments can read it again through
 * UserBasicItemImpl_ResponseAdapter.UserBasicItem. When writing, User emits __typename and lets
 * the fragment adapter add its own fields to the same object.
 */
package com.nordavan.callin.mutation.auth.rumble.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.UserBasicItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.auth.rumble.DummyLoginMutation

object DummyLoginMutation_ResponseAdapter {
    object Data : Adapter<DummyLoginMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("dummyLogin")
        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): DummyLoginMutation.Data {
            var dummyLogin: DummyLoginMutation.DummyLogin? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> dummyLogin = DummyLogin.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DummyLoginMutation.Data(
            dummyLogin = dummyLogin!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: DummyLoginMutation.Data
        ) {
            writer.name("dummyLogin")
            DummyLogin.obj().toJson(writer, customScalarAdapters, value.dummyLogin)
        }
    }

    object DummyLogin : Adapter<DummyLoginMutation.DummyLogin> {
        val RESPONSE_NAMES: List<String> = listOf("token", "user")
        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): DummyLoginMutation.DummyLogin {
            var token: String? = null
            var user: DummyLoginMutation.User? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The true argument makes obj buffer the user object, and the rewind calls in
                    // User need that buffered reader to go back over fields already read.
                    1 -> user = User.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // token and user are both required; if either is missing, !! throws.
            return DummyLoginMutation.DummyLogin(
            token = token!!,
            user = user!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: DummyLoginMutation.DummyLogin
        ) {
            writer.name("token")
            StringAdapter.toJson(writer, customScalarAdapters, value.token)
            writer.name("user")
            User.obj(true).toJson(writer, customScalarAdapters, value.user)
        }
    }

    object User : Adapter<DummyLoginMutation.User> {
        /**
         * Only __typename is collected on this first pass. Every other field of the user is left
         * for the fragment adapter after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")
        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): DummyLoginMutation.User {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Read the same object again to pick up the fragment fields
            reader.rewind()
            // Rewinding first lets the fragment see the whole user object from its first name.
            // Without it, the reader would sit past the last field.
            val fragments = User.Fragments.fromJson(reader, customScalarAdapters)

            // __typename is required through !!, while fragments is whatever the UserBasicItem
            // adapter returned.
            return DummyLoginMutation.User(
            __typename = __typename!!,
            fragments = fragments
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: DummyLoginMutation.User
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment adapter writes into the object already opened for __typename, so the
            // user's fields end up alongside it.
            User.Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Private, so only User calls it, on both the read and the write path.
         */
        private object Fragments : Adapter<DummyLoginMutation.User.Fragments> {
            override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): DummyLoginMutation.User.Fragments {
                // Rewinds again so the fragment read starts at the first name of the user object,
                // wherever the caller left the reader.
                reader.rewind()
                return DummyLoginMutation.User.Fragments(
                userBasicItem = UserBasicItemImpl_ResponseAdapter.UserBasicItem.fromJson(
                        reader, customScalarAdapters)
                )
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: DummyLoginMutation.User.Fragments
            ) {
                UserBasicItemImpl_ResponseAdapter.UserBasicItem.toJson(
                        writer,
                        customScalarAdapters,
                        value.userBasicItem)
            }
        }
    }
}
