/*
 * Creates an RTMP entry through the auth repository and wraps the outcome in a Resource: the
 * created item on success, or a UI error text when the Apollo call or the response check fails.
 */
package com.nordavan.callin.usecases.auth.rtmp

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository
import com.nordavan.callin.fragment.CustomRtmpItem
import com.nordavan.callin.type.CreateRtmpInput
import com.nordavan.callin.usecases.BaseUseCase

class CreateRtmpUseCase(private val repository: BaseAuthRepository) : BaseUseCase() {

    suspend operator fun invoke(input: CreateRtmpInput):
            Resource<CustomRtmpItem> {
        return try {
            val response = repository.createRtmp(input)

            // dataAssertNoErrors throws an ApolloException when the response has GraphQL errors or
            // no data, so those failures reach the catch below instead of producing a partial
            // result.
            val result = response.dataAssertNoErrors
                .createRtmp.fragments.customRtmpItem

            Resource.Success(result)
        } catch (e: ApolloException) {
            // Only ApolloException is caught; any other exception from the repository propagates
            // to the caller.
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
