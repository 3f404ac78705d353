/*
 * Publishes a clip by id and returns the ClipItem fragment from the response, mapping Apollo
 * failures to UI error text as clip creation does.
 */
package com.nordavan.callin.usecases.clips

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseClipRepository
import com.nordavan.callin.fragment.ClipItem
import com.nordavan.callin.usecases.BaseUseCase

class PublishClipUseCase(private val repository: BaseClipRepository) :
    BaseUseCase() {

    suspend operator fun invoke(clipId: String): Resource<ClipItem> {
        return try {
            // Throws ApolloException when the mutation returns errors or no data, caught below.
            val response = repository.publishClip(clipId).dataAssertNoErrors
            Resource.Success(
                data = response.publishClip.fragments.clipItem
            )
        } catch (exception: ApolloException) {
            Resource.ErrorUIText(
                uiText = getApolloError(exception)
            )
        }
    }
}
