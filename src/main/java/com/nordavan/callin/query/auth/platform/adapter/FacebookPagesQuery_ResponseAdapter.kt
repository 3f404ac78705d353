/*
 * Converts the Facebook pages query response to and from its Kotlin model. Data reads the optional
 * facebookPages array and passes each element to FacebookPage. FacebookPage reads __typename from
 * a buffered object, rewinds it, and lets Fragments parse the same object again as a
 * FacebookPageItem. Writing runs the same path: Data writes the field name, FacebookPage writes
 * __typename, and Fragments adds the fragment's fields to that object.
 */
package com.nordavan.callin.query.auth.platform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.FacebookPageItemImpl_ResponseAdapter
import com.nordavan.callin.query.auth.platform.FacebookPagesQuery
import kotlin.collections.listOf

public object FacebookPagesQuery_ResponseAdapter {
  public object Data : Adapter<FacebookPagesQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so 0 below means the
     * facebookPages key.
     */
    public val RESPONSE_NAMES: List<String> = listOf("facebookPages")


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FacebookPagesQuery.Data {
      var _facebookPages: List<FacebookPagesQuery.FacebookPage>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Because of nullable, a JSON null here gives a null list instead of an error. obj(true)
          // buffers each page object so that FacebookPage can rewind over it.
          0 -> _facebookPages =
              FacebookPage.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, _facebookPages stays null and Data is built with a null list.
      return FacebookPagesQuery.Data(
        _facebookPages
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FacebookPagesQuery.Data,
    ) {
      writer.name("facebookPages")
      FacebookPage.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.facebookPages)
    }
  }

  public object FacebookPage : Adapter<FacebookPagesQuery.FacebookPage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FacebookPagesQuery.FacebookPage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the buffered page object, so the fragment adapter sees every
      // field, including any read past while looking for __typename.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // The non-null assertion throws NullPointerException when the page object had no __typename.
      return FacebookPagesQuery.FacebookPage(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FacebookPagesQuery.FacebookPage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No new object is opened here. The fragment's fields go into the object that the enclosing
      // obj adapter already opened, after __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<FacebookPagesQuery.FacebookPage.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          FacebookPagesQuery.FacebookPage.Fragments {
        // Rewinds again so that the fragment adapter starts at the first field, wherever the
        // reader was left.
        reader.rewind()
        val facebookPageItem = FacebookPageItemImpl_ResponseAdapter.FacebookPageItem.fromJson(
            reader, customScalarAdapters)
        return FacebookPagesQuery.FacebookPage.Fragments(
          facebookPageItem = facebookPageItem
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: FacebookPagesQuery.FacebookPage.Fragments,
      ) {
        FacebookPageItemImpl_ResponseAdapter.FacebookPageItem.toJson(writer, customScalarAdapters,
            value.facebookPageItem)
      }
    }
  }
}
