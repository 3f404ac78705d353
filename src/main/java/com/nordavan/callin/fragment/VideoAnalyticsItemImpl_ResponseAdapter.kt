/*
 * Converts VideoAnalyticsItem and its nested Platform and Stat parts between JSON and Kotlin
 * objects. Each adapter reads an object's fields by name in any order, builds the data class, and
 * writes the fields back in a fixed order; the obj() wrappers write each object's braces. A Stat
 * reads its __typename, rewinds, and hands the same JSON object to the VideoAnalyticsStatItem
 * adapter, so its name and value land in a nested fragment rather than on Stat itself.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object VideoAnalyticsItemImpl_ResponseAdapter {
  object VideoAnalyticsItem : Adapter<com.nordavan.callin.fragment.VideoAnalyticsItem> {
    /**
     * selectName returns an index into this list, so the order here fixes the branch numbers used
     * in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("platform", "stats")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.nordavan.callin.fragment.VideoAnalyticsItem {
      var _platform: com.nordavan.callin.fragment.VideoAnalyticsItem.Platform? = null
      var _stats: List<com.nordavan.callin.fragment.VideoAnalyticsItem.Stat>? = null
      // Fields may come in any order, a repeated field overwrites the earlier value, and the loop
      // ends at the else branch once selectName gives no listed index.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _platform = Platform.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each stat object, which lets Stat.fromJson rewind and read it twice;
          // list() applies that adapter to every element of the JSON array.
          1 -> _stats = Stat.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing platform or stats field leaves its variable null, and the !! then throws instead
      // of returning a partial item.
      return com.nordavan.callin.fragment.VideoAnalyticsItem(
        platform = _platform!!,
        stats = _stats!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.VideoAnalyticsItem
    ) {
      writer.name("platform")
      Platform.obj().toJson(writer, customScalarAdapters, value.platform)
      writer.name("stats")
      Stat.obj(true).list().toJson(writer, customScalarAdapters, value.stats)
    }
  }

  object Platform : Adapter<com.nordavan.callin.fragment.VideoAnalyticsItem.Platform> {
    val RESPONSE_NAMES: List<String> = listOf("id", "icon", "name")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.nordavan.callin.fragment.VideoAnalyticsItem.Platform {
      var _id: String? = null
      var _icon: String? = null
      var _name: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _icon = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.nordavan.callin.fragment.VideoAnalyticsItem.Platform(
        id = _id!!,
        icon = _icon!!,
        name = _name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.VideoAnalyticsItem.Platform
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("icon")
      StringAdapter.toJson(writer, customScalarAdapters, value.icon)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Stat : Adapter<com.nordavan.callin.fragment.VideoAnalyticsItem.Stat> {
    /**
     * Only __typename is read here; the stat's other fields are left for the fragment adapter
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.nordavan.callin.fragment.VideoAnalyticsItem.Stat {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the buffered reader to the start of this object so the fragment adapter sees every
      // field. For example, with {"__typename":"VideoAnalyticsStat","name":"views","value":3.0}
      // the loop above has already passed name and value, and without the rewind they would be
      // lost.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return com.nordavan.callin.fragment.VideoAnalyticsItem.Stat(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.VideoAnalyticsItem.Stat
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes name and value into the same JSON object as __typename, so the output is flat,
      // matching the shape fromJson reads.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Only Stat uses it, and it expects a buffered reader that can rewind.
     */
    private object Fragments : Adapter<com.nordavan.callin.fragment.VideoAnalyticsItem.Stat.Fragments> {
      override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
      ): com.nordavan.callin.fragment.VideoAnalyticsItem.Stat.Fragments {
        // Rewinding again keeps this adapter independent of where the caller left the reader.
        reader.rewind()
        val videoAnalyticsStatItem =
            VideoAnalyticsStatItemImpl_ResponseAdapter.VideoAnalyticsStatItem.fromJson(reader,
            customScalarAdapters)

        return com.nordavan.callin.fragment.VideoAnalyticsItem.Stat.Fragments(videoAnalyticsStatItem = videoAnalyticsStatItem)
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.nordavan.callin.fragment.VideoAnalyticsItem.Stat.Fragments
      ) {
        VideoAnalyticsStatItemImpl_ResponseAdapter.VideoAnalyticsStatItem.toJson(writer,
            customScalarAdapters, value.videoAnalyticsStatItem)
      }
    }
  }
}
