/*
 * Converts RACDeliverableItem fragment data to and from JSON with one Adapter per nested object:
 * RACDeliverableItem hands its campaign field to Campaign, Campaign hands product to Product, and
 * RACDeliverableItem hands billing to Billing. Each fromJson collects fields into nullable locals
 * as the reader names keys, then builds the immutable value and asserts the required fields. Each
 * toJson writes the same keys in a fixed order. These adapters write only fields, so callers wrap
 * them with obj() to get the object braces, as the adapters here do for their own nested objects.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RACDeliverableItemImpl_ResponseAdapter {
  object RACDeliverableItem : Adapter<com.nordavan.callin.fragment.RACDeliverableItem> {
    /**
     * Positions in this list are the indices that selectName returns and that the when branches
     * match. Reordering or inserting a name without renumbering the branches sends values to the
     * wrong field; for example, "status" is index 2 and is read as a Double.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "start_seconds",
      "status",
      "end_seconds",
      "verified",
      "url",
      "campaign",
      "billing"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RACDeliverableItem {
      // Every field starts as null so that a key missing from the input is caught later by the !!
      // checks.
      var id: String? = null
      var start_seconds: Double? = null
      var status: Double? = null
      var end_seconds: Double? = null
      var verified: Double? = null
      var url: String? = null
      var campaign: com.nordavan.callin.fragment.RACDeliverableItem.Campaign? = null
      var billing: com.nordavan.callin.fragment.RACDeliverableItem.Billing? = null
      // Keys are read in whatever order the input gives them, and a key that appears twice keeps
      // its last value. The else branch ends the loop when selectName gives no index in 0..7.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> start_seconds = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> status = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // end_seconds is the only scalar here that accepts JSON null.
          3 -> end_seconds = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> verified = DoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // campaign may be JSON null and then stays null. billing, on the next line, has no
          // nullable wrapper, so it must be an object.
          6 -> campaign = Campaign.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> billing = Billing.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The required fields are asserted non-null here. A payload that lacks id, start_seconds,
      // status, verified, url or billing throws a NullPointerException instead of producing a
      // partial value, while end_seconds and campaign pass through as read.
      return com.nordavan.callin.fragment.RACDeliverableItem(
        id = id!!,
        start_seconds = start_seconds!!,
        status = status!!,
        end_seconds = end_seconds,
        verified = verified!!,
        url = url!!,
        campaign = campaign,
        billing = billing!!
      )
    }

    /**
     * Writes all eight keys in RESPONSE_NAMES order and writes null values as explicit JSON nulls,
     * so the output always has the same shape.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.RACDeliverableItem
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("start_seconds")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.start_seconds)
      writer.name("status")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("end_seconds")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.end_seconds)
      writer.name("verified")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.verified)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("campaign")
      Campaign.obj().nullable().toJson(writer, customScalarAdapters, value.campaign)
      writer.name("billing")
      Billing.obj().toJson(writer, customScalarAdapters, value.billing)
    }
  }

  /**
   * Parses the campaign object, whose only field is the required product.
   */
  object Campaign : Adapter<com.nordavan.callin.fragment.RACDeliverableItem.Campaign> {
    val RESPONSE_NAMES: List<String> = listOf(
      "product"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RACDeliverableItem.Campaign {
      var product: com.nordavan.callin.fragment.RACDeliverableItem.Product? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If no product key appears, product stays null and the !! below throws.
          0 -> product = Product.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.nordavan.callin.fragment.RACDeliverableItem.Campaign(
        product = product!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.RACDeliverableItem.Campaign
    ) {
      writer.name("product")
      Product.obj().toJson(writer, customScalarAdapters, value.product)
    }
  }

  /**
   * brand and name are both required strings, and fromJson throws if either is missing.
   */
  object Product : Adapter<com.nordavan.callin.fragment.RACDeliverableItem.Product> {
    val RESPONSE_NAMES: List<String> = listOf(
      "brand",
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RACDeliverableItem.Product {
      var brand: String? = null
      var name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> brand = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.nordavan.callin.fragment.RACDeliverableItem.Product(
        brand = brand!!,
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.RACDeliverableItem.Product
    ) {
      writer.name("brand")
      StringAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * All three billing figures are required: viewers is read as an Int, earnings and cplv as
   * Doubles, and a missing key throws at the !! checks.
   */
  object Billing : Adapter<com.nordavan.callin.fragment.RACDeliverableItem.Billing> {
    val RESPONSE_NAMES: List<String> = listOf(
      "earnings",
      "viewers",
      "cplv"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RACDeliverableItem.Billing {
      var earnings: Double? = null
      var viewers: Int? = null
      var cplv: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> earnings = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> viewers = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> cplv = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.nordavan.callin.fragment.RACDeliverableItem.Billing(
        earnings = earnings!!,
        viewers = viewers!!,
        cplv = cplv!!
      )
    }

    /**
     * Writes the keys in the same order as RESPONSE_NAMES: earnings, viewers, cplv.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.RACDeliverableItem.Billing
    ) {
      writer.name("earnings")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.earnings)
      writer.name("viewers")
      IntAdapter.toJson(writer, customScalarAdapters, value.viewers)
      writer.name("cplv")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.cplv)
    }
  }
}
