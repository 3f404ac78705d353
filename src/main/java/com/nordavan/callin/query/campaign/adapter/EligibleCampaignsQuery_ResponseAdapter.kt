/*
 * Decodes the eligible-campaigns query response into EligibleCampaignsQuery.Data and encodes it
 * back. Data reads the "EligibleCampaigns" array, and EligibleCampaign reads each element.
 * EligibleCampaign records __typename, then rewinds so that Fragments can re-read the whole
 * element as a RACCampaignItem fragment, the same fragment type the campaigns query uses. The
 * obj(true) buffering of each element is what makes those rewinds possible. On write, __typename
 * comes first and the fragment's fields follow in the same object.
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
import com.nordavan.callin.query.campaign.EligibleCampaignsQuery

public object EligibleCampaignsQuery_ResponseAdapter {
  public object Data : Adapter<EligibleCampaignsQuery.Data> {
    /**
     * selectName matches keys against this list by position. Only "EligibleCampaigns" at index 0
     * is stored, and any other result stops the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("EligibleCampaigns")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EligibleCampaignsQuery.Data {
      var eligibleCampaigns: List<EligibleCampaignsQuery.EligibleCampaign>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffering from obj(true) must stay, since EligibleCampaign rewinds inside each
          // element; list() keeps the array order.
          0 -> eligibleCampaigns =
              EligibleCampaign.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Fails with NullPointerException when the response lacked "EligibleCampaigns".
      return EligibleCampaignsQuery.Data(
        eligibleCampaigns = eligibleCampaigns!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EligibleCampaignsQuery.Data
    ) {
      writer.name("EligibleCampaigns")
      EligibleCampaign.obj(true).list().toJson(writer,
          customScalarAdapters, value.eligibleCampaigns)
    }
  }

  public object EligibleCampaign : Adapter<EligibleCampaignsQuery.EligibleCampaign> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EligibleCampaignsQuery.EligibleCampaign {
      // Stays null unless the element carries __typename, and in that case the !! below throws.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the loop the reader sits past the element's fields, so rewinding lets the fragment
      // adapter start from the first one.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return EligibleCampaignsQuery.EligibleCampaign(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EligibleCampaignsQuery.EligibleCampaign
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment after the type name, while the element object opened by obj(true) is
      // still open.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<EligibleCampaignsQuery.EligibleCampaign.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          EligibleCampaignsQuery.EligibleCampaign.Fragments {
        // The fragment fields are read from the start of the same object
        reader.rewind()
        val rACCampaignItem : RACCampaignItem =
            RACCampaignItemImpl_ResponseAdapter.RACCampaignItem.fromJson(reader,
            customScalarAdapters)
        return EligibleCampaignsQuery.EligibleCampaign.Fragments(
          rACCampaignItem = rACCampaignItem
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: EligibleCampaignsQuery.EligibleCampaign.Fragments
      ) {
        RACCampaignItemImpl_ResponseAdapter.RACCampaignItem.toJson(writer, customScalarAdapters,
            value.rACCampaignItem)
      }
    }
  }
}
