/*
 * Converts JSON to and from the ApproveJoinRequestMutation result classes, with one adapter object
 * per nesting level: Data holds approveJoinRequest, which holds status, id and room, and room
 * holds id. Each fromJson walks the current JSON object with selectName against its RESPONSE_NAMES
 * and hands nested objects to the next adapter through obj(). It stops at the first result outside
 * its list. Each toJson writes the same names in list order.
 */
package com.nordavan.callin.mutation.content.room.joinrequest.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.room.joinrequest.ApproveJoinRequestMutation
import com.nordavan.callin.type.JoinRequestStatus
import com.nordavan.callin.type.adapter.JoinRequestStatus_ResponseAdapter

object ApproveJoinRequestMutation_ResponseAdapter {
  object Data : Adapter<ApproveJoinRequestMutation.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the order must match the
     * when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("approveJoinRequest")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ApproveJoinRequestMutation.Data {
      var _approveJoinRequest: ApproveJoinRequestMutation.ApproveJoinRequest? = null
      while(true) {
        // Keys can arrive in any order, because each match only assigns its own variable, and any
        // result other than a listed index ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _approveJoinRequest = ApproveJoinRequest.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! throws NullPointerException when approveJoinRequest never arrived, so an incomplete
      // reply fails instead of producing Data with a missing field.
      return ApproveJoinRequestMutation.Data(
        approveJoinRequest = _approveJoinRequest!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApproveJoinRequestMutation.Data) {
      writer.name("approveJoinRequest")
      ApproveJoinRequest.obj().toJson(writer, customScalarAdapters, value.approveJoinRequest)
    }
  }

  object ApproveJoinRequest : Adapter<ApproveJoinRequestMutation.ApproveJoinRequest> {
    val RESPONSE_NAMES: List<String> = listOf("status", "id", "room")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ApproveJoinRequestMutation.ApproveJoinRequest {
      var _status: JoinRequestStatus? = null
      var _id: String? = null
      var _room: ApproveJoinRequestMutation.Room? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // status goes through the enum's own response adapter, while id and the nested room use
          // StringAdapter and the Room adapter.
          0 -> _status = JoinRequestStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _room = Room.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required; for example, a reply carrying only status and id fails at
      // room!! with NullPointerException.
      return ApproveJoinRequestMutation.ApproveJoinRequest(
        status = _status!!,
        id = _id!!,
        room = _room!!
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES, so the output's keys line up with the
     * indices fromJson expects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApproveJoinRequestMutation.ApproveJoinRequest) {
      writer.name("status")
      JoinRequestStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("room")
      Room.obj().toJson(writer, customScalarAdapters, value.room)
    }
  }

  /**
   * Innermost level: the room carries only its id, and the same required-field rule applies.
   */
  object Room : Adapter<ApproveJoinRequestMutation.Room> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ApproveJoinRequestMutation.Room {
      var _id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A room object without an id fails here through !!.
      return ApproveJoinRequestMutation.Room(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApproveJoinRequestMutation.Room) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
