/*
 * Turns the JSON of the campaigns query into CampaignsQuery.Data and back. Data reads the
 * "Campaigns" array and passes each element to Campaign. Campaign takes __typename, then rewinds
 * so that Fragments can parse the same element from its start with the RACCampaignItem fragment
 * adapter. Those rewinds rely on obj(true) buffering each element. Writing follows the same path:
 * __typename first, then the fragment's fields, inside one object.
 */
package com.nordavan.callin.query.campaign.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.RACCampaignItem
import com.nordavan.callin.fragment.RACCampaignItemImpl_ResponseAdapter
import com.nordavan.callin.query.campaign.CampaignsQuery

public object CampaignsQuery_ResponseAdapter {
  public object Data : Adapter<CampaignsQuery.Data> {
    /**
     * selectName returns the index of the matched name in this list, so 0 stands for "Campaigns"
     * and any other result ends the read loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("Campaigns")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CampaignsQuery.Data {
      var campaigns: List<CampaignsQuery.Campaign>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element so that Campaign can rewind it, and list() keeps
          // the elements in response order.
          0 -> campaigns =
              Campaign.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If no "Campaigns" field was read, this throws NullPointerException instead of returning an
      // empty list.
      return CampaignsQuery.Data(
        campaigns = campaigns!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CampaignsQuery.Data
    ) {
      writer.name("Campaigns")
      Campaign.obj(true).list().toJson(writer, customScalarAdapters,
          value.campaigns)
    }
  }

  public object Campaign : Adapter<CampaignsQuery.Campaign> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CampaignsQuery.Campaign {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has already consumed the element's fields, and rewinding to its start lets
      // the fragment adapter see all of them, __typename included.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return CampaignsQuery.Campaign(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CampaignsQuery.Campaign
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the same object, which is the shape fromJson
      // expects when it rewinds one element for both reads.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<CampaignsQuery.Campaign.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          CampaignsQuery.Campaign.Fragments {
        // The fragment fields are read from the start of the same object
        reader.rewind()
        val rACCampaignItem : RACCampaignItem =
            RACCampaignItemImpl_ResponseAdapter.RACCampaignItem.fromJson(reader,
            customScalarAdapters)
        return CampaignsQuery.Campaign.Fragments(
          rACCampaignItem = rACCampaignItem
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CampaignsQuery.Campaign.Fragments
      ) {
        RACCampaignItemImpl_ResponseAdapter.RACCampaignItem.toJson(writer, customScalarAdapters,
            value.rACCampaignItem)
      }
    }
  }
}
