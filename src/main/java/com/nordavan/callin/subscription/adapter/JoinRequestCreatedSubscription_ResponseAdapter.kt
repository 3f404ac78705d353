/*
 * Converts the JSON payload of the joinRequestCreated subscription to and from its Kotlin model.
 * Data reads the one top-level field and hands its object to JoinRequestCreated through obj(true),
 * which buffers that object so it can be read twice. JoinRequestCreated first pulls out
 * __typename, then rewinds and lets its private Fragments adapter parse the same fields again with
 * the JoinRequestItem fragment adapter. Writing follows the same chain, putting the fragment's
 * fields into the object that JoinRequestCreated writes.
 */
package com.nordavan.callin.subscription.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.JoinRequestItemImpl_ResponseAdapter
import com.nordavan.callin.subscription.JoinRequestCreatedSubscription

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "PropertyName",
  "RedundantNullableReturnType",
  "LiftReturnOrAssignment",
  "ObjectPropertyName"
)
public object JoinRequestCreatedSubscription_ResponseAdapter {
  public object Data : Adapter<JoinRequestCreatedSubscription.Data> {
    /**
     * Order matters here: selectName returns the list index, so "joinRequestCreated" comes back as
     * 0, which is the branch in the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("joinRequestCreated")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JoinRequestCreatedSubscription.Data {
      var _joinRequestCreated: JoinRequestCreatedSubscription.JoinRequestCreated? = null

      // Repeats until selectName gives something other than a listed index, which ends the loop
      // once the object has no more matching keys.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _joinRequestCreated = JoinRequestCreated.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the response lacked joinRequestCreated, the !! throws a NullPointerException, so a
      // missing field fails the whole parse.
      return JoinRequestCreatedSubscription.Data(
        joinRequestCreated = _joinRequestCreated!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JoinRequestCreatedSubscription.Data,
    ) {
      writer.name("joinRequestCreated")
      // obj(true) writes the braces of the nested object, so only the field name is written
      // beforehand.
      JoinRequestCreated.obj(true).toJson(writer, customScalarAdapters, value.joinRequestCreated)
    }
  }

  public object JoinRequestCreated : Adapter<JoinRequestCreatedSubscription.JoinRequestCreated> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JoinRequestCreatedSubscription.JoinRequestCreated {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The loop above has read the whole object, so the reader must return to its start before
      // the fragment can parse it. This works only because Data wrapped this adapter in obj(true),
      // which gives a buffered reader.
      reader.rewind()
      val _fragments =
          Fragments.fromJson(reader, customScalarAdapters)

      return JoinRequestCreatedSubscription.JoinRequestCreated(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JoinRequestCreatedSubscription.JoinRequestCreated,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No field name is written, so the fragment's fields go straight into this same object after
      // __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<JoinRequestCreatedSubscription.JoinRequestCreated.Fragments>
        {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          JoinRequestCreatedSubscription.JoinRequestCreated.Fragments {
        // Rewinds again so the fragment parse starts at the object's first key, wherever the
        // caller left the reader.
        reader.rewind()
        val joinRequestItem =
            JoinRequestItemImpl_ResponseAdapter.JoinRequestItem.fromJson(reader,
            customScalarAdapters)

        return JoinRequestCreatedSubscription.JoinRequestCreated.Fragments(
          joinRequestItem = joinRequestItem
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: JoinRequestCreatedSubscription.JoinRequestCreated.Fragments,
      ) {
        JoinRequestItemImpl_ResponseAdapter.JoinRequestItem.toJson(writer, customScalarAdapters,
            value.joinRequestItem)
      }
    }
  }
}
