/*
 * Declares one suspend call that sends user feedback with an optional rating, device and version,
 * returning the GiveFeedbackMutation response.
 */
package com.nordavan.callin.data.repository.baserepository

import com.apollographql.apollo3.api.ApolloResponse
import com.nordavan.callin.mutation.support.GiveFeedbackMutation

interface BaseSupportRepository {

    /**
     * Only the feedback is required.
     */
    suspend fun giveFeedback(
        feedback: String,
        rating: Int?,
        device: String?,
        version: String?
    ): ApolloResponse<GiveFeedbackMutation.Data>
}
