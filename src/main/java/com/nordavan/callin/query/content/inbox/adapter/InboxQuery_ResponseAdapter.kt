/*
 * Adapters that convert the inbox query's JSON response to and from the InboxQuery model classes,
 * and back again. Data reads the nullable "inbox" object, Inbox reads an optional InboxLink and a
 * required Media, and Media reads a page of CanvasMedium items. Each CanvasMedium reads its
 * typename, rewinds, and lets Fragments parse the same object again into whichever fragment its
 * typename matches. Every fromJson loops over selectName until no listed name is left, then builds
 * the model, and each required field goes through !!, so a missing value throws instead of
 * producing a partial model. The toJson methods write only names and values, leaving the object
 * start and end to the obj() wrappers.
 */
package com.nordavan.callin.query.content.inbox.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.nordavan.callin.fragment.CanvasMediaSoundItem
import com.nordavan.callin.fragment.CanvasMediaSoundItemImpl_ResponseAdapter
import com.nordavan.callin.fragment.CanvasMediaVideoItem
import com.nordavan.callin.fragment.CanvasMediaVideoItemImpl_ResponseAdapter
import com.nordavan.callin.query.content.inbox.InboxQuery

object InboxQuery_ResponseAdapter {
    /**
     * @see [com.nordavan.callin.query.content.inbox.InboxQuery.CanvasMedium]
     */
    object CanvasMedium : Adapter<InboxQuery.CanvasMedium> {
        /**
         * Only __typename is read here; the media fields belong to the fragments, which read them
         * from the same object after a rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "__typename"
        )

        /**
         * A response without __typename fails at the !! below, before any fragment is built.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                InboxQuery.CanvasMedium {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // The loop above has already moved past the object's fields, so this rewind lets
            // Fragments read them again from the start. It only works on a buffered reader, which
            // Media supplies through obj(true).
            reader.rewind()
            val fragments = Fragments.fromJson(reader, customScalarAdapters)
            return InboxQuery.CanvasMedium(
                    __typename = __typename!!,
                    fragments = fragments
            )
        }

        /**
         * The fragments' fields are written straight after __typename into the same JSON object,
         * not nested under a key, which mirrors how fromJson read them.
         */
        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: InboxQuery.CanvasMedium
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters,
                    value.__typename)
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        // Reads every fragment whose type condition matches the object's typename.
        private object Fragments : Adapter<InboxQuery.CanvasMedium.Fragments> {
            override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters
            ): InboxQuery.CanvasMedium.Fragments {
                // Fragments rewinds on its own and takes the typename from readTypename, so it
                // does not depend on how far the outer loop got.
                reader.rewind()
                val typename = reader.readTypename()

                var canvasMediaVideoItem: CanvasMediaVideoItem? = null
                // The video fragment is parsed only when the typename is in its possible types.
                // For example, typename "CanvasMediaSound" leaves canvasMediaVideoItem null and
                // fills canvasMediaSoundItem, and a typename that matches neither leaves both null
                // without raising an error.
                if (possibleTypes("CanvasMediaVideo").evaluate(customScalarAdapters.adapterContext.variables(),
                        typename, customScalarAdapters.adapterContext, null)) {
                    // Reading the typename moved the reader, so it rewinds again before the
                    // fragment adapter reads the whole object.
                    reader.rewind()
                    canvasMediaVideoItem = CanvasMediaVideoItemImpl_ResponseAdapter.CanvasMediaVideoItem.fromJson(reader,
                            customScalarAdapters)
                }
                var canvasMediaSoundItem: CanvasMediaSoundItem? = null
                if (possibleTypes("CanvasMediaSound").evaluate(customScalarAdapters.adapterContext.variables(),
                        typename, customScalarAdapters.adapterContext, null)) {
                    // This rewind is needed again because the video fragment, if it was read, left
                    // the reader at the end of the object.
                    reader.rewind()
                    canvasMediaSoundItem = CanvasMediaSoundItemImpl_ResponseAdapter.CanvasMediaSoundItem.fromJson(reader,
                            customScalarAdapters)
                }

                return InboxQuery.CanvasMedium.Fragments(
                        canvasMediaVideoItem = canvasMediaVideoItem,
                        canvasMediaSoundItem = canvasMediaSoundItem
                )
            }

