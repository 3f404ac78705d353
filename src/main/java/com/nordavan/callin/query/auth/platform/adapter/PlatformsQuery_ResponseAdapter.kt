/*
 * Converts the platforms query response to and from its Kotlin model. Each platform may match the
 * PlatformAuth fragment, the CustomRtmp fragment, or neither. Data reads the required platforms
 * array. Platform buffers each element, reads __typename, rewinds, and hands the same object to
 * Fragments. Fragments parses the object once for each fragment whose type condition matches,
 * rewinding before each pass. When writing, Fragments emits only the non-null fragments, into the
 * object already opened for the platform.
 */
package com.nordavan.callin.query.auth.platform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.nordavan.callin.fragment.CustomRtmpItem
import com.nordavan.callin.fragment.CustomRtmpItemImpl_ResponseAdapter
import com.nordavan.callin.fragment.PlatformAuthItem
import com.nordavan.callin.fragment.PlatformAuthItemImpl_ResponseAdapter
import com.nordavan.callin.query.auth.platform.PlatformsQuery
import kotlin.collections.listOf

public object PlatformsQuery_ResponseAdapter {
  public object Data : Adapter<PlatformsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("platforms")


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlatformsQuery.Data {
      var _platforms: List<PlatformsQuery.Platform>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable wrapper, so the field must hold an array. obj(true) buffers each
          // element so that Platform can rewind over it.
          0 -> _platforms = Platform.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if the platforms key was absent from the response.
      return PlatformsQuery.Data(
        platforms = _platforms!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlatformsQuery.Data,
    ) {
      writer.name("platforms")
      Platform.obj(true).list().toJson(writer, customScalarAdapters, value.platforms)
    }
  }

  public object Platform : Adapter<PlatformsQuery.Platform> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlatformsQuery.Platform {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the buffered object so the fragment passes see all of its
      // fields.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return PlatformsQuery.Platform(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlatformsQuery.Platform,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PlatformsQuery.Platform.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PlatformsQuery.Platform.Fragments {
        reader.rewind()
        // The type name is read again here, not passed in from Platform, and it decides which
        // fragments are parsed.
        val __typename = reader.readTypename()
        var platformAuthItem: PlatformAuthItem? = null
        // This is true only when __typename satisfies the PlatformAuth type condition. Otherwise
        // platformAuthItem stays null.
        if (possibleTypes("PlatformAuth").evaluate(customScalarAdapters.adapterContext.variables(),
            __typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          platformAuthItem = PlatformAuthItemImpl_ResponseAdapter.PlatformAuthItem.fromJson(reader,
              customScalarAdapters)
        }

        var customRtmpItem: CustomRtmpItem? = null
        if (possibleTypes("CustomRtmp").evaluate(customScalarAdapters.adapterContext.variables(),
            __typename, customScalarAdapters.adapterContext, null)) {
          // Each fragment pass consumes the object, so the reader is rewound before this one. For
          // example, with {"__typename":"CustomRtmp",...} the PlatformAuth check fails,
          // platformAuthItem stays null, and only this branch parses.
          reader.rewind()
          customRtmpItem = CustomRtmpItemImpl_ResponseAdapter.CustomRtmpItem.fromJson(reader, customScalarAdapters)
        }
        // Both items can be null when the type name matches neither condition. Parsing does not
        // fail in that case.
        return PlatformsQuery.Platform.Fragments(
          platformAuthItem = platformAuthItem,
          customRtmpItem = customRtmpItem
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlatformsQuery.Platform.Fragments,
      ) {
        // Null items are skipped, so a platform that matched no fragment writes only its
        // __typename.
        if (value.platformAuthItem != null) {
          PlatformAuthItemImpl_ResponseAdapter.PlatformAuthItem.toJson(writer, customScalarAdapters,
              value.platformAuthItem)
        }

        if (value.customRtmpItem != null) {
          CustomRtmpItemImpl_ResponseAdapter.CustomRtmpItem.toJson(writer, customScalarAdapters,
              value.customRtmpItem)
        }
      }
    }
  }
}
