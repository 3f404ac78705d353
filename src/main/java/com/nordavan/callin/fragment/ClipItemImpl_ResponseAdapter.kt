/*
 * Reads and writes the eight clip fields between JSON and ClipItem. fromJson matches each key to
 * its position in RESPONSE_NAMES and stores the value in a nullable slot. It stops when selectName
 * yields anything outside 0..7, then builds the item; every field except url and publishedUrl must
 * be present. toJson writes all eight fields in list order without opening or closing the object.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.ClipStatus
import com.nordavan.callin.type.adapter.ClipStatus_ResponseAdapter

public object ClipItemImpl_ResponseAdapter {
  public object ClipItem : Adapter<com.nordavan.callin.fragment.ClipItem> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "createdAt", "url",
        "publishedUrl", "startSec", "stopSec", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.ClipItem {
      var id: String? = null
      var title: String? = null
      var createdAt: Long? = null
      var url: String? = null
      var publishedUrl: String? = null
      var startSec: Double? = null
      var stopSec: Double? = null
      var status: ClipStatus? = null
      // Example: for {"status":…,"id":"c1",…} the first pass selects 7 and the second selects 0,
      // so the order of keys in the response does not matter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> createdAt = LongAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> publishedUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both bounds are read as Double, so fractional seconds are kept when the clip is read
          // and written back.
          5 -> startSec = DoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> stopSec = DoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> status = ClipStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key that never appeared leaves its slot null. For instance, a response without "title"
      // makes title!! throw NullPointerException here instead of producing a partial clip.
      return com.nordavan.callin.fragment.ClipItem(
        id = id!!,
        title = title!!,
        createdAt = createdAt!!,
        url = url,
        publishedUrl = publishedUrl,
        startSec = startSec!!,
        stopSec = stopSec!!,
        status = status!!
      )
    }

    /**
     * url and publishedUrl go through NullableStringAdapter, so a null value is written as JSON
     * null and the key is still emitted.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.ClipItem,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("createdAt")
      LongAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("publishedUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publishedUrl)

      writer.name("startSec")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.startSec)

      writer.name("stopSec")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.stopSec)

      writer.name("status")
      ClipStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
