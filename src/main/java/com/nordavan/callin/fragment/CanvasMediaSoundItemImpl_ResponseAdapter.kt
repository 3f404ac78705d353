/*
 * Converts the JSON of a CanvasMediaSound fragment to and from CanvasMediaSoundItem. fromJson
 * accepts the fields in any order and requires all of them except durationSec. toJson writes them
 * in the fixed order of RESPONSE_NAMES into an object the caller has opened, which lets
 * CanvasMediaItem's fragment writer embed them.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// used for data class CanvasMediaSoundItem
object CanvasMediaSoundItemImpl_ResponseAdapter {
    object CanvasMediaSoundItem: Adapter<com.nordavan.callin.fragment.CanvasMediaSoundItem> {
        /**
         * The position of each name is the index matched in fromJson's when. Reordering this list
         * without changing the branches would store values in the wrong fields.
         */
        private val RESPONSE_NAMES: List<String> = listOf("id", "name", "mediaId", "mediaUrl", "durationSec",
                "createdAt", "updatedAt", "isSaved", "shouldLoop")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.nordavan.callin.fragment.CanvasMediaSoundItem {
            // These are nullable locals so that an absent field can be detected when the result is
            // built.
            var id: String? = null
            var name: String? = null
            var mediaId: String? = null
            var mediaUrl: String? = null
            var durationSec: Double? = null
            var createdAt: Long? = null
            var updatedAt: Long? = null
            var isSaved: Boolean? = null
            var shouldLoop: Boolean? = null
            // If a key appears twice, the later value overwrites the earlier one. The loop stops
            // once selectName returns anything outside 0 to 8.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> mediaId = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> mediaUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                    // This is the only nullable field: a JSON null becomes null rather than
                    // failing.
                    4 -> durationSec =
                            NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    5 -> createdAt = LongAdapter.fromJson(reader, customScalarAdapters)
                    6 -> updatedAt = LongAdapter.fromJson(reader, customScalarAdapters)
                    7 -> isSaved = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    8 -> shouldLoop = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each !! throws if its field never appeared; for example, a missing createdAt fails
            // here. A missing durationSec simply stays null.
            return com.nordavan.callin.fragment.CanvasMediaSoundItem(
                id = id!!,
                name = name!!,
                mediaId = mediaId!!,
                mediaUrl = mediaUrl!!,
                durationSec = durationSec,
                createdAt = createdAt!!,
                updatedAt = updatedAt!!,
                isSaved = isSaved!!,
                shouldLoop = shouldLoop!!
            )
        }

        /**
         * This writes only names and values, with no beginObject or endObject, so the caller owns
         * the surrounding object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: com.nordavan.callin.fragment.CanvasMediaSoundItem) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("mediaId")
            StringAdapter.toJson(writer, customScalarAdapters, value.mediaId)
            writer.name("mediaUrl")
            StringAdapter.toJson(writer, customScalarAdapters, value.mediaUrl)
            // durationSec is written even when it is null, so the key is always present in the
            // output.
            writer.name("durationSec")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.durationSec)
            writer.name("createdAt")
            LongAdapter.toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("updatedAt")
            LongAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
            writer.name("isSaved")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isSaved)
            writer.name("shouldLoop")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldLoop)
        }
    }
}
