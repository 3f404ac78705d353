/*
 * Maps the JSON of the deliverables query to DeliverablesQuery.Data and back. Data reads the
 * "Deliverables" array. For every element, Deliverable first picks out __typename, then rewinds
 * and lets Fragments parse that same element again through the RACDeliverableItem fragment
 * adapter. In this way one JSON object yields both the type name and the fragment. The rewinds
 * work only because obj(true) buffers each element. Serialization keeps the same order: the type
 * name first, then the fragment fields in one object.
 */
package com.nordavan.callin.query.campaign.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.RACDeliverableItem
import com.nordavan.callin.fragment.RACDeliverableItemImpl_ResponseAdapter
import com.nordavan.callin.query.campaign.DeliverablesQuery

public object DeliverablesQuery_ResponseAdapter {
  public object Data : Adapter<DeliverablesQuery.Data> {
    /**
     * Index 0 of this list is what selectName reports for the "Deliverables" key.
     */
    public val RESPONSE_NAMES: List<String> = listOf("Deliverables")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeliverablesQuery.Data {
      var deliverables: List<DeliverablesQuery.Deliverable>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is read through a buffered object adapter, which is what allows
          // Deliverable and Fragments to rewind within it.
          0 -> deliverables =
              Deliverable.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A response without "Deliverables" leaves the variable null, and this line then throws
      // NullPointerException.
      return DeliverablesQuery.Data(
        deliverables = deliverables!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeliverablesQuery.Data
    ) {
      writer.name("Deliverables")
      Deliverable.obj(true).list().toJson(writer, customScalarAdapters,
          value.deliverables)
    }
  }

  public object Deliverable : Adapter<DeliverablesQuery.Deliverable> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeliverablesQuery.Deliverable {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Other fields are not collected here, because the fragment adapter reads them after the
          // rewind below.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the first field is needed because the loop has moved past every field of the
      // element.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return DeliverablesQuery.Deliverable(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeliverablesQuery.Deliverable
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // This is called after __typename is written, while the writer is still inside the element's
      // object opened by obj(true).
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<DeliverablesQuery.Deliverable.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          DeliverablesQuery.Deliverable.Fragments {
        // The fragment fields are read from the start of the same object
        reader.rewind()
        val rACDeliverableItem: RACDeliverableItem =
            RACDeliverableItemImpl_ResponseAdapter.RACDeliverableItem.fromJson(reader,
            customScalarAdapters)
        return DeliverablesQuery.Deliverable.Fragments(
          rACDeliverableItem = rACDeliverableItem
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: DeliverablesQuery.Deliverable.Fragments
      ) {
        RACDeliverableItemImpl_ResponseAdapter.RACDeliverableItem.toJson(writer, customScalarAdapters,
            value.rACDeliverableItem)
      }
    }
  }
}
