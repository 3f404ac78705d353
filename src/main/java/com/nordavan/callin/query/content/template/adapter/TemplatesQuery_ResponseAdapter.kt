/*
 * Converts the JSON response of the templates query into TemplatesQuery objects and back again.
 * Data reads the single "templates" field through Templates, which reads the page cursor, the
 * hasNextPage flag and a list of entries. Each entry is parsed by Template, which reads only
 * __typename, then rewinds the reader so Fragments can parse the same object again as a
 * TemplateItem through that fragment's own adapter. Writing follows the same nesting and emits
 * fields in a fixed order.
 */
package com.nordavan.callin.query.content.template.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.TemplateItem
import com.nordavan.callin.fragment.TemplateItemImpl_ResponseAdapter
import com.nordavan.callin.query.content.template.TemplatesQuery

public object TemplatesQuery_ResponseAdapter {
  public object Data : Adapter<TemplatesQuery.Data> {
    /**
     * selectName gives the position of the matched name in this list, so 0 in the when below
     * stands for "templates".
     */
    public val RESPONSE_NAMES: List<String> = listOf("templates")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TemplatesQuery.Data {
      var tempTemplates: TemplatesQuery.Templates? = null

      // Fields are read until selectName returns anything other than a listed index, which ends
      // the object.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> tempTemplates = Templates.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The templates field is required: if it never appeared, the !! throws a
      // NullPointerException instead of returning partial data.
      return TemplatesQuery.Data(tempTemplates!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TemplatesQuery.Data,
    ) {
      writer.name("templates")
      Templates.obj().toJson(writer, customScalarAdapters, value.templates)
    }
  }

  public object Template : Adapter<TemplatesQuery.Template> {
    /**
     * Only __typename is selected here because every other field of the object is left for the
     * fragment adapter to read.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TemplatesQuery.Template {
      var tempTypename: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> tempTypename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment fields are read again from the start of the object
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      // A missing __typename makes the !! throw, so each template object must carry it.
      return TemplatesQuery.Template(tempTypename!!, fragments)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TemplatesQuery.Template,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written straight after __typename into the same JSON object,
      // with no field name of their own.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<TemplatesQuery.Template.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          TemplatesQuery.Template.Fragments {
        // Rewinding again puts the reader at the object's first field, so the TemplateItem adapter
        // sees the whole object, whatever was consumed before.
        reader.rewind()
        val item: TemplateItem =
            TemplateItemImpl_ResponseAdapter.TemplateItem.fromJson(reader, customScalarAdapters)
        return TemplatesQuery.Template.Fragments(item)
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TemplatesQuery.Template.Fragments,
      ) {
        TemplateItemImpl_ResponseAdapter.TemplateItem.toJson(writer, customScalarAdapters,
            value.templateItem)
      }
    }
  }

  public object Templates : Adapter<TemplatesQuery.Templates> {
    /**
     * The order here fixes the indices 0, 1 and 2 used in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("cursor", "hasNextPage", "templates")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TemplatesQuery.Templates {
      var tempCursor: String? = null
      var tempHasNextPage: Boolean? = null
      var tempTemplates: List<TemplatesQuery.Template>? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // cursor may be null in the response, so it is kept as a nullable String.
          0 -> tempCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> tempHasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each array element so that the rewind inside Template.fromJson can
          // read the element a second time; each element becomes one Template.
          2 -> tempTemplates = Template.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // hasNextPage and templates are required and throw if absent, while a missing cursor is
      // passed on as null.
      return TemplatesQuery.Templates(tempCursor, tempHasNextPage!!, tempTemplates!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TemplatesQuery.Templates,
    ) {
      writer.name("cursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("templates")
      Template.obj(true).list().toJson(writer, customScalarAdapters, value.templates)
    }
  }
}
