/*
 * Reads and writes the CancelDeliverable mutation response, whose data object holds one non-null
 * Boolean named CancelDeliverable. fromJson keeps consuming fields until selectName no longer
 * matches that name, then builds Data. toJson writes the same single field back.
 */
package com.nordavan.callin.mutation.campaign.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.campaign.CancelDeliverableMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CancelDeliverableMutation_ResponseAdapter {

   object Data : Adapter<CancelDeliverableMutation.Data> {
      val RESPONSE_NAMES: List<String> = listOf("CancelDeliverable")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          CancelDeliverableMutation.Data {
         var cancelDeliverable: Boolean? = null

         while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> cancelDeliverable =
                   BooleanAdapter.fromJson(reader, customScalarAdapters)

               else -> break
            }
         }

         // When the field is missing, the !! throws NullPointerException, so such a response fails
         // to parse rather than defaulting to false.
         return CancelDeliverableMutation.Data(
            cancelDeliverable = cancelDeliverable!!
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: CancelDeliverableMutation.Data
      ) {
         // This name must equal RESPONSE_NAMES[0], or output from toJson could not be read back by
         // fromJson.
         writer.name("CancelDeliverable")
         BooleanAdapter.toJson(writer, customScalarAdapters, value.cancelDeliverable)
      }
   }
}
