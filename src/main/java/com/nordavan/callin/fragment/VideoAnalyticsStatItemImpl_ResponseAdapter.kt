/*
 * Reads and writes the name and value fields of one VideoAnalyticsStatItem. It knows nothing of
 * the __typename that Stat reads from the same object.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VideoAnalyticsStatItemImpl_ResponseAdapter {
  object VideoAnalyticsStatItem : Adapter<com.nordavan.callin.fragment.VideoAnalyticsStatItem> {
    val RESPONSE_NAMES: List<String> = listOf("name", "value")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.nordavan.callin.fragment.VideoAnalyticsStatItem {
      var _name: String? = null
      var _value: Double? = null
      // Any field order is accepted, and the loop ends at the else branch once selectName returns
      // no listed index.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a missing name or value throws at !!. A JSON integer such as
      // 3 is read by DoubleAdapter as 3.0.
      return com.nordavan.callin.fragment.VideoAnalyticsStatItem(
        name = _name!!,
        `value` = _value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.VideoAnalyticsStatItem
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("value")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.`value`)
    }
  }
}
