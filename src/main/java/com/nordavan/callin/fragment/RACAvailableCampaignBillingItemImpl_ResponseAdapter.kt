/*
 * Converts between RACAvailableCampaignBillingItem objects and their JSON fields. fromJson matches
 * each key to a position in RESPONSE_NAMES, decodes the value with a double adapter and builds the
 * object. toJson writes the three fields without braces; the obj() wrapper adds those.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RACAvailableCampaignBillingItemImpl_ResponseAdapter {
  object RACAvailableCampaignBillingItem : Adapter<com.nordavan.callin.fragment.RACAvailableCampaignBillingItem> {
    /**
     * The when branches in fromJson depend on the order of this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("cplv", "min_viewers",
        "max_payable_viewers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RACAvailableCampaignBillingItem {
      var cplv: Double? = null
      var min_viewers: Double? = null
      var max_payable_viewers: Double? = null
      while (true) {
        // Any result other than 0, 1 or 2 ends the loop, and a repeated key overwrites its earlier
        // value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cplv = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> min_viewers = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> max_payable_viewers = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing cplv or min_viewers throws at !!, while a missing max_payable_viewers stays
      // null.
      return com.nordavan.callin.fragment.RACAvailableCampaignBillingItem(
        cplv = cplv!!,
        min_viewers = min_viewers!!,
        max_payable_viewers = max_payable_viewers
      )
    }

    /**
     * max_payable_viewers is written even when it is null, so all three keys always appear.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.RACAvailableCampaignBillingItem,
    ) {
      writer.name("cplv")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.cplv)
      writer.name("min_viewers")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.min_viewers)
      writer.name("max_payable_viewers")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.max_payable_viewers)
    }
  }
}
