/*
 * Converts the JSON response of the create-join-request mutation into
 * CreateJoinRequestMutation.Data and back. Data reads its one top-level field through
 * CreateJoinRequest, which reads __typename and room, and Room reads its own __typename. Both
 * nested objects are read twice: first for their named fields, then, after rewinding the buffered
 * reader to the object's start, by the fragment adapters from JoinRequestItemImpl_ResponseAdapter
 * and RoomItemImpl_ResponseAdapter. Writing follows the same nesting: each object's named fields
 * first, then its fragment's fields in the same object.
 */
package com.nordavan.callin.mutation.content.room.joinrequest.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.JoinRequestItemImpl_ResponseAdapter
import com.nordavan.callin.fragment.RoomItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.content.room.joinrequest.CreateJoinRequestMutation

object CreateJoinRequestMutation_ResponseAdapter {
    object Data : Adapter<CreateJoinRequestMutation.Data> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): CreateJoinRequestMutation.Data {
            // Stays null until the key is seen, so an absent "createJoinRequest" ends in the
            // NullPointerException from the !! below.
            var createJoinRequest: CreateJoinRequestMutation.CreateJoinRequest? = null
            while (true) {
                // selectName gives the key's position in RESPONSE_NAMES, so keys may come in any
                // order, and the loop stops once no further listed name is reported.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so that the rewind calls inside
                    // CreateJoinRequest and its Fragments can read it again from its start.
                    0 -> createJoinRequest =
                        CreateJoinRequest.obj(true).fromJson(reader,
                            customScalarAdapters)

                    else -> break
                }
            }
            return CreateJoinRequestMutation.Data(createJoinRequest!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateJoinRequestMutation.Data,
        ) {
            // The key is written before its value, and the obj wrapper opens and closes the nested
            // object around the fields CreateJoinRequest writes.
            writer.name("createJoinRequest")
            CreateJoinRequest.obj(true).toJson(writer, customScalarAdapters,
                value.createJoinRequest)
        }

        /**
         * Positions matter: index 0 in the when above means "createJoinRequest", so reordering
         * this list changes which branch handles the key.
         */
        val RESPONSE_NAMES: List<String> = listOf("createJoinRequest")
    }

    object CreateJoinRequest : Adapter<CreateJoinRequestMutation.CreateJoinRequest> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): CreateJoinRequestMutation.CreateJoinRequest {
            var __typename: String? = null
            var room: CreateJoinRequestMutation.Room? = null
            while (true) {
                // For {"room": {…}, "__typename": "JoinRequest"}, selectName returns 1 and room is
                // read, then 0 and __typename is set, so key order does not matter.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> room =
                        Room.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Returns to the start of the buffered object so the fragment adapter sees every
            // field, including the two already consumed above; without buffering by obj(true) this
            // rewind would have nothing to replay.
            reader.rewind()
            val fragments = Fragments.fromJson(reader, customScalarAdapters)

            // A response without __typename or room throws here.
            return CreateJoinRequestMutation.CreateJoinRequest(__typename!!, room!!, fragments)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateJoinRequestMutation.CreateJoinRequest,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("room")
            Room.obj(true).toJson(writer, customScalarAdapters, value.room)
            // The fragment's fields are written into the same object after __typename and room,
            // not under a key of their own.
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename", "room")

        private object Fragments : Adapter<CreateJoinRequestMutation.CreateJoinRequest.Fragments> {
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
            ): CreateJoinRequestMutation.CreateJoinRequest.Fragments {
                // Rewinds again on its own, so this adapter reads from the object's start whatever
                // the caller has already consumed.
                reader.rewind()
                val joinRequestItem =
                    JoinRequestItemImpl_ResponseAdapter.JoinRequestItem.fromJson(reader,
                        customScalarAdapters)
                // The whole join-request object is handed to JoinRequestItem, which reads
                // whichever of its fields it needs.
                return CreateJoinRequestMutation.CreateJoinRequest.Fragments(joinRequestItem = joinRequestItem)        }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: CreateJoinRequestMutation.CreateJoinRequest.Fragments,
            ) {
                JoinRequestItemImpl_ResponseAdapter.JoinRequestItem.toJson(writer,
                    customScalarAdapters, value.joinRequestItem)
            }
        }
    }

    /**
     * Same two-pass scheme as CreateJoinRequest: named fields first, then the RoomItem fragment
     * over the same buffered object.
     */
    object Room : Adapter<CreateJoinRequestMutation.Room> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): CreateJoinRequestMutation.Room {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename =
                        StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Works only because Room is reached through Room.obj(true), which buffers the object
            // for replay.
            reader.rewind()
            val fragments = Fragments.fromJson(reader, customScalarAdapters)

            return CreateJoinRequestMutation.Room(__typename!!, fragments)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateJoinRequestMutation.Room,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // As with CreateJoinRequest, the RoomItem fields follow __typename in the same object.
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")

        private object Fragments : Adapter<CreateJoinRequestMutation.Room.Fragments> {
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
            ): CreateJoinRequestMutation.Room.Fragments {
                // Starts the RoomItem read from the first field of the room object.
                reader.rewind()
                val roomItem =
                    RoomItemImpl_ResponseAdapter.RoomItem.fromJson(reader,
                        customScalarAdapters)
                return CreateJoinRequestMutation.Room.Fragments(roomItem = roomItem)
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: CreateJoinRequestMutation.Room.Fragments,
            ) {
                RoomItemImpl_ResponseAdapter.RoomItem.toJson(writer, customScalarAdapters,
                    value.roomItem)
            }
        }
    }
}
