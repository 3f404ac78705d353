/*
 * Converts the JSON payload of the platform sign-in subscription to and from Kotlin objects. Data
 * reads the one top-level field and hands its nested object to OnPlatformSignInEvent. That adapter
 * reads __typename, then rewinds the reader so Fragments can read the same object again through
 * the PlatformAuthItem fragment adapter. Writing follows the same order: the typename first, then
 * the fragment's fields into the same JSON object. The rewinds only work because the nested object
 * is read through obj(true), which buffers it.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantVisibilityModifier",
  "RedundantVisibilityModifier",
  "RedundantVisibilityModifier",
  "unused"
)

package com.nordavan.callin.subscription.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.PlatformAuthItemImpl_ResponseAdapter
import com.nordavan.callin.subscription.OnPlatformSignInEventSubscription

object OnPlatformSignInEventSubscription_ResponseAdapter {
  object Data : Adapter<OnPlatformSignInEventSubscription.Data> {
    /**
     * Position matters: selectName returns an index into this list, so index 0 below means
     * "onPlatformSignInEvent".
     */
    val RESPONSE_NAMES: List<String> = listOf("onPlatformSignInEvent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnPlatformSignInEventSubscription.Data {
      var _onPlatformSignInEvent: OnPlatformSignInEventSubscription.OnPlatformSignInEvent? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) wraps the nested adapter so the object's braces are handled and its content
          // is buffered, which is what lets the nested adapter call rewind().
          0 -> _onPlatformSignInEvent = OnPlatformSignInEvent.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the payload never contained onPlatformSignInEvent, the variable is still null and !!
      // throws, so a missing field fails the whole parse instead of giving a partial Data.
      return OnPlatformSignInEventSubscription.Data(_onPlatformSignInEvent!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnPlatformSignInEventSubscription.Data) {
      writer.name("onPlatformSignInEvent")
      OnPlatformSignInEvent.obj(true).toJson(writer, customScalarAdapters, value.onPlatformSignInEvent)
    }
  }

  object OnPlatformSignInEvent : Adapter<OnPlatformSignInEventSubscription.OnPlatformSignInEvent> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnPlatformSignInEventSubscription.OnPlatformSignInEvent {
      var __typename: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has already consumed the object's fields. Rewinding resets the reader to
      // the start of the object, so the fragment adapter sees every field, including __typename
      // again.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return OnPlatformSignInEventSubscription.OnPlatformSignInEvent(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnPlatformSignInEventSubscription.OnPlatformSignInEvent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written for the fragments: the fragment's fields are written straight into the
      // same object as __typename, so the JSON stays flat and matches what fromJson reads.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<OnPlatformSignInEventSubscription.OnPlatformSignInEvent.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnPlatformSignInEventSubscription.OnPlatformSignInEvent.Fragments {
        // Rewinding here as well means this adapter does not depend on where the caller left the
        // reader inside the object.
        reader.rewind()
        val platformAuthItem = PlatformAuthItemImpl_ResponseAdapter.PlatformAuthItem.fromJson(reader, customScalarAdapters)

        return OnPlatformSignInEventSubscription.OnPlatformSignInEvent.Fragments(
          platformAuthItem = platformAuthItem
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnPlatformSignInEventSubscription.OnPlatformSignInEvent.Fragments) {
        PlatformAuthItemImpl_ResponseAdapter.PlatformAuthItem.toJson(writer, customScalarAdapters, value.platformAuthItem)
      }
    }
  }
}
