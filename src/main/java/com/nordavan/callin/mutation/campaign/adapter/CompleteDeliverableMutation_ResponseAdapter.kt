/*
 * Serializes the CompleteDeliverable mutation response, a data object with a single non-null
 * Boolean field called CompleteDeliverable. The read loop stores the value whenever selectName
 * reports index 0 and stops at the first other result. Writing emits just that one field.
 */
package com.nordavan.callin.mutation.campaign.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.campaign.CompleteDeliverableMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CompleteDeliverableMutation_ResponseAdapter {

   object Data : Adapter<CompleteDeliverableMutation.Data> {
      val RESPONSE_NAMES: List<String> = listOf("CompleteDeliverable")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          CompleteDeliverableMutation.Data {
         var completeDeliverable: Boolean? = null

         while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> completeDeliverable =
                   BooleanAdapter.fromJson(reader, customScalarAdapters)

               else -> break
            }
         }

         // A response lacking CompleteDeliverable makes the !! throw NullPointerException, so a
         // false value is never invented.
         return CompleteDeliverableMutation.Data(
            completeDeliverable = completeDeliverable!!
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: CompleteDeliverableMutation.Data
      ) {
         // The key written here has to match RESPONSE_NAMES for toJson output to round-trip
         // through fromJson.
         writer.name("CompleteDeliverable")
         BooleanAdapter.toJson(writer, customScalarAdapters, value.completeDeliverable)
      }
   }
}
