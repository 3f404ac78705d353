/*
 * Converts the JSON payload of the streamEvents subscription into StreamEventsSubscription models,
 * and writes those models back out as JSON. Data reads the single streamEvents field through a
 * buffered wrapper around StreamEvents. StreamEvents reads __typename first, then rewinds the same
 * object and re-reads it with every event adapter whose type condition matches that name. Each
 * event adapter reads its own fields and a nested platform object through its own Platform
 * adapter. A missing field fails with a NullPointerException from `!!`. Writing walks the same
 * tree, and every adapter emits its fields in RESPONSE_NAMES order.
 */
package com.nordavan.callin.subscription.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.nordavan.callin.subscription.StreamEventsSubscription
import com.nordavan.callin.type.PlatformStreamStatus
import com.nordavan.callin.type.adapter.PlatformStreamStatus_ResponseAdapter

/**
 * Groups one stateless singleton adapter per selection set, so callers reach them as
 * StreamEventsSubscription_ResponseAdapter.Data, .StreamEvents and so on; none of them keeps state
 * between calls.
 */
object StreamEventsSubscription_ResponseAdapter {
  /**
   * Root adapter for the subscription's data object; its only field is streamEvents.
   */
  object Data : Adapter<StreamEventsSubscription.Data> {
    /**
     * selectName returns the position of the matched name in this list, so index 0 in fromJson
     * means "streamEvents"; the list and the when branches must stay in step.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "streamEvents"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamEventsSubscription.Data {
      var _streamEvents: StreamEventsSubscription.StreamEvents? = null

      // The loop consumes fields until selectName returns something other than a listed index. A
      // repeated streamEvents key would simply overwrite the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) opens and closes the nested JSON object and buffers it, which is what lets
          // StreamEvents.fromJson call reader.rewind() several times on the same object.
          0 -> _streamEvents = StreamEvents.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // If streamEvents never appeared, `!!` throws a NullPointerException, so a payload without
      // this field cannot produce a Data instance.
      return StreamEventsSubscription.Data(
        streamEvents = _streamEvents!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StreamEventsSubscription.Data
    ) {
      // The field name is written before the value; the buffered obj wrapper supplies the
      // surrounding begin/end of the nested object, matching what fromJson expects.
      writer.name("streamEvents")
      StreamEvents.obj(true).toJson(writer, customScalarAdapters, value.streamEvents)
    }
  }

  /**
   * Adapter for the polymorphic event. Its model carries __typename plus one nullable property per
   * event kind, and fromJson fills only those whose type condition matches the received
   * __typename.
   */
  object StreamEvents : Adapter<StreamEventsSubscription.StreamEvents> {
    /**
     * Only __typename is listed, so the first pass reads just the type name; every other field is
     * left for the event adapters' later passes.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamEventsSubscription.StreamEvents {
      var _typename: String? = null

      // First pass over the buffered object; it stops at the first result that is not index 0,
      // leaving the reader mid-object until the rewinds below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The type name decides which event adapters run, so the object is rejected outright when it
      // is absent, with an explicit message rather than a null assertion.
      if (_typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // possibleTypes with one name evaluates to true only when _typename matches it. For example,
      // "ViewerCountEvent" fails the four earlier checks and sets only asViewerCountEvent.
      var asStartStreamEvent: StreamEventsSubscription.AsStartStreamEvent? = null
      // check if the type condition 'StartStreamEvent' matches
      if (possibleTypes("StartStreamEvent").evaluate(customScalarAdapters.adapterContext.variables(),
          _typename, customScalarAdapters.adapterContext, null)) {
        // rewind() moves back to the start of the buffered object so AsStartStreamEvent sees
        // __typename and all its fields from the beginning; without it the adapter would resume
        // after the first pass and miss fields.
        reader.rewind()
        asStartStreamEvent = AsStartStreamEvent.fromJson(reader,
            customScalarAdapters)
      }

      // Same pattern as above. Each check rewinds independently, so the order of these blocks does
      // not change what each event adapter reads.
      var asStartStreamErrorEvent: StreamEventsSubscription.AsStartStreamErrorEvent? = null
      // check if the type condition 'StartStreamErrorEvent' matches
      if (possibleTypes("StartStreamErrorEvent").evaluate(customScalarAdapters.adapterContext.variables(),
          _typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asStartStreamErrorEvent = AsStartStreamErrorEvent.fromJson(reader,
            customScalarAdapters)
      }

      // Reading stop events also restarts from the object's first field, for the same reason as
      // the rewind before the start event read.
      var asStopStreamEvent: StreamEventsSubscription.AsStopStreamEvent? = null
      // check if the type condition 'StopStreamEvent' matches
      if (possibleTypes("StopStreamEvent").evaluate(customScalarAdapters.adapterContext.variables(),
          _typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asStopStreamEvent = AsStopStreamEvent.fromJson(reader, customScalarAdapters)
      }

      // Stop error events use their own adapter and Platform3, even though the fields match the
      // start error event.
      var asStopStreamErrorEvent: StreamEventsSubscription.AsStopStreamErrorEvent? = null
      // check if the type condition 'StopStreamErrorEvent' matches
      if (possibleTypes("StopStreamErrorEvent").evaluate(customScalarAdapters.adapterContext.variables(),
          _typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asStopStreamErrorEvent = AsStopStreamErrorEvent.fromJson(reader,
            customScalarAdapters)
      }

      // Viewer count events are the last type condition checked; a matching name here produces the
      // only non-null event property in the result.
      var asViewerCountEvent: StreamEventsSubscription.AsViewerCountEvent? = null
      // check if the type condition 'ViewerCountEvent' matches
      if (possibleTypes("ViewerCountEvent").evaluate(customScalarAdapters.adapterContext.variables(),
          _typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asViewerCountEvent = AsViewerCountEvent.fromJson(reader, customScalarAdapters)
      }

      // Properties for type conditions that did not match stay null. For
      // {"__typename":"StopStreamEvent",...} only asStopStreamEvent is set, and __typename keeps
      // the raw name even when no condition matched.
      return StreamEventsSubscription.StreamEvents(
        __typename = _typename,
        asStartStreamEvent = asStartStreamEvent,
        asStartStreamErrorEvent = asStartStreamErrorEvent,
        asStopStreamEvent = asStopStreamEvent,
        asStopStreamErrorEvent = asStopStreamErrorEvent,
        asViewerCountEvent = asViewerCountEvent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StreamEventsSubscription.StreamEvents
    ) {
      // __typename is written first, mirroring the read order in fromJson.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each non-null event is written into the same JSON object the wrapper opened, with no
      // object of its own. Its fields, including its own __typename entry, sit alongside the one
      // written above.
      if (value.asStartStreamEvent != null) {
        AsStartStreamEvent.toJson(writer, customScalarAdapters, value.asStartStreamEvent)
      }
      if (value.asStartStreamErrorEvent != null) {
        AsStartStreamErrorEvent.toJson(writer, customScalarAdapters, value.asStartStreamErrorEvent)
      }
      if (value.asStopStreamEvent != null) {
        AsStopStreamEvent.toJson(writer, customScalarAdapters, value.asStopStreamEvent)
      }
      if (value.asStopStreamErrorEvent != null) {
        AsStopStreamErrorEvent.toJson(writer, customScalarAdapters, value.asStopStreamErrorEvent)
      }
      if (value.asViewerCountEvent != null) {
        AsViewerCountEvent.toJson(writer, customScalarAdapters, value.asViewerCountEvent)
      }
    }
  }

  /**
   * Reads and writes the start event fields. The nested platform uses the Platform adapter, and
   * the status value goes through PlatformStreamStatus_ResponseAdapter.
   */
  object AsStartStreamEvent : Adapter<StreamEventsSubscription.AsStartStreamEvent> {
    /**
     * Positions 0 to 5 here map one-to-one onto the when branches in fromJson and onto the write
     * order in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "streamId",
      "platform",
      "publicUrl",
      "startedAt",
      "status"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamEventsSubscription.AsStartStreamEvent {
      var _typename: String? = null
      var _streamId: String? = null
      var _platform: StreamEventsSubscription.Platform? = null
      var _publicUrl: String? = null
      var _startedAt: Long? = null
      var _status: PlatformStreamStatus? = null

      // Reading starts at the object's first field because StreamEvents rewound the reader; the
      // loop ends when selectName yields an unlisted result.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _streamId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() without buffering only wraps the nested platform object in begin/end calls; no
          // rewind is needed inside it.
          2 -> _platform = Platform.obj().fromJson(reader, customScalarAdapters)
          3 -> _publicUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // startedAt is read as a Long, so a value beyond Int range, such as 5000000000, still
          // fits.
          4 -> _startedAt = LongAdapter.fromJson(reader, customScalarAdapters)
          5 -> _status = PlatformStreamStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field is mandatory: any one absent from the JSON makes its `!!` throw a
      // NullPointerException, and the whole event read fails.
      return StreamEventsSubscription.AsStartStreamEvent(
        __typename = _typename!!,
        streamId = _streamId!!,
        platform = _platform!!,
        publicUrl = _publicUrl!!,
        startedAt = _startedAt!!,
        status = _status!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StreamEventsSubscription.AsStartStreamEvent
    ) {
      // Fields are emitted in the same order as RESPONSE_NAMES; the enclosing object is opened by
      // whichever wrapper called this adapter.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("streamId")
      StringAdapter.toJson(writer, customScalarAdapters, value.streamId)

      writer.name("platform")
      Platform.obj().toJson(writer, customScalarAdapters, value.platform)

      writer.name("publicUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.publicUrl)

      writer.name("startedAt")
      LongAdapter.toJson(writer, customScalarAdapters, value.startedAt)

      writer.name("status")
      PlatformStreamStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Reads the platform object nested in a start event: its __typename and id, both required
   * strings.
   */
  object Platform : Adapter<StreamEventsSubscription.Platform> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamEventsSubscription.Platform {
      var _typename: String? = null
      var _id: String? = null

