/*
 * Converts UserItem to and from JSON one field at a time. fromJson matches each incoming name
 * against RESPONSE_NAMES and stores its value in a nullable local. It builds the data class once
 * the reader yields no listed name. toJson writes the same ten names in the same order. Both
 * directions use the stock scalar adapters, with a nullable variant only for photo.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UserItemImpl_ResponseAdapter {
  public object UserItem : Adapter<com.nordavan.callin.fragment.UserItem> {
    /**
     * Order matters: selectName returns an index into this list, and the when branches in fromJson
     * map index 0 to id through index 9 to canUseAsyncCallerQueue, so inserting a name shifts
     * every branch after it.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "displayName",
      "username",
      "photo",
      "onboarded",
      "canUseAdCenter",
      "rumbleAccountBalanceCents",
      "canUseRss",
      "canUsePremiere",
      "canUseAsyncCallerQueue"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.UserItem {
      // Every local starts as null to mean not yet read; only photo may stay null in the result.
      var id: String? = null
      var displayName: String? = null
      var username: String? = null
      var photo: String? = null
      var onboarded: Boolean? = null
      var canUseAdCenter: Boolean? = null
      var rumbleAccountBalanceCents: Int? = null
      var canUseRss: Boolean? = null
      var canUsePremiere: Boolean? = null
      var canUseAsyncCallerQueue: Boolean? = null

      while (true) {
        // Any index outside 0..9 falls to the else branch and ends the loop, so fields are
        // accepted in whatever order the JSON gives them.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
          // Photo goes through the nullable adapter, so a JSON null is accepted and kept as null.
          3 -> photo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> onboarded = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> canUseAdCenter = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> rumbleAccountBalanceCents = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> canUseRss = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> canUsePremiere = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> canUseAsyncCallerQueue = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! throws NullPointerException when its field never appeared; for example, JSON
      // lacking onboarded fails here even if the other nine fields were read.
      return com.nordavan.callin.fragment.UserItem(
        id = id!!,
        displayName = displayName!!,
        username = username!!,
        photo = photo,
        onboarded = onboarded!!,
        canUseAdCenter = canUseAdCenter!!,
        rumbleAccountBalanceCents = rumbleAccountBalanceCents!!,
        canUseRss = canUseRss!!,
        canUsePremiere = canUsePremiere!!,
        canUseAsyncCallerQueue = canUseAsyncCallerQueue!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.UserItem,
    ) {
      // Writes names and values only, with no beginObject or endObject, so the caller must already
      // have opened the enclosing JSON object.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

      writer.name("username")
      StringAdapter.toJson(writer, customScalarAdapters, value.username)

      writer.name("photo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photo)

      writer.name("onboarded")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.onboarded)

      writer.name("canUseAdCenter")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canUseAdCenter)

      writer.name("rumbleAccountBalanceCents")
      IntAdapter.toJson(writer, customScalarAdapters, value.rumbleAccountBalanceCents)

      writer.name("canUseRss")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canUseRss)

      writer.name("canUsePremiere")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canUsePremiere)

      writer.name("canUseAsyncCallerQueue")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canUseAsyncCallerQueue)
    }
  }
}
