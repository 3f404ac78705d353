/*
 * Converts the JSON response of ClipQuery to and from its Kotlin model. Data reads the single
 * "clip" field through Clip. Clip keeps __typename, then passes the same object to Fragments,
 * which parses the clip's fields with ClipItemImpl_ResponseAdapter.ClipItem. Clip is wrapped with
 * obj(true), which buffers the object so it can be rewound and read twice. Writing follows the
 * same path, with the fragment's fields added to the object after __typename.
 */
package com.nordavan.callin.query.content.clip.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.ClipItemImpl_ResponseAdapter
import com.nordavan.callin.query.content.clip.ClipQuery

public object ClipQuery_ResponseAdapter {
  public object Data : Adapter<ClipQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("clip")

    /**
     * selectName returns 0 for "clip", and any other result ends the loop. If "clip" never
     * appears, the !! below throws NullPointerException rather than returning partial data.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClipQuery.Data {
      var _clip: ClipQuery.Clip? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole clip object in memory, which the rewind calls in Clip and
          // Fragments depend on.
          0 -> _clip = Clip.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ClipQuery.Data(
        _clip!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClipQuery.Data
    ) {
      writer.name("clip")
      Clip.obj(true).toJson(writer, customScalarAdapters, value.clip)
    }
  }

  public object Clip : Adapter<ClipQuery.Clip> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Only __typename is picked out here; every other field of the clip is left for the fragment
     * adapter to read after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClipQuery.Clip {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the buffered object
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return ClipQuery.Clip(
        __typename!!,
        fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClipQuery.Clip
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<ClipQuery.Clip.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          ClipQuery.Clip.Fragments {
        // Rewinds again so this adapter starts at the object's first field, wherever the reader
        // was left.
        reader.rewind()
        val clipItem = ClipItemImpl_ResponseAdapter.ClipItem.fromJson(reader, customScalarAdapters)
        return ClipQuery.Clip.Fragments(
          clipItem = clipItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ClipQuery.Clip.Fragments
      ) {
        // The fragment's fields are written straight into the clip object that the obj wrapper
        // opened, not into a nested object.
        ClipItemImpl_ResponseAdapter.ClipItem.toJson(writer, customScalarAdapters,
            value.clipItem)
      }
    }
  }
}
