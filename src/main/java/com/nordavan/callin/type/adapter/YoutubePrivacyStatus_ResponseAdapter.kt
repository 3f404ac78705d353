/*
 * Adapts YoutubePrivacyStatus between its GraphQL string form and the enum, using safeValueOf to
 * read and rawValue to write.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.YoutubePrivacyStatus

public object YoutubePrivacyStatus_ResponseAdapter : Adapter<YoutubePrivacyStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): YoutubePrivacyStatus {
    // If nextString returns null, the !! throws NullPointerException, so nullability must be
    // handled by whatever calls this adapter.
    val rawValue = reader.nextString()!!
    return YoutubePrivacyStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: YoutubePrivacyStatus,
  ) {
    writer.value(value.rawValue)
  }
}
