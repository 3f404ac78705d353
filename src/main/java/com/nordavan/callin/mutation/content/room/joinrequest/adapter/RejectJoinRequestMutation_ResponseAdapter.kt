/*
 * Converts the reject-join-request mutation's JSON response into RejectJoinRequestMutation.Data
 * and back, nesting Data, RejectJoinRequest and Room the same way the JSON does. There are no
 * fragments here, so every field is read in a single pass, objects are wrapped with obj() without
 * buffering and the reader is never rewound. Each fromJson gathers fields in whatever order they
 * arrive and throws a NullPointerException from !! if a required one never appears.
 */
package com.nordavan.callin.mutation.content.room.joinrequest.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.room.joinrequest.RejectJoinRequestMutation
import com.nordavan.callin.type.JoinRequestStatus
import com.nordavan.callin.type.adapter.JoinRequestStatus_ResponseAdapter

object RejectJoinRequestMutation_ResponseAdapter {
    object Data : Adapter<RejectJoinRequestMutation.Data> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): RejectJoinRequestMutation.Data {
            var rejectJoinRequest: RejectJoinRequestMutation.RejectJoinRequest? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() without buffering is enough because RejectJoinRequest reads its fields
                    // once and never rewinds.
                    0 -> rejectJoinRequest =
                        RejectJoinRequest.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Fails with a NullPointerException when "rejectJoinRequest" is missing from the
            // response.
            return RejectJoinRequestMutation.Data(rejectJoinRequest!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RejectJoinRequestMutation.Data,
        ) {
            writer.name("rejectJoinRequest")
            RejectJoinRequest.obj().toJson(writer, customScalarAdapters,
                value.rejectJoinRequest)
        }

        val RESPONSE_NAMES: List<String> = listOf("rejectJoinRequest")
    }

    object RejectJoinRequest : Adapter<RejectJoinRequestMutation.RejectJoinRequest> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): RejectJoinRequestMutation.RejectJoinRequest {
            var status: JoinRequestStatus? = null
            var id: String? = null
            var room: RejectJoinRequestMutation.Room? = null
            while (true) {
                // For {"id": "r1", "room": {"id": "x"}, "status": …}, selectName returns 1, then
                // 2, then 0, filling id, room and status in that order.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> status =
                        JoinRequestStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> room = Room.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three fields are required; a response missing any of them throws here rather
            // than yielding a partial object.
            return RejectJoinRequestMutation.RejectJoinRequest(status!!, id!!, room!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RejectJoinRequestMutation.RejectJoinRequest,
        ) {
            // Writes the fields in RESPONSE_NAMES order, each name before its value, which matches
            // how fromJson indexes them.
            writer.name("status")
            JoinRequestStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("room")
            Room.obj().toJson(writer, customScalarAdapters, value.room)
        }

        /**
         * Position in this list is the branch number in fromJson: 0 status, 1 id, 2 room.
         */
        val RESPONSE_NAMES: List<String> = listOf("status", "id", "room")
    }

    object Room : Adapter<RejectJoinRequestMutation.Room> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): RejectJoinRequestMutation.Room {
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Only the room's id is read from the nested object.
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws when the nested room has no "id".
            return RejectJoinRequestMutation.Room(id!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RejectJoinRequestMutation.Room,
        ) {
            // The obj() wrapper in the caller opens and closes the room object around this single
            // field.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

        val RESPONSE_NAMES: List<String> = listOf("id")
    }
}
