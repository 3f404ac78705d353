/*
 * Converts the JSON payload of the caller overflow change subscription to and from its Kotlin
 * model, with one adapter per object level. Reading goes from Data to CallerOverflowChange to
 * Caller. Caller reads its __typename, rewinds the buffered object and passes the whole object to
 * the shared CallerItem fragment adapter, so the same JSON fields are read twice. Writing follows
 * the same path in the same field order. Required fields are asserted with !!, so a payload
 * missing one throws NullPointerException instead of producing a partial model.
 */
@file:Suppress("unused", "RemoveRedundantQualifierName")

package com.nordavan.callin.subscription.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CallerItemImpl_ResponseAdapter
import com.nordavan.callin.subscription.CallerOverflowChangeSubscription
import com.nordavan.callin.type.CallerChangeAction
import com.nordavan.callin.type.adapter.CallerChangeAction_ResponseAdapter

internal object CallerOverflowChangeSubscription_ResponseAdapter {

  object Data : Adapter<CallerOverflowChangeSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "callerOverflowChange"
    )

    /**
     * The loop ends once selectName returns an index with no branch. obj() wraps the nested
     * adapter so that it opens and closes the JSON object itself.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallerOverflowChangeSubscription.Data {
      var _callerOverflowChange: CallerOverflowChangeSubscription.CallerOverflowChange? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _callerOverflowChange = CallerOverflowChange.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! makes callerOverflowChange mandatory, so an absent or null key throws here.
      return CallerOverflowChangeSubscription.Data(
        callerOverflowChange = _callerOverflowChange!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CallerOverflowChangeSubscription.Data) {
      writer.name("callerOverflowChange")
      CallerOverflowChange.obj().toJson(writer, customScalarAdapters, value.callerOverflowChange)
    }
  }

  object CallerOverflowChange : Adapter<CallerOverflowChangeSubscription.CallerOverflowChange> {
    /**
     * Each name's position is the index that the when branches in fromJson switch on. Reordering
     * this list without the branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "caller",
      "action"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallerOverflowChangeSubscription.CallerOverflowChange {
      var _caller: CallerOverflowChangeSubscription.Caller? = null
      var _action: CallerChangeAction? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the caller object because Caller.fromJson rewinds the reader to
          // parse that same object a second time for its fragment.
          0 -> _caller = Caller.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _action = CallerChangeAction_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both caller and action must be present. A payload with only one of them throws
      // NullPointerException.
      return CallerOverflowChangeSubscription.CallerOverflowChange(
        caller = _caller!!,
        action = _action!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CallerOverflowChangeSubscription.CallerOverflowChange) {
      writer.name("caller")
      Caller.obj(true).toJson(writer, customScalarAdapters, value.caller)
      writer.name("action")
      CallerChangeAction_ResponseAdapter.toJson(writer, customScalarAdapters, value.action)
    }
  }

  object Caller : Adapter<CallerOverflowChangeSubscription.Caller> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallerOverflowChangeSubscription.Caller {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the buffered caller object, so the fragment adapter sees
      // every field, including those passed over while searching for __typename.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return CallerOverflowChangeSubscription.Caller(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CallerOverflowChangeSubscription.Caller) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written straight into the caller object without a name of their
      // own. This keeps the output flat, which is the layout fromJson reads back.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<CallerOverflowChangeSubscription.Caller.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallerOverflowChangeSubscription.Caller.Fragments {
        // Rewinds so the fragment read starts at the object's first field, wherever the reader
        // stands when this is called.
        reader.rewind()
        val caller__caller0 = CallerItemImpl_ResponseAdapter.CallerItem.fromJson(reader, customScalarAdapters)

        return CallerOverflowChangeSubscription.Caller.Fragments(
          callerItem = caller__caller0
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CallerOverflowChangeSubscription.Caller.Fragments) {
        CallerItemImpl_ResponseAdapter.CallerItem.toJson(writer, customScalarAdapters, value.callerItem)
      }
    }
  }
}
