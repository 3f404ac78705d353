/*
 * Converts the JSON response of ClipsQuery, a paged list of clips, to and from its Kotlin model.
 * Data reads the "clips" field through Clips, which takes a nullable cursor, a required
 * hasNextPage flag and a list whose elements go through Clip. Each Clip element is buffered with
 * obj(true). This lets Clip read __typename, rewind, and have Fragments parse the same element
 * with ClipItemImpl_ResponseAdapter.ClipItem. toJson walks the same path and writes each field
 * under its response name.
 */
package com.nordavan.callin.query.content.clip.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.ClipItemImpl_ResponseAdapter
import com.nordavan.callin.query.content.clip.ClipsQuery

public object ClipsQuery_ResponseAdapter {
  public object Data : Adapter<ClipsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("clips")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClipsQuery.Data {
      var _clips: ClipsQuery.Clips? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Clips is wrapped with obj() without buffering, because its fields are read in one pass
          // and never rewound.
          0 -> _clips = Clips.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ClipsQuery.Data(
        _clips!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClipsQuery.Data
    ) {
      writer.name("clips")
      Clips.obj().toJson(writer, customScalarAdapters, value.clips)
    }
  }

  public object Clips : Adapter<ClipsQuery.Clips> {
    public val RESPONSE_NAMES: List<String> = listOf("cursor", "hasNextPage", "clips")

    /**
     * selectName maps "cursor", "hasNextPage" and "clips" to 0, 1 and 2, and any other result ends
     * the loop. Fields may arrive in any order, since each branch fills only its own variable.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClipsQuery.Clips {
      var _cursor: String? = null
      var _hasNextPage: Boolean? = null
      var _clips: List<ClipsQuery.Clip>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // cursor accepts JSON null and stays null in the result, unlike the other two fields.
          0 -> _cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each list element is buffered on its own, so Clip rewinds only within that element.
          2 -> _clips = Clip.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"cursor":null,"hasNextPage":false,"clips":[]} gives Clips(null, false,
      // emptyList()). If hasNextPage or clips is missing, !! throws NullPointerException.
      return ClipsQuery.Clips(_cursor, _hasNextPage!!, _clips!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClipsQuery.Clips
    ) {
      // Fields are written in RESPONSE_NAMES order, and a null cursor is written as JSON null.
      writer.name("cursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)

      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

      writer.name("clips")
      Clip.obj(true).list().toJson(writer, customScalarAdapters, value.clips)
    }
  }

  public object Clip : Adapter<ClipsQuery.Clip> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Only __typename is picked out here; the element's other fields are left for the fragment
     * adapter after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClipsQuery.Clip {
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
      return ClipsQuery.Clip(
        __typename!!,
        fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClipsQuery.Clip
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<ClipsQuery.Clip.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          ClipsQuery.Clip.Fragments {
        // Rewinds to the element's first field, wherever the reader stopped.
        reader.rewind()
        val clipItem = ClipItemImpl_ResponseAdapter.ClipItem.fromJson(reader, customScalarAdapters)
        return ClipsQuery.Clip.Fragments(
          clipItem = clipItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ClipsQuery.Clip.Fragments
      ) {
        // The fragment's fields go into the element's object that the obj wrapper already opened,
        // after __typename.
        ClipItemImpl_ResponseAdapter.ClipItem.toJson(writer, customScalarAdapters,
            value.clipItem)
      }
    }
  }
}
