/*
 * Converts the JSON response of the callers query into its Kotlin result types, and writes those
 * types back out as JSON. Data reads a room, Room reads its caller queue, and CallerQueue reads an
 * open flag, an optional active caller, an optional queue list and an optional overflow page with
 * its own item list. ActiveCaller, Queue and Item each read only __typename, then rewind the same
 * object and pass it whole to the shared CallerItem fragment adapter. Each reader takes its fields
 * in whatever order they arrive, and it checks required fields only after its loop ends.
 */
package com.nordavan.callin.query.content.room.caller.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CallerItemImpl_ResponseAdapter

/**
 * Each nested object handles one level of the response, and they call one another through obj
 * wrappers. Those wrappers open and close the JSON object around the field reads and writes done
 * here.
 */
object CallersQuery_ResponseAdapter {

    /**
     * Reads and writes one active caller entry; its fields beyond __typename come from the
     * CallerItem fragment.
     */
    object ActiveCaller : Adapter<com.nordavan.callin.query.content.room.caller.CallersQuery.ActiveCaller> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.query.content.room.caller.CallersQuery.ActiveCaller {
            var __typename: String? = null

            while (true) {
                // selectName matches the next key against RESPONSE_NAMES and returns its position,
                // so branch 0 means __typename, and any other result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewinding returns to the start of this object so the fragment adapter sees every
            // field, including the ones this loop never matched. This works because CallerQueue
            // reads this type through obj(true), which buffers the object.
            reader.rewind()
            val fragments = Fragments.fromJson(reader, customScalarAdapters)

            // A missing __typename leaves the variable null, and the !! then throws
            // NullPointerException, so a response without it fails here instead of giving a
            // partial caller.
            return com.nordavan.callin.query.content.room.caller.CallersQuery.ActiveCaller(
                __typename = __typename!!,
                fragments = fragments
            )
        }

        /**
         * Writes fields only, because the enclosing obj wrapper supplies the braces. The
         * fragment's fields therefore land in the same JSON object, right after __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.query.content.room.caller.CallersQuery.ActiveCaller) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Each name's position is its branch number in fromJson, so any reordering or added name
         * must be matched in the when.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Private, so only ActiveCaller builds its fragment holder, which wraps the single
         * CallerItem parsed from the full object.
         */
        private object Fragments : Adapter<com.nordavan.callin.query.content.room.caller.CallersQuery.ActiveCaller.Fragments> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.query.content.room.caller.CallersQuery.ActiveCaller.Fragments {
                // Rewinds again on its own, so it starts at the top of the object whatever its
                // caller has already consumed.
                reader.rewind()
                val callerItem = CallerItemImpl_ResponseAdapter.CallerItem.fromJson(reader, customScalarAdapters)
                return com.nordavan.callin.query.content.room.caller.CallersQuery.ActiveCaller.Fragments(callerItem)
            }

