/*
 * Converts the createLoginUrl mutation's response data between JSON and
 * CreateLoginUrlMutation.Data. It reads and writes one string field under one name, so fromJson
 * and toJson must keep that name in step.
 */
package com.nordavan.callin.mutation.auth.rumble.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.auth.rumble.CreateLoginUrlMutation

object CreateLoginUrlMutation_ResponseAdapter {
    object Data : Adapter<CreateLoginUrlMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("createLoginUrl")
        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): CreateLoginUrlMutation.Data {
            var createLoginUrl: String? = null
            // Example: for {"createLoginUrl":"u"} selectName gives 0 and stores "u". The next call
            // yields no listed index, so the else branch breaks and Data holds "u".
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> createLoginUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the field never appeared, !! throws NullPointerException instead of building
            // Data.
            return CreateLoginUrlMutation.Data(
            createLoginUrl = createLoginUrl!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: CreateLoginUrlMutation.Data
        ) {
            writer.name("createLoginUrl")
            StringAdapter.toJson(writer, customScalarAdapters, value.createLoginUrl)
        }
    }
}
