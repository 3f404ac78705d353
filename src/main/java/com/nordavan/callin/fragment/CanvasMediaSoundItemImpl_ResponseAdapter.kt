package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// used for data class CanvasMediaSoundItem
object CanvasMediaSoundItemImpl_ResponseAdapter {
    /**
     * Reads and writes only the fields. The enclosing object braces are handled by the caller, for
     * example through obj().
     */
    object CanvasMediaSoundItem: Adapter<com.nordavan.callin.fragment.CanvasMediaSoundItem> {
        /**
         * A name's position in this list is its branch number in fromJson. Reordering the list
         * requires renumbering those branches.
         */
        private val RESPONSE_NAMES: List<String> = listOf("id", "name", "mediaId", "mediaUrl", "durationSec",
                "createdAt", "updatedAt", "isSaved", "shouldLoop")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.nordavan.callin.fragment.CanvasMediaSoundItem {
            var id: String? = null
            var name: String? = null
            var mediaId: String? = null
            var mediaUrl: String? = null
            var durationSec: Double? = null
            var createdAt: Long? = null
            var updatedAt: Long? = null
            var isSaved: Boolean? = null
            var shouldLoop: Boolean? = null
            // Reading stops once selectName returns anything outside 0..8.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> mediaId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> mediaUrl = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    // A JSON null and a missing key both leave durationSec null.
                    4 -> durationSec =
                            Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    5 -> createdAt = Adapters.LongAdapter.fromJson(reader, customScalarAdapters)
                    6 -> updatedAt = Adapters.LongAdapter.fromJson(reader, customScalarAdapters)
                    7 -> isSaved = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                    8 -> shouldLoop = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing required field throws a NullPointerException here instead of producing a
            // partial item.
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

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: com.nordavan.callin.fragment.CanvasMediaSoundItem) {
            // Keys must match RESPONSE_NAMES so that fromJson can read this output back.
            writer.name("id")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("mediaId")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.mediaId)
            writer.name("mediaUrl")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.mediaUrl)
            writer.name("durationSec")
            // A null duration is written as an explicit JSON null rather than being omitted.
            Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.durationSec)
            writer.name("createdAt")
            Adapters.LongAdapter.toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("updatedAt")
            Adapters.LongAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
            writer.name("isSaved")
            Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isSaved)
            writer.name("shouldLoop")
            Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldLoop)
        }
    }
}
