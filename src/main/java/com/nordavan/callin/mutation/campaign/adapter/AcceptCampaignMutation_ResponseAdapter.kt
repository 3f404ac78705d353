/*
 * Converts the AcceptCampaign mutation response between JSON and its Kotlin model, using Apollo's
 * streaming JsonReader and JsonWriter. Data reads the single top-level field and hands its object
 * to AcceptCampaign. AcceptCampaign reads __typename, then rewinds so that Fragments can read the
 * same object again through the RACDeliverableItem fragment adapter. Writing follows the same
 * path: the field name, then __typename, then the fragment's fields, all in one JSON object.
 */
package com.nordavan.callin.mutation.campaign.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.RACDeliverableItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.campaign.AcceptCampaignMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object AcceptCampaignMutation_ResponseAdapter {

   object Data : Adapter<AcceptCampaignMutation.Data> {
      val RESPONSE_NAMES: List<String> = listOf("AcceptCampaign")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptCampaignMutation.Data {
         var acceptCampaign: AcceptCampaignMutation.AcceptCampaign? = null

         while (true) {
            // selectName gives the index of the current field name within RESPONSE_NAMES, and any
            // other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
               // obj(true) buffers the nested object, which is what allows AcceptCampaign.fromJson
               // to call rewind and read it a second time.
               0 -> acceptCampaign = AcceptCampaignMutation_ResponseAdapter.AcceptCampaign.obj(true)
                  .fromJson(reader, customScalarAdapters)

               else -> break
            }
         }

         // If the AcceptCampaign field never appeared, the !! throws NullPointerException,
         // matching the field's non-null type in the selections.
         return AcceptCampaignMutation.Data(
            acceptCampaign = acceptCampaign!!
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: AcceptCampaignMutation.Data
      ) {
         writer.name("AcceptCampaign")
         AcceptCampaignMutation_ResponseAdapter.AcceptCampaign.obj(true).toJson(writer,
            customScalarAdapters, value.acceptCampaign)
      }
   }

   object AcceptCampaign : Adapter<AcceptCampaignMutation.AcceptCampaign> {
      val RESPONSE_NAMES: List<String> = listOf("__typename")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptCampaignMutation.AcceptCampaign {
         var __typename: String? = null

         while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         // rewind returns to the start of the buffered object, so the fragment adapter sees every
         // field, including any the loop above did not match.
         reader.rewind()
         val fragments =
            AcceptCampaignMutation_ResponseAdapter.AcceptCampaign.Fragments.fromJson(reader, customScalarAdapters)

         // If __typename is absent, the !! throws instead of building a partial object.
         return AcceptCampaignMutation.AcceptCampaign(
            __typename = __typename!!,
            fragments = fragments
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: AcceptCampaignMutation.AcceptCampaign
      ) {
         writer.name("__typename")
         StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
         // The fragment's fields are written into the same object after __typename, not under a
         // key of their own, mirroring how fromJson reads them.
         AcceptCampaignMutation_ResponseAdapter.AcceptCampaign.Fragments.toJson(writer, customScalarAdapters, value.fragments)
      }

      private object Fragments : Adapter<AcceptCampaignMutation.AcceptCampaign.Fragments> {
         override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptCampaignMutation.AcceptCampaign.Fragments {
            // This method rewinds again itself, so it reads from the object's start wherever the
            // caller left the reader.
            reader.rewind()
            val rACDeliverableItem =
               RACDeliverableItemImpl_ResponseAdapter.RACDeliverableItem.fromJson(reader, customScalarAdapters)
            return AcceptCampaignMutation.AcceptCampaign.Fragments(
               rACDeliverableItem = rACDeliverableItem
            )
         }

         override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AcceptCampaignMutation.AcceptCampaign.Fragments
         ) {
            RACDeliverableItemImpl_ResponseAdapter.RACDeliverableItem.toJson(writer, customScalarAdapters, value.rACDeliverableItem)
         }
      }
   }
}