            // Writes the fragment's fields into the object that ActiveCaller.toJson has already
            // begun.
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.query.content.room.caller.CallersQuery.ActiveCaller.Fragments) {
                CallerItemImpl_ResponseAdapter.CallerItem.toJson(writer, customScalarAdapters, value.callerItem)
            }
        }
    }

    /**
     * Reads the queue state for a room: a required open flag plus three parts that may each be
     * null.
     */
    object CallerQueue : Adapter<com.nordavan.callin.query.content.room.caller.CallersQuery.CallerQueue> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.query.content.room.caller.CallersQuery.CallerQueue {
            var isOpen: Boolean? = null
            var activeCaller: com.nordavan.callin.query.content.room.caller.CallersQuery.ActiveCaller? = null
            var queue: List<com.nordavan.callin.query.content.room.caller.CallersQuery.Queue>? = null
            var overflow: com.nordavan.callin.query.content.room.caller.CallersQuery.Overflow? = null

            while (true) {
                // Keys may arrive in any order. For {"queue":[],"isOpen":true} the loop takes
                // branch 2, then branch 0, then ends, leaving activeCaller and overflow null.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> isOpen = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // The true flag buffers the caller object, which ActiveCaller.fromJson needs
                    // for its rewind; nullable turns a JSON null into a Kotlin null.
                    1 -> activeCaller = com.nordavan.callin.query.content.room.caller.adapter.CallersQuery_ResponseAdapter.ActiveCaller.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // The order of the wrappers matters here. Because nullable sits outside list,
                    // the whole queue may be null, but each element must be a non-null buffered
                    // object so that Queue can rewind.
                    2 -> queue = com.nordavan.callin.query.content.room.caller.adapter.CallersQuery_ResponseAdapter.Queue.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    // Overflow never rewinds, so it is read without buffering.
                    3 -> overflow = com.nordavan.callin.query.content.room.caller.adapter.CallersQuery_ResponseAdapter.Overflow.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only isOpen is required, and if it never appeared the !! throws. The other three
            // fields stay null when absent.
            return com.nordavan.callin.query.content.room.caller.CallersQuery.CallerQueue(
                isOpen = isOpen!!,
                activeCaller = activeCaller,
                queue = queue,
                overflow = overflow
            )
        }

        /**
         * Always emits all four keys, in RESPONSE_NAMES order, and writes JSON null for absent
         * parts instead of leaving their keys out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.query.content.room.caller.CallersQuery.CallerQueue) {
            writer.name("isOpen")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isOpen)

            writer.name("activeCaller")
            com.nordavan.callin.query.content.room.caller.adapter.CallersQuery_ResponseAdapter.ActiveCaller.obj(true).nullable().toJson(writer, customScalarAdapters, value.activeCaller)

            writer.name("queue")
            com.nordavan.callin.query.content.room.caller.adapter.CallersQuery_ResponseAdapter.Queue.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.queue)

            writer.name("overflow")
            com.nordavan.callin.query.content.room.caller.adapter.CallersQuery_ResponseAdapter.Overflow.obj().nullable().toJson(writer, customScalarAdapters, value.overflow)
        }

        val RESPONSE_NAMES: List<String> = listOf("isOpen", "activeCaller", "queue", "overflow")
    }

    /**
     * Root of the response; room is required and is read as a plain object.
     */
    object Data : Adapter<com.nordavan.callin.query.content.room.caller.CallersQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.query.content.room.caller.CallersQuery.Data {
            var room: com.nordavan.callin.query.content.room.caller.CallersQuery.Room? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> room = com.nordavan.callin.query.content.room.caller.adapter.CallersQuery_ResponseAdapter.Room.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A response that lacks room throws here on the !!.
            return com.nordavan.callin.query.content.room.caller.CallersQuery.Data(
                room = room!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.query.content.room.caller.CallersQuery.Data) {
            writer.name("room")
            com.nordavan.callin.query.content.room.caller.adapter.CallersQuery_ResponseAdapter.Room.obj().toJson(writer, customScalarAdapters, value.room)
        }

        val RESPONSE_NAMES: List<String> = listOf("room")
    }

    /**
     * Same pattern as ActiveCaller, applied to each element of the overflow items list.
     */
    object Item : Adapter<com.nordavan.callin.query.content.room.caller.CallersQuery.Item> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.query.content.room.caller.CallersQuery.Item {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This rewind depends on Overflow reading its items through obj(true).
            reader.rewind()
            val fragments = Fragments.fromJson(reader, customScalarAdapters)

            return com.nordavan.callin.query.content.room.caller.CallersQuery.Item(
                __typename = __typename!!,
                fragments = fragments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.query.content.room.caller.CallersQuery.Item) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")

        private object Fragments : Adapter<com.nordavan.callin.query.content.room.caller.CallersQuery.Item.Fragments> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.query.content.room.caller.CallersQuery.Item.Fragments {
                reader.rewind()
                val callerItem = CallerItemImpl_ResponseAdapter.CallerItem.fromJson(reader, customScalarAdapters)
                return com.nordavan.callin.query.content.room.caller.CallersQuery.Item.Fragments(callerItem)
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.query.content.room.caller.CallersQuery.Item.Fragments) {
                CallerItemImpl_ResponseAdapter.CallerItem.toJson(writer, customScalarAdapters, value.callerItem)
            }
        }
    }

    /**
     * Reads one page of overflow callers: an optional cursor, a required total and a required item
     * list.
     */
    object Overflow : Adapter<com.nordavan.callin.query.content.room.caller.CallersQuery.Overflow> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.query.content.room.caller.CallersQuery.Overflow {
            var cursor: String? = null
            var totalCount: Int? = null
            var items: List<com.nordavan.callin.query.content.room.caller.CallersQuery.Item>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // cursor accepts a JSON null, unlike totalCount and items.
                    0 -> cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // Neither the list nor its elements may be null here, and the elements are
                    // buffered so that Item can rewind.
                    2 -> items = com.nordavan.callin.query.content.room.caller.adapter.CallersQuery_ResponseAdapter.Item.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // For {"cursor":null,"totalCount":0,"items":[]} this yields cursor null, totalCount 0
            // and an empty list. If totalCount or items is missing, the !! throws instead.
            return com.nordavan.callin.query.content.room.caller.CallersQuery.Overflow(
                cursor = cursor,
                totalCount = totalCount!!,
                items = items!!
            )
        }

        /**
         * Always writes cursor, even when it is null, so a written Overflow carries all three
         * keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.query.content.room.caller.CallersQuery.Overflow) {
            writer.name("cursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)

            writer.name("totalCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

            writer.name("items")
            com.nordavan.callin.query.content.room.caller.adapter.CallersQuery_ResponseAdapter.Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
        }

        val RESPONSE_NAMES: List<String> = listOf("cursor", "totalCount", "items")
    }

    /**
     * Same pattern as ActiveCaller, applied to each element of the queue list.
     */
    object Queue : Adapter<com.nordavan.callin.query.content.room.caller.CallersQuery.Queue> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.query.content.room.caller.CallersQuery.Queue {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This rewind depends on CallerQueue reading queue elements through obj(true).
            reader.rewind()
            val fragments = Fragments.fromJson(reader, customScalarAdapters)

            return com.nordavan.callin.query.content.room.caller.CallersQuery.Queue(
                __typename = __typename!!,
                fragments = fragments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.query.content.room.caller.CallersQuery.Queue) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Builds the queue entry's fragment holder from the whole rewound object, just as the
         * Fragments adapters of ActiveCaller and Item do.
         */
        private object Fragments : Adapter<com.nordavan.callin.query.content.room.caller.CallersQuery.Queue.Fragments> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.query.content.room.caller.CallersQuery.Queue.Fragments {
                reader.rewind()
                val callerItem = CallerItemImpl_ResponseAdapter.CallerItem.fromJson(reader, customScalarAdapters)
                return com.nordavan.callin.query.content.room.caller.CallersQuery.Queue.Fragments(callerItem)
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.query.content.room.caller.CallersQuery.Queue.Fragments) {
                CallerItemImpl_ResponseAdapter.CallerItem.toJson(writer, customScalarAdapters, value.callerItem)
            }
        }
    }

    /**
     * Reads the room wrapper, whose only field is the required caller queue.
     */
    object Room : Adapter<com.nordavan.callin.query.content.room.caller.CallersQuery.Room> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.query.content.room.caller.CallersQuery.Room {
            var callerQueue: com.nordavan.callin.query.content.room.caller.CallersQuery.CallerQueue? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> callerQueue = com.nordavan.callin.query.content.room.caller.adapter.CallersQuery_ResponseAdapter.CallerQueue.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing callerQueue throws here, so a room without a queue is never returned.
            return com.nordavan.callin.query.content.room.caller.CallersQuery.Room(
                callerQueue = callerQueue!!
            )
        }

        /**
         * CallerQueue is not buffered on write, because buffering only matters for reads that
         * rewind.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.query.content.room.caller.CallersQuery.Room) {
            writer.name("callerQueue")
            com.nordavan.callin.query.content.room.caller.adapter.CallersQuery_ResponseAdapter.CallerQueue.obj().toJson(writer, customScalarAdapters, value.callerQueue)
        }

        /**
         * There is a single name, so branch 0 in fromJson is callerQueue.
         */
        val RESPONSE_NAMES: List<String> = listOf("callerQueue")
    }
}
