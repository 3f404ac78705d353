/*
 * Converts the JSON object under data into CompleteOnboardingMutation.Data and back again.
 * adapter() wraps this object with obj(), so fromJson starts with the reader already inside the
 * object. It keeps reading names until selectName stops returning index 0.
 */
package com.nordavan.callin.mutation.auth.onboarding.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.auth.onboarding.CompleteOnboardingMutation

/**
 * Reads and writes the CompleteOnboardingMutation response, which is a single Boolean result.
 */
object CompleteOnboardingMutation_ResponseAdapter {
    object Data : Adapter<CompleteOnboardingMutation.Data> {
        /**
         * Positions in this list are the indexes that selectName returns. Reordering the list
         * would change which branch of fromJson handles each field.
         */
        val RESPONSE_NAMES: List<String> = listOf("completeOnboarding")
        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): CompleteOnboardingMutation.Data {
            var completeOnboarding: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Index 0 is the only entry in RESPONSE_NAMES. The loop ends on any other
                    // selectName result.
                    0 -> completeOnboarding = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If completeOnboarding is missing, this throws NullPointerException rather than
            // defaulting to false.
            return CompleteOnboardingMutation.Data(
            completeOnboarding = completeOnboarding!!
            )
        }

        /**
         * Writes only the field name and its Boolean value. The surrounding object braces come
         * from the obj() wrapper used in adapter().
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: CompleteOnboardingMutation.Data
        ) {
            writer.name("completeOnboarding")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.completeOnboarding)
        }
    }
}
