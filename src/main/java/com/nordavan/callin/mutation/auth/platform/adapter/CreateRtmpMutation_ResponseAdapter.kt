/*
 * Converts the JSON result of the createRtmp mutation to CreateRtmpMutation.Data and back. Data
 * reads the one createRtmp key and passes its object to CreateRtmp. CreateRtmp picks out
 * __typename, then rewinds and hands the whole object to the CustomRtmpItem fragment adapter
 * through Fragments. Writing follows the same chain, and the fragment's fields go into the same
 * object after __typename.
 */
package com.nordavan.callin.mutation.auth.platform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CustomRtmpItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.auth.platform.CreateRtmpMutation

object CreateRtmpMutation_ResponseAdapter {
  object Data : Adapter<CreateRtmpMutation.Data> {
    /**
     * selectName returns an index into this list, so branch 0 in fromJson stands for createRtmp.
     */
    val RESPONSE_NAMES: List<String> = listOf("createRtmp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateRtmpMutation.Data {
      var _createRtmp: CreateRtmpMutation.CreateRtmp? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object before CreateRtmp reads it, and that buffer is
          // what lets CreateRtmp rewind and read the object a second time.
          0 -> _createRtmp = CreateRtmp.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If createRtmp never arrived or was null, the local is still null and !! throws instead of
      // building Data.
      return CreateRtmpMutation.Data(
        createRtmp = _createRtmp!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateRtmpMutation.Data
    ) {
      writer.name("createRtmp")
      CreateRtmp.obj(true).toJson(writer, customScalarAdapters, value.createRtmp)
    }
  }

  object CreateRtmp : Adapter<CreateRtmpMutation.CreateRtmp> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateRtmpMutation.CreateRtmp {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The loop above has already consumed __typename, so rewinding to the first key lets the
      // fragment adapter see every field.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return CreateRtmpMutation.CreateRtmp(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateRtmpMutation.CreateRtmp
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No key name comes before this call, so the fragment's fields are written flat into the
      // object that holds __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<CreateRtmpMutation.CreateRtmp.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          CreateRtmpMutation.CreateRtmp.Fragments {
        // This rewinds again so the fragment read begins at the top of the object wherever the
        // reader was left.
        reader.rewind()
        val customRtmpItem = CustomRtmpItemImpl_ResponseAdapter.CustomRtmpItem.fromJson(reader,
            customScalarAdapters)
        return CreateRtmpMutation.CreateRtmp.Fragments(
          customRtmpItem = customRtmpItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CreateRtmpMutation.CreateRtmp.Fragments
      ) {
        CustomRtmpItemImpl_ResponseAdapter.CustomRtmpItem.toJson(writer, customScalarAdapters, value.customRtmpItem)
      }
    }
  }
}