      // Two listed names map to indices 0 and 1; any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An object lacking id or __typename makes the `!!` assertion throw, which aborts the
      // surrounding start event read.
      return StreamEventsSubscription.Platform(
        __typename = _typename!!,
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StreamEventsSubscription.Platform
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads and writes the start error event: stream id, platform and an error string, each
   * required.
   */
  object AsStartStreamErrorEvent : Adapter<StreamEventsSubscription.AsStartStreamErrorEvent> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "streamId",
      "platform",
      "error"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StreamEventsSubscription.AsStartStreamErrorEvent {
      var _typename: String? = null
      var _streamId: String? = null
      // Platform1 is a separate model from Platform, so the two cannot be passed to each other's
      // adapters even though their fields match.
      var _platform: StreamEventsSubscription.Platform1? = null
      var _error: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _streamId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _platform = Platform1.obj().fromJson(reader, customScalarAdapters)
          3 -> _error = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing error string makes its `!!` throw here, so a start error event is never built
      // without one.
      return StreamEventsSubscription.AsStartStreamErrorEvent(
        __typename = _typename!!,
        streamId = _streamId!!,
        platform = _platform!!,
        error = _error!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StreamEventsSubscription.AsStartStreamErrorEvent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("streamId")
      StringAdapter.toJson(writer, customScalarAdapters, value.streamId)

      writer.name("platform")
      Platform1.obj().toJson(writer, customScalarAdapters, value.platform)

      writer.name("error")
      StringAdapter.toJson(writer, customScalarAdapters, value.error)
    }
  }

  /**
   * Same two-field shape as Platform, bound to the Platform1 model used only inside start error
   * events.
   */
  object Platform1 : Adapter<StreamEventsSubscription.Platform1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamEventsSubscription.Platform1 {
      var _typename: String? = null
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are asserted non-null, so a platform lacking id fails the read of the whole
      // start error event.
      return StreamEventsSubscription.Platform1(
        __typename = _typename!!,
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StreamEventsSubscription.Platform1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads and writes the stop event, which carries endedAt instead of the start event's URL,
   * timestamp and status.
   */
  object AsStopStreamEvent : Adapter<StreamEventsSubscription.AsStopStreamEvent> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "streamId",
      "platform",
      "endedAt"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamEventsSubscription.AsStopStreamEvent {
      var _typename: String? = null
      var _streamId: String? = null
      var _platform: StreamEventsSubscription.Platform2? = null
      var _endedAt: Long? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _streamId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _platform = Platform2.obj().fromJson(reader, customScalarAdapters)
          // endedAt is read as a Long, like startedAt in the start event adapter.
          3 -> _endedAt = LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All four values are asserted present; an absent endedAt throws here instead of producing a
      // default.
      return StreamEventsSubscription.AsStopStreamEvent(
        __typename = _typename!!,
        streamId = _streamId!!,
        platform = _platform!!,
        endedAt = _endedAt!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StreamEventsSubscription.AsStopStreamEvent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("streamId")
      StringAdapter.toJson(writer, customScalarAdapters, value.streamId)

      writer.name("platform")
      Platform2.obj().toJson(writer, customScalarAdapters, value.platform)

      writer.name("endedAt")
      LongAdapter.toJson(writer, customScalarAdapters, value.endedAt)
    }
  }

  /**
   * Platform shape for stop events, bound to the Platform2 model.
   */
  object Platform2 : Adapter<StreamEventsSubscription.Platform2> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamEventsSubscription.Platform2 {
      var _typename: String? = null
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As with the other platform adapters, a missing __typename or id throws through `!!`.
      return StreamEventsSubscription.Platform2(
        __typename = _typename!!,
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StreamEventsSubscription.Platform2
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads and writes the stop error event. Field names match the start error event, but the
   * platform goes through Platform3.
   */
  object AsStopStreamErrorEvent : Adapter<StreamEventsSubscription.AsStopStreamErrorEvent> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "streamId",
      "platform",
      "error"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StreamEventsSubscription.AsStopStreamErrorEvent {
      var _typename: String? = null
      var _streamId: String? = null
      var _platform: StreamEventsSubscription.Platform3? = null
      var _error: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _streamId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Platform3.obj() handles the nested object's begin/end, so Platform3.fromJson itself
          // only loops over names.
          2 -> _platform = Platform3.obj().fromJson(reader, customScalarAdapters)
          3 -> _error = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All four values must have been seen; with error absent, for example, the `!!` on _error
      // throws.
      return StreamEventsSubscription.AsStopStreamErrorEvent(
        __typename = _typename!!,
        streamId = _streamId!!,
        platform = _platform!!,
        error = _error!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StreamEventsSubscription.AsStopStreamErrorEvent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("streamId")
      StringAdapter.toJson(writer, customScalarAdapters, value.streamId)

      writer.name("platform")
      Platform3.obj().toJson(writer, customScalarAdapters, value.platform)

      writer.name("error")
      StringAdapter.toJson(writer, customScalarAdapters, value.error)
    }
  }

  /**
   * Platform shape for stop error events, bound to the Platform3 model.
   */
  object Platform3 : Adapter<StreamEventsSubscription.Platform3> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamEventsSubscription.Platform3 {
      var _typename: String? = null
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id or __typename makes the `!!` throw, which ends the stop error event read.
      return StreamEventsSubscription.Platform3(
        __typename = _typename!!,
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StreamEventsSubscription.Platform3
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads and writes the viewer count event, whose payload field is an integer count.
   */
  object AsViewerCountEvent : Adapter<StreamEventsSubscription.AsViewerCountEvent> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "streamId",
      "platform",
      "viewerCount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamEventsSubscription.AsViewerCountEvent {
      var _typename: String? = null
      var _streamId: String? = null
      var _platform: StreamEventsSubscription.Platform4? = null
      var _viewerCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _streamId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _platform = Platform4.obj().fromJson(reader, customScalarAdapters)
          // viewerCount goes through IntAdapter, so the model holds it as Int rather than Long.
          3 -> _viewerCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing viewerCount throws through `!!`, so a viewer count event always carries an
      // explicit count.
      return StreamEventsSubscription.AsViewerCountEvent(
        __typename = _typename!!,
        streamId = _streamId!!,
        platform = _platform!!,
        viewerCount = _viewerCount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StreamEventsSubscription.AsViewerCountEvent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("streamId")
      StringAdapter.toJson(writer, customScalarAdapters, value.streamId)

      writer.name("platform")
      Platform4.obj().toJson(writer, customScalarAdapters, value.platform)

      // The count is written last, matching its position 3 in RESPONSE_NAMES.
      writer.name("viewerCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.viewerCount)
    }
  }

  /**
   * Platform shape for viewer count events, bound to the Platform4 model.
   */
  object Platform4 : Adapter<StreamEventsSubscription.Platform4> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamEventsSubscription.Platform4 {
      var _typename: String? = null
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The same required-field rule as the other platform adapters: either field missing throws.
      return StreamEventsSubscription.Platform4(
        __typename = _typename!!,
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StreamEventsSubscription.Platform4
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // id follows __typename, keeping the write order identical to RESPONSE_NAMES, like every
      // other adapter above.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
