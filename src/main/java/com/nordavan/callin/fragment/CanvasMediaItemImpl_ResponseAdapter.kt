/*
 * Reads and writes a media object whose concrete kind is known only from its __typename. fromJson
 * first reads __typename and rewinds to the start of the object. The nested Fragments adapter then
 * reads the same object again once for each type condition that matches: image, video or sound.
 * Each match is handed to that kind's own adapter. toJson reverses this by writing __typename and
 * then the fields of each non-null fragment into one object. The reader must support rewind(),
 * because the same object is read several times.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.possibleTypes

// used for data class CanvasMediaItem
object CanvasMediaItemImpl_ResponseAdapter {
    object CanvasMediaItem: Adapter<com.nordavan.callin.fragment.CanvasMediaItem> {
        /**
         * Only __typename is selected at this level; every other field is left for the fragment
         * adapters.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.nordavan.callin.fragment.CanvasMediaItem {
            var __typename: String? = null
            // The loop ends as soon as selectName yields anything other than 0.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinding lets the fragment adapters see every field of the object, including those
            // passed over by the loop above.
            reader.rewind()
            val fragments = Fragments.fromJson(reader, customScalarAdapters)
            // __typename!! throws if the object carried no __typename, so a response without it
            // cannot be decoded.
            return com.nordavan.callin.fragment.CanvasMediaItem(
                __typename = __typename!!,
                fragments = fragments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: com.nordavan.callin.fragment.CanvasMediaItem) {
            // No beginObject or endObject is written here, so the caller must already have an
            // object open.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Fragment fields follow __typename in the same object rather than in a nested one.
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        // 'fragments'
        private object Fragments: Adapter<com.nordavan.callin.fragment.CanvasMediaItem.Fragments> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                    com.nordavan.callin.fragment.CanvasMediaItem.Fragments {
                // The reader may already have moved past __typename, so it is rewound before the
                // type name is read again.
                reader.rewind()
                val __typename = reader.readTypename()
                var canvasMediaImageItem:
                        com.nordavan.callin.fragment.CanvasMediaImageItem? = null
                // The check is true when __typename is among the possible types. For example,
                // "CanvasMediaSound" fails here and for video, and passes only the sound check.
                if(possibleTypes("CanvasMediaImage").evaluate(customScalarAdapters.adapterContext.variables(),
                        __typename, customScalarAdapters.adapterContext, null)) {
                    // Rewinding is needed before each sub-read because any earlier fragment read
                    // has already advanced the reader.
                    reader.rewind()
                    canvasMediaImageItem =
                            CanvasMediaImageItemImpl_ResponseAdapter.CanvasMediaImageItem.fromJson(reader, customScalarAdapters)
                }

                var canvasMediaVideoItem:
                        com.nordavan.callin.fragment.CanvasMediaVideoItem? = null
                if(possibleTypes("CanvasMediaVideo").evaluate(customScalarAdapters.adapterContext.variables(),
                        __typename, customScalarAdapters.adapterContext, null)) {
                    reader.rewind()
                    canvasMediaVideoItem =
                            CanvasMediaVideoItemImpl_ResponseAdapter.CanvasMediaVideoItem.fromJson(reader, customScalarAdapters)
                }

                var canvasMediaSoundItem:
                        com.nordavan.callin.fragment.CanvasMediaSoundItem? = null
                if(possibleTypes("CanvasMediaSound").evaluate(customScalarAdapters.adapterContext.variables(),
                        __typename, customScalarAdapters.adapterContext, null)) {
                    reader.rewind()
                    canvasMediaSoundItem =
                            CanvasMediaSoundItemImpl_ResponseAdapter.CanvasMediaSoundItem.fromJson(reader, customScalarAdapters)
                }

                // Each fragment whose type condition did not match stays null.
                return com.nordavan.callin.fragment.CanvasMediaItem.Fragments(
                    canvasMediaImageItem = canvasMediaImageItem,
                    canvasMediaVideoItem = canvasMediaVideoItem,
                    canvasMediaSoundItem = canvasMediaSoundItem
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                    value: com.nordavan.callin.fragment.CanvasMediaItem.Fragments) {
                // Null fragments write nothing, and the non-null ones are written in image, video,
                // sound order.
                if (value.canvasMediaImageItem != null) {
                    CanvasMediaImageItemImpl_ResponseAdapter.CanvasMediaImageItem.toJson(writer, customScalarAdapters,
                            value.canvasMediaImageItem)
                }
                if (value.canvasMediaVideoItem != null) {
                    CanvasMediaVideoItemImpl_ResponseAdapter.CanvasMediaVideoItem.toJson(writer, customScalarAdapters,
                            value.canvasMediaVideoItem)
                }
                if (value.canvasMediaSoundItem != null) {
                    CanvasMediaSoundItemImpl_ResponseAdapter.CanvasMediaSoundItem.toJson(writer, customScalarAdapters,
                            value.canvasMediaSoundItem)
                }
            }
        }
    }
}
