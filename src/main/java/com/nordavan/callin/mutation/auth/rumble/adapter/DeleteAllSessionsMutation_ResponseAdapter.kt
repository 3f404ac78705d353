/*
 * Reads and writes the deleteAllSessions mutation's response, whose only field is a boolean. It
 * uses the same name-driven loop as the other mutation adapters.
 */
package com.nordavan.callin.mutation.auth.rumble.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.auth.rumble.DeleteAllSessionsMutation

object DeleteAllSessionsMutation_ResponseAdapter {
    object Data : Adapter<DeleteAllSessionsMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("deleteAllSessions")
        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): DeleteAllSessionsMutation.Data {
            var deleteAllSessions: Boolean? = null
            // Example: {"deleteAllSessions":true} gives index 0 and stores true. The next
            // selectName yields no listed index, so the else branch breaks.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> deleteAllSessions = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing deleteAllSessions makes !! throw rather than defaulting to false.
            return DeleteAllSessionsMutation.Data(
            deleteAllSessions = deleteAllSessions!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: DeleteAllSessionsMutation.Data
        ) {
            // Writes only the name and value; the caller opens and closes the object.
            writer.name("deleteAllSessions")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteAllSessions)
        }
    }
}
