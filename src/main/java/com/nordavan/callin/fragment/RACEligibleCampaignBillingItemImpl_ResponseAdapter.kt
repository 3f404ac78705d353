/*
 * Reads and writes RACEligibleCampaignBillingItem as a flat JSON object with a required cplv and
 * an optional offer. Fields land in nullable locals and are checked when the value is built.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RACEligibleCampaignBillingItemImpl_ResponseAdapter {
  object RACEligibleCampaignBillingItem :
      Adapter<com.nordavan.callin.fragment.RACEligibleCampaignBillingItem> {
    /**
     * Indices 0 and 1 here are the selectName results that the when branches match, so the list
     * order must stay in step with the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "cplv",
      "offer"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RACEligibleCampaignBillingItem {
      var cplv: Double? = null
      var offer: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cplv = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // offer accepts JSON null, and a missing offer key also leaves it null, while a missing
          // cplv makes the !! below throw.
          1 -> offer = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.nordavan.callin.fragment.RACEligibleCampaignBillingItem(
        cplv = cplv!!,
        offer = offer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.RACEligibleCampaignBillingItem
    ) {
      // Both keys are always written, and a null offer is written as JSON null.
      writer.name("cplv")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.cplv)
      writer.name("offer")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.offer)
    }
  }
}
