/*
 * Sends user feedback as a single mutation through the Apollo client from BaseRepository and
 * returns the raw response.
 */
package com.nordavan.callin.data.repository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.data.repository.baserepository.BaseSupportRepository
import com.nordavan.callin.mutation.support.GiveFeedbackMutation
import javax.inject.Inject

class SupportRepository @Inject constructor(): BaseRepository(), BaseSupportRepository {

    /**
     * Only feedback is required. A null rating, device or version is omitted rather than sent as
     * null, so giveFeedback("ok", null, null, null) sends just the text.
     */
    override suspend fun giveFeedback(
        feedback: String,
        rating: Int?,
        device: String?,
        version: String?
    ): ApolloResponse<GiveFeedbackMutation.Data> =
        apolloClient().mutation(
            mutation = GiveFeedbackMutation(
                feedback = feedback,
                rating = Optional.presentIfNotNull(rating),
                device = Optional.presentIfNotNull(device),
                version = Optional.presentIfNotNull(version)
            )
        ).execute()
}
