/*
 * Writes ApproveJoinRequestMutation's one variable, "joinRequestId", as a JSON string;
 * RejectJoinRequestMutation's variables adapter writes the same key.
 */
package com.nordavan.callin.mutation.content.room.joinrequest.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.joinrequest.ApproveJoinRequestMutation

object ApproveJoinRequestMutation_VariablesAdapter : Adapter<ApproveJoinRequestMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApproveJoinRequestMutation {
    // Variables are input-only, so decoding always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApproveJoinRequestMutation) {
    writer.name("joinRequestId")
    // StringAdapter takes a non-null String, so "jr1" becomes "joinRequestId": "jr1" with no null
    // case.
    StringAdapter.toJson(writer, customScalarAdapters, value.joinRequestId)
  }
}
