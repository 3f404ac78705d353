/*
 * Converts the caller queue change subscription payload between JSON and its Kotlin model. Data
 * holds one CallerQueueChange, which carries an open flag, an optional active caller and an
 * optional list of queued callers. ActiveCaller and Queue each read their __typename, rewind the
 * buffered object and pass the whole object to the shared CallerItem fragment adapter, so both end
 * up with the same caller shape. toJson walks the same path and emits fields in RESPONSE_NAMES
 * order.
 */
@file:Suppress("unused", "RemoveRedundantQualifierName")

package com.nordavan.callin.subscription.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CallerItemImpl_ResponseAdapter
import com.nordavan.callin.subscription.CallerQueueChangeSubscription

internal object CallerQueueChangeSubscription_ResponseAdapter {

  object Data : Adapter<CallerQueueChangeSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "callerQueueChange"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallerQueueChangeSubscription.Data {
      var _callerQueueChange: CallerQueueChangeSubscription.CallerQueueChange? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing callerQueueChange key leaves the variable null, and the !! below then
          // throws.
          0 -> _callerQueueChange = CallerQueueChange.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CallerQueueChangeSubscription.Data(
        callerQueueChange = _callerQueueChange!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CallerQueueChangeSubscription.Data) {
      writer.name("callerQueueChange")
      CallerQueueChange.obj().toJson(writer, customScalarAdapters, value.callerQueueChange)
    }
  }

  object CallerQueueChange : Adapter<CallerQueueChangeSubscription.CallerQueueChange> {
    /**
     * Each name's position is the index that the when branches in fromJson switch on. Reordering
     * this list without the branches would assign values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "isOpen",
      "activeCaller",
      "queue"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallerQueueChangeSubscription.CallerQueueChange {
      var _isOpen: Boolean? = null
      var _activeCaller: CallerQueueChangeSubscription.ActiveCaller? = null
      var _queue: List<CallerQueueChangeSubscription.Queue>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isOpen = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // nullable() passes a JSON null through as Kotlin null. obj(true) buffers the object so
          // that ActiveCaller can rewind over it.
          1 -> _activeCaller = ActiveCaller.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // nullable() wraps only the list, so the list itself may be null but each element must
          // be an object. For example, "queue": null yields null, while "queue": [null] fails
          // inside the element adapter.
          2 -> _queue = Queue.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only isOpen is required. activeCaller and queue stay null when their key is absent or
      // holds null.
      return CallerQueueChangeSubscription.CallerQueueChange(
        isOpen = _isOpen!!,
        activeCaller = _activeCaller,
        queue = _queue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CallerQueueChangeSubscription.CallerQueueChange) {
      writer.name("isOpen")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isOpen)
      writer.name("activeCaller")
      // A null value is written as JSON null, so the activeCaller and queue keys always appear in
      // the output.
      ActiveCaller.obj(true).nullable().toJson(writer, customScalarAdapters, value.activeCaller)
      writer.name("queue")
      Queue.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.queue)
    }
  }

  object ActiveCaller : Adapter<CallerQueueChangeSubscription.ActiveCaller> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallerQueueChangeSubscription.ActiveCaller {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered object so the fragment adapter reads all of its
      // fields, not just those after __typename.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return CallerQueueChangeSubscription.ActiveCaller(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CallerQueueChangeSubscription.ActiveCaller) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object without a name, matching the flat
      // layout that fromJson expects.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<CallerQueueChangeSubscription.ActiveCaller.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallerQueueChangeSubscription.ActiveCaller.Fragments {
        reader.rewind()
        val caller__caller0 = CallerItemImpl_ResponseAdapter.CallerItem.fromJson(reader, customScalarAdapters)

        return CallerQueueChangeSubscription.ActiveCaller.Fragments(
          callerItem = caller__caller0
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CallerQueueChangeSubscription.ActiveCaller.Fragments) {
        CallerItemImpl_ResponseAdapter.CallerItem.toJson(writer, customScalarAdapters, value.callerItem)
      }
    }
  }

  /**
   * Has the same shape as ActiveCaller but is applied once per element of the queue list, and
   * obj(true) buffers each element separately.
   */
  object Queue : Adapter<CallerQueueChangeSubscription.Queue> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallerQueueChangeSubscription.Queue {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return CallerQueueChangeSubscription.Queue(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CallerQueueChangeSubscription.Queue) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<CallerQueueChangeSubscription.Queue.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallerQueueChangeSubscription.Queue.Fragments {
        // Rewinds so the fragment read starts at the element's first field, whatever the reader's
        // position.
        reader.rewind()
        val caller__caller0 = CallerItemImpl_ResponseAdapter.CallerItem.fromJson(reader, customScalarAdapters)

        return CallerQueueChangeSubscription.Queue.Fragments(
          callerItem = caller__caller0
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CallerQueueChangeSubscription.Queue.Fragments) {
        CallerItemImpl_ResponseAdapter.CallerItem.toJson(writer, customScalarAdapters, value.callerItem)
      }
    }
  }
}
