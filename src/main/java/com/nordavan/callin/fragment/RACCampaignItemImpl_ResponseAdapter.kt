/*
 * Converts a campaign item fragment between JSON and its Kotlin data classes, with one adapter
 * object per nested object. Reading walks each object's keys through selectName, stores each value
 * in a local variable and then builds the data class. Writing emits the keys in a fixed order. The
 * billing object can take several shapes: its adapter reads __typename, rewinds the buffered
 * reader, and lets the Fragments adapter choose which billing fragment adapters to run based on
 * that type name. A missing required field fails only when the result is built.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object RACCampaignItemImpl_ResponseAdapter {
  object RACCampaignItem : Adapter<com.nordavan.callin.fragment.RACCampaignItem> {
    /**
     * The position of each key here is the index that selectName returns, which the when branches
     * below match on. Adding or reordering a name means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "script",
      "billing",
      "product",
      "overlay"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RACCampaignItem {
      var _id: String? = null
      var script: String? = null
      var billing: com.nordavan.callin.fragment.RACCampaignItem.Billing? = null
      var product: com.nordavan.callin.fragment.RACCampaignItem.Product? = null
      var overlay: com.nordavan.callin.fragment.RACCampaignItem.Overlay? = null
      while (true) {
        // The loop ends on any result outside 0..4, so the keys may come in any order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> script = StringAdapter.fromJson(reader, customScalarAdapters)
          // Passing true buffers the billing object so that Billing.fromJson can rewind and reread
          // it. Product and overlay are read in one pass, so they pass false.
          2 -> billing = Billing.obj(true).fromJson(reader, customScalarAdapters)
          3 -> product = Product.obj(false).fromJson(reader, customScalarAdapters)
          4 -> overlay = Overlay.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws a NullPointerException if its key never appeared, so a response missing any
      // of the five fields fails here instead of producing a partial item.
      return com.nordavan.callin.fragment.RACCampaignItem(
        id = _id!!,
        script = script!!,
        billing = billing!!,
        product = product!!,
        overlay = overlay!!
      )
    }

    /**
     * Writes the five keys in the same order as RESPONSE_NAMES, using the same nested adapters
     * that reading uses.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.RACCampaignItem,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("script")
      StringAdapter.toJson(writer, customScalarAdapters, value.script)

      writer.name("billing")
      Billing.obj(true).toJson(writer, customScalarAdapters, value.billing)

      writer.name("product")
      Product.obj(false).toJson(writer, customScalarAdapters, value.product)

      writer.name("overlay")
      Overlay.obj(false).toJson(writer, customScalarAdapters, value.overlay)
    }
  }

  object Product : Adapter<com.nordavan.callin.fragment.RACCampaignItem.Product> {
    val RESPONSE_NAMES: List<String> = listOf(
      "brand",
      "name",
      "link"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RACCampaignItem.Product {
      var brand: String? = null
      var name: String? = null
      var link: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> brand = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> link = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three keys are required, and a missing one throws at its !!.
      return com.nordavan.callin.fragment.RACCampaignItem.Product(
        brand = brand!!,
        name = name!!,
        link = link!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.RACCampaignItem.Product,
    ) {
      writer.name("brand")
      StringAdapter.toJson(writer, customScalarAdapters, value.brand)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("link")
      StringAdapter.toJson(writer, customScalarAdapters, value.link)
    }
  }

  object Overlay : Adapter<com.nordavan.callin.fragment.RACCampaignItem.Overlay> {
    val RESPONSE_NAMES: List<String> = listOf(
      "script"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RACCampaignItem.Overlay {
      var script: String? = null
      // With one known key, the loop stops on any index but 0, and script must have been read by
      // then.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> script = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.nordavan.callin.fragment.RACCampaignItem.Overlay(
        script = script!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.RACCampaignItem.Overlay,
    ) {
      writer.name("script")
      StringAdapter.toJson(writer, customScalarAdapters, value.script)
    }
  }

  /**
   * Reads billing in two passes over one buffered object. This adapter takes only __typename, then
   * Fragments reads the same object again for whichever fragment types match.
   */
  object Billing : Adapter<com.nordavan.callin.fragment.RACCampaignItem.Billing> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RACCampaignItem.Billing {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            // Rewinding returns the reader to the start of the object, because Fragments.fromJson
            // rereads it from the top.
            reader.rewind()
            break@loop
          }
        }
      }
      // Fragments reads from the same reader, so it depends on the rewind above and on the caller
      // having buffered this object.
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.nordavan.callin.fragment.RACCampaignItem.Billing(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.RACCampaignItem.Billing,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written into the same JSON object right after __typename, with no key
      // of their own, which keeps the billing JSON flat.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.nordavan.callin.fragment.RACCampaignItem.Billing.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.nordavan.callin.fragment.RACCampaignItem.Billing.Fragments {
        // Rewinds again so that readTypename finds __typename from the start of the object,
        // wherever the previous pass stopped.
        reader.rewind()
        val __typename = reader.readTypename()
        // A fragment is filled only when __typename is among its possible types. For example, a
        // typename of RACAvailableCampaignBilling fills the first fragment and leaves the second
        // null, and a typename that matches neither leaves both null.
        val rACAvailableCampaignBillingItem =
            if (possibleTypes("RACAvailableCampaignBilling").evaluate(customScalarAdapters.adapterContext.variables(),
            __typename, customScalarAdapters.adapterContext, null)) {
              // Each fragment adapter expects to start at the beginning of the object, so the
              // reader is rewound before each one.
              reader.rewind()
              RACAvailableCampaignBillingItemImpl_ResponseAdapter.RACAvailableCampaignBillingItem.fromJson(reader,
                  customScalarAdapters)
            } else null
        val rACEligibleCampaignBillingItem =
            if (possibleTypes("RACEligibleCampaignBilling").evaluate(customScalarAdapters.adapterContext.variables(),
            __typename, customScalarAdapters.adapterContext, null)) {
              reader.rewind()
              RACEligibleCampaignBillingItemImpl_ResponseAdapter.RACEligibleCampaignBillingItem.fromJson(reader,
                  customScalarAdapters)
            } else null
        return com.nordavan.callin.fragment.RACCampaignItem.Billing.Fragments(
          rACAvailableCampaignBillingItem = rACAvailableCampaignBillingItem,
          rACEligibleCampaignBillingItem = rACEligibleCampaignBillingItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.nordavan.callin.fragment.RACCampaignItem.Billing.Fragments,
      ) {
        // Only non-null fragments are written. If both are null, billing carries just __typename.
        if (value.rACAvailableCampaignBillingItem != null) {
          RACAvailableCampaignBillingItemImpl_ResponseAdapter.RACAvailableCampaignBillingItem.toJson(writer,
              customScalarAdapters, value.rACAvailableCampaignBillingItem)
        }
        if (value.rACEligibleCampaignBillingItem != null) {
          RACEligibleCampaignBillingItemImpl_ResponseAdapter.RACEligibleCampaignBillingItem.toJson(writer,
              customScalarAdapters, value.rACEligibleCampaignBillingItem)
        }
      }
    }
  }
}
