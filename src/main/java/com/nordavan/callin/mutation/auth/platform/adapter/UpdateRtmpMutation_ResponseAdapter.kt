/*
 * Maps the updateRtmp mutation's JSON response to UpdateRtmpMutation.Data and back. Data finds the
 * updateRtmp key and passes its object to UpdateRtmp. UpdateRtmp first reads __typename, then
 * rewinds so Fragments can hand the whole object to the CustomRtmpItem fragment adapter.
 * Serializing writes __typename first and then lets the fragment adapter add its fields to the
 * same object.
 */
package com.nordavan.callin.mutation.auth.platform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CustomRtmpItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.auth.platform.UpdateRtmpMutation

object UpdateRtmpMutation_ResponseAdapter {
  object Data : Adapter<UpdateRtmpMutation.Data> {
    /**
     * Position 0 in this list is the index selectName reports for updateRtmp, and the when below
     * matches on it.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateRtmp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRtmpMutation.Data {
      var _updateRtmp: UpdateRtmpMutation.UpdateRtmp? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrapping with obj(true) reads the nested object into a buffer first, and UpdateRtmp
          // needs that buffer to rewind.
          0 -> _updateRtmp = UpdateRtmp.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Data cannot be built without updateRtmp; if the key was absent or null, !! throws.
      return UpdateRtmpMutation.Data(
        updateRtmp = _updateRtmp!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateRtmpMutation.Data
    ) {
      writer.name("updateRtmp")
      UpdateRtmp.obj(true).toJson(writer, customScalarAdapters, value.updateRtmp)
    }
  }

  object UpdateRtmp : Adapter<UpdateRtmpMutation.UpdateRtmp> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRtmpMutation.UpdateRtmp {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // __typename was consumed above, so the reader goes back to the first key and the fragment
      // parse receives the complete object.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return UpdateRtmpMutation.UpdateRtmp(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateRtmpMutation.UpdateRtmp
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written with no key of their own, directly beside __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<UpdateRtmpMutation.UpdateRtmp.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UpdateRtmpMutation.UpdateRtmp.Fragments {
        // This rewinds on its own so the fragment always starts from the beginning of the object.
        reader.rewind()
        val customRtmpItem = CustomRtmpItemImpl_ResponseAdapter.CustomRtmpItem.fromJson(reader,
            customScalarAdapters)
        return UpdateRtmpMutation.UpdateRtmp.Fragments(
          customRtmpItem = customRtmpItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UpdateRtmpMutation.UpdateRtmp.Fragments
      ) {
        CustomRtmpItemImpl_ResponseAdapter.CustomRtmpItem.toJson(writer, customScalarAdapters, value.customRtmpItem)
      }
    }
  }
}
