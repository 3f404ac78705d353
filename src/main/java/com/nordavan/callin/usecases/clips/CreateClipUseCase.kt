/*
 * Sends a create-clip request built from the caller's input and returns the created clip's
 * ClipItem fragment, or a UI error text when Apollo fails.
 */
package com.nordavan.callin.usecases.clips

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseClipRepository
import com.nordavan.callin.fragment.ClipItem
import com.nordavan.callin.type.CreateClipInput
import com.nordavan.callin.usecases.BaseUseCase

class CreateClipUseCase(private val repository: BaseClipRepository) :
    BaseUseCase() {

    suspend operator fun invoke(input: CreateClipInput): Resource<ClipItem> {
        return try {
            // Any GraphQL error or missing data throws here, skipping the success branch.
            val response = repository.createClip(input).dataAssertNoErrors
            Resource.Success(
                data = response.createClip.fragments.clipItem
            )
        } catch (exception: ApolloException) {
            // Only Apollo failures are mapped; other exceptions propagate.
            Resource.ErrorUIText(
                uiText = getApolloError(exception)
            )
        }
    }
}