            override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: InboxQuery.CanvasMedium.Fragments
            ) {
                // A null fragment is skipped, so only the fragments that fromJson selected by
                // typename get written.
                if (value.canvasMediaVideoItem != null) {
                    CanvasMediaVideoItemImpl_ResponseAdapter.CanvasMediaVideoItem.toJson(writer,
                            customScalarAdapters, value.canvasMediaVideoItem)
                }

                if (value.canvasMediaSoundItem != null) {
                    CanvasMediaSoundItemImpl_ResponseAdapter.CanvasMediaSoundItem.toJson(writer,
                            customScalarAdapters, value.canvasMediaSoundItem)
                }
            }
        }
    }

    /**
     * @see [com.nordavan.callin.query.content.inbox.InboxQuery.Data]
     */
    object Data : Adapter<InboxQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf(
                "inbox"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                InboxQuery.Data {
            // inbox stays null both when the key is absent and when its value is JSON null,
            // because the nullable() wrapper accepts null.
            var inbox: InboxQuery.Inbox? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> inbox = Inbox.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return InboxQuery.Data(
                    inbox = inbox
            )
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: InboxQuery.Data
        ) {
            writer.name("inbox")
            Inbox.obj().nullable().toJson(writer,
                    customScalarAdapters, value.inbox)
        }
    }

    /**
     * @see [com.nordavan.callin.query.content.inbox.InboxQuery.Inbox]
     */
    object Inbox : Adapter<InboxQuery.Inbox> {
        /**
         * The order of these names sets the indexes matched in fromJson: inboxLink is 0 and media
         * is 1.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "inboxLink",
                "media"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                InboxQuery.Inbox {
            var inboxLink: InboxQuery.InboxLink? = null
            // media must be present in the response, while inboxLink may be missing or null.
            var media: InboxQuery.Media? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> inboxLink = InboxLink.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    1 -> media = Media.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If "media" never appeared in the object, media!! throws a NullPointerException here.
            return InboxQuery.Inbox(
                    inboxLink = inboxLink,
                    media = media!!
            )
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: InboxQuery.Inbox
        ) {
            writer.name("inboxLink")
            InboxLink.obj().nullable().toJson(writer,
                    customScalarAdapters, value.inboxLink)
            writer.name("media")
            Media.obj().toJson(writer, customScalarAdapters, value.media)
        }
    }

    /**
     * @see [com.nordavan.callin.query.content.inbox.InboxQuery.InboxLink]
     */
    object InboxLink : Adapter<InboxQuery.InboxLink> {
        val RESPONSE_NAMES: List<String> = listOf(
                "url",
                "enabled"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                InboxQuery.InboxLink {
            // Both fields are required, so the response must hold a non-null url and enabled or
            // construction fails at the !! below.
            var url: String? = null
            var enabled: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return InboxQuery.InboxLink(
                    url = url!!,
                    enabled = enabled!!
            )
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: InboxQuery.InboxLink
        ) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("enabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

    /**
     * @see [com.nordavan.callin.query.content.inbox.InboxQuery.Media]
     */
    object Media : Adapter<InboxQuery.Media> {
        val RESPONSE_NAMES: List<String> = listOf(
                "cursor",
                "hasNextPage",
                "canvasMedia"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                InboxQuery.Media {
            // cursor may be absent or null, which NullableStringAdapter allows. hasNextPage and
            // canvasMedia have no nullable wrapper and must be present.
            var cursor: String? = null
            var hasNextPage: Boolean? = null
            var canvasMedia: List<InboxQuery.CanvasMedium>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> cursor = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    1 -> hasNextPage = BooleanAdapter.fromJson(reader,
                            customScalarAdapters)
                    // obj(true) reads each array element into a buffered reader. This is what lets
                    // CanvasMedium and its Fragments call rewind on the element. The list itself
                    // and its elements are not wrapped in nullable().
                    2 -> canvasMedia = CanvasMedium.obj(true).list().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return InboxQuery.Media(
                    cursor = cursor,
                    hasNextPage = hasNextPage!!,
                    canvasMedia = canvasMedia!!
            )
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: InboxQuery.Media
        ) {
            writer.name("cursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
            writer.name("canvasMedia")
            // The buffered obj(true) is kept on the write side too, so every element goes through
            // the same CanvasMedium adapter as it did when read.
            CanvasMedium.obj(true).list().toJson(writer,
                    customScalarAdapters, value.canvasMedia)
        }
    }
}
