/*
 * Maps the createSession mutation's JSON response into nested Kotlin objects and back. Data reads
 * the createSession object and passes it to CreateSession, which reads token and passes user to
 * User. Each nested step goes through obj(), which handles the surrounding object boundaries.
 * Every reader collects fields by name into local nulls and only then builds its result, so field
 * order in the JSON does not matter. toJson walks the same tree in the opposite direction and
 * writes fields in list order.
 */
package com.nordavan.callin.mutation.auth.rumble.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.auth.rumble.CreateSessionMutation

object CreateSessionMutation_ResponseAdapter {
    object Data : Adapter<CreateSessionMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("createSession")
        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): CreateSessionMutation.Data {
            var createSession: CreateSessionMutation.CreateSession? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps CreateSession so the nested JSON object is opened and closed
                    // around its field reads.
                    0 -> createSession = CreateSession.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response without createSession fails here with NullPointerException from !!.
            return CreateSessionMutation.Data(
            createSession = createSession!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: CreateSessionMutation.Data
        ) {
            // Writes only name/value pairs; whoever calls this opens and closes the enclosing
            // object.
            writer.name("createSession")
            CreateSession.obj().toJson(writer, customScalarAdapters, value.createSession)
        }
    }

    object CreateSession : Adapter<CreateSessionMutation.CreateSession> {
        /**
         * selectName returns positions in this list, so 0 is token and 1 is user. Reordering the
         * list requires changing the when branches too.
         */
        val RESPONSE_NAMES: List<String> = listOf("token", "user")
        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): CreateSessionMutation.CreateSession {
            var token: String? = null
            var user: CreateSessionMutation.User? = null
            // Example: {"user":{...},"token":"t"} gives 1 and then 0, so user is read first and
            // token second. The loop breaks when no listed name remains.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> user = User.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CreateSessionMutation.CreateSession(
            token = token!!,
            user = user!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: CreateSessionMutation.CreateSession
        ) {
            writer.name("token")
            StringAdapter.toJson(writer, customScalarAdapters, value.token)
            writer.name("user")
            User.obj().toJson(writer, customScalarAdapters, value.user)
        }
    }

    object User : Adapter<CreateSessionMutation.User> {
        val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "username", "photo",
                "onboarded")
        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): CreateSessionMutation.User {
            var id: String? = null
            var displayName: String? = null
            var username: String? = null
            // photo is the only field that may stay null, either when the JSON gives null or when
            // the name never appears.
            var photo: String? = null
            var onboarded: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> photo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> onboarded = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id, displayName, username and onboarded are required. If any of them is missing, !!
            // throws and no User is built.
            return CreateSessionMutation.User(
            id = id!!,
            displayName = displayName!!,
            username = username!!,
            photo = photo,
            onboarded = onboarded!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: CreateSessionMutation.User
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("displayName")
            StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
            writer.name("username")
            StringAdapter.toJson(writer, customScalarAdapters, value.username)
            writer.name("photo")
            // A null photo is written through NullableStringAdapter, so the photo name is written
            // even when it has no value.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.photo)
            writer.name("onboarded")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.onboarded)
        }
    }
}
